/*
 * Defines the SQLite row for the signed-in user's profile through ActiveAndroid, plus static
 * helpers that read, write and wipe it together with the user's restaurant rows and kid rows.
 * Every helper wraps its work in ActiveAndroid transactions, and any exception is caught and
 * logged rather than thrown. In the combined store, the user row is saved before its restaurants
 * so each restaurant row can point at it. That method then replaces the kid rows and saves the
 * user once more, each step in its own transaction.
 */
package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.ralnotra.android.data.KidData;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

/**
 * Definition of the model to store in SQLite a user data.
 */
public class PersistUserData extends Model
{
	@Column
	private String name;

	@Column
	private String photo;

	@Column
	private String birthdate;

	/**
	 * Indexed column, so queries filtering on email need not scan the whole table.
	 */
	@Column(index = true)
	private String email;

	/**
	 * Boxed, so it stays null until set, unlike the primitive columns below.
	 */
	@Column
	private Integer loyalty;

	@Column
	private String loyaltyExpirationDate;

	@Column
	private String mobilePhone;

	/**
	 * Kept as a boxed Integer rather than a boolean, so null means never set.
	 */
	@Column
	private Integer receiveEmail;

	@Column
	private String socialType;

	@Column
	private String genre;

	@Column
	private String socialId;

	/**
	 * Nullable Boolean: null, true and false are three distinct stored states.
	 */
	@Column
	private Boolean otpActive;

	/**
	 * Primitive column: a row saved without setting it stores false.
	 */
	@Column
	private boolean mcAndGoAccepted;

	@Column
	private String userIdentifier;

	/**
	 * Primitive numeric columns from here on default to 0 when never set.
	 */
	@Column
	private int loyaltyDaysCountdown;

	@Column
	private float remainingMoney;

	@Column
	private float loyaltyPercentage;

	@Column
	private boolean hasMcAutoAndGo;

	@Column
	private long surveyMcAutoAndGo;

	@Column
	private long surveyMcAutoAndGo2;

	@Column
	private String session;

	@Column
	private boolean crm;

	@Column
	private int childrenNum;

	@Column
	private boolean userTest;

	//region Getters/Setters
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPhoto()
	{
		return photo;
	}

	public void setPhoto(String photo)
	{
		this.photo = photo;
	}

	public String getBirthdate()
	{
		return birthdate;
	}

	public void setBirthdate(String birthdate)
	{
		this.birthdate = birthdate;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public Integer getLoyalty()
	{
		return loyalty;
	}

	public String getLoyaltyExpirationDate()
	{
		return loyaltyExpirationDate;
	}

	public void setLoyalty(Integer loyalty)
	{
		this.loyalty = loyalty;
	}

	public void setLoyaltyExpirationDate(String loyaltyExpirationDate)
	{
		this.loyaltyExpirationDate = loyaltyExpirationDate;
	}

	public String getMobilePhone()
	{
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone)
	{
		this.mobilePhone = mobilePhone;
	}

	public Integer getReceiveEmail()
	{
		return receiveEmail;
	}

	public void setReceiveEmail(Integer receiveEmail)
	{
		this.receiveEmail = receiveEmail;
	}

	public String getSocialType()
	{
		return socialType;
	}

	public void setSocialType(String socialType)
	{
		this.socialType = socialType;
	}

	public String getGenre()
	{
		return genre;
	}

	public void setGenre(String genre)
	{
		this.genre = genre;
	}

	public String getSocialId()
	{
		return socialId;
	}

	public void setSocialId(String socialId)
	{
		this.socialId = socialId;
	}

	public Boolean getOtpActive()
	{
		return otpActive;
	}

	public void setOtpActive(Boolean otpActive)
	{
		this.otpActive = otpActive;
	}

	public boolean isMcAndGoAccepted()
	{
		return mcAndGoAccepted;
	}

	public void setMcAndGoAccepted(boolean mcAndGoAccepted)
	{
		this.mcAndGoAccepted = mcAndGoAccepted;
	}
	//endregion

	/**
	 * Delete the whole PersistUserData table, along with the user's restaurants and kids.
	 */
	public static void clear()
	{
		// Each table is deleted in its own transaction, so a failure on one table rolls back only
		// that table and is logged, and the next delete still runs.
		try
		{
			// SQLite commits only if setTransactionSuccessful is reached before endTransaction, so
			// an exception in the delete leaves the table unchanged.
			ActiveAndroid.beginTransaction();
			new Delete().from(PersistUserData.class).execute();
			ActiveAndroid.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			Log.e(e.getMessage());
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}
		// Runs even when the user-table delete above failed.
		try
		{
			ActiveAndroid.beginTransaction();
			new Delete().from(PersistUserRestaurantData.class).execute();
			ActiveAndroid.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			Log.e(e.getMessage());
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}

		// Last of the three independent wipes; the kid table is cleared regardless of the earlier
		// outcomes.
		try
		{
			ActiveAndroid.beginTransaction();
			new Delete().from(PersistKidData.class).execute();
			ActiveAndroid.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			Log.e(e.getMessage());
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Retrieve user data from local database.
	 *
	 * @return List<PersistUserData> User data retrieved from database.
	 */
	public static List<PersistUserData> retrieveFromDatabase()
	{
		// Returns every stored user row, or null if the query throws, so callers must handle null
		// as well as an empty list.
		try
		{
			List<PersistUserData> result;
			// Opened without being marked successful; that is harmless here because the block only
			// reads.
			ActiveAndroid.beginTransaction();
			result = new Select().from(PersistUserData.class).execute();
			return result;
		}
		catch (Exception e)
		{
			Log.e(e.getMessage());
			return null;
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Store user data in local database.
	 *
	 * @param userData The user data.
	 */
	public static void storeToDatabase(PersistUserData userData)
	{
		// Saves only the user row; restaurant and kid rows are left untouched.
		try
		{
			ActiveAndroid.beginTransaction();
			// ActiveAndroid inserts the row when the model has no id yet and updates it once it
			// has one.
			userData.save();
			ActiveAndroid.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			Log.e(e.getMessage());
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Store user data along with restaurants and kids in local database.
	 *
	 * @param userData         The user data.
	 * @param userRestaurants The user's restaurants.
	 * @param userKids        The user's kids.
	 */
	public static void storeToDatabaseWithRestaurantsWithKids(PersistUserData userData, final List<UserProfileRestaurantData> userRestaurants, List<KidData> userKids)
	{
		try
		{
			ActiveAndroid.beginTransaction();
			// deleteAll opens its own transaction. On Android's SQLite, that nests inside this
			// one, so the old restaurants are removed only if this outer block commits.
			PersistUserRestaurantData.deleteAll();
			// Saved before the loop so the user row exists and has an id for each restaurant's
			// user column to refer to.
			userData.save();

			// A null list throws here, which is caught below and rolls back the restaurant delete
			// and the user save.
			for (UserProfileRestaurantData restaurant : userRestaurants)
			{
				PersistUserRestaurantData persistRestaurant = new PersistUserRestaurantData();
				persistRestaurant.setIdRestaurant(restaurant.getRestaurantCode());
				persistRestaurant.setType(restaurant.getSortOrder());
				// Links the restaurant to the user row just saved.
				persistRestaurant.setUser(userData);
				persistRestaurant.save();
			}
			ActiveAndroid.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			Log.e(e.getMessage());
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}


		// Kids are handled in a separate transaction, so this runs and can commit even if the
		// restaurant block above rolled back.
		try
		{
			ActiveAndroid.beginTransaction();
			PersistKidData.clear();

			// A null list throws, which is logged, and the kid changes in this block are rolled
			// back.
			for (KidData kid : userKids)
			{
				PersistKidData persistKid = new PersistKidData();
				persistKid.setAvatar(kid.getLevel());
				persistKid.setBirthday(kid.getTag());
				persistKid.setKidId(kid.getAge());
				persistKid.setName(kid.getName());
				persistKid.save();
			}
			ActiveAndroid.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			Log.e(e.getMessage());
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}

		try
		{
			ActiveAndroid.beginTransaction();
			// Saves the user a second time in its own transaction.
			userData.save();
			ActiveAndroid.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			Log.e(e.getMessage());
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}
	}

	//region MCAUTOANDGO
	public int getLoyaltyDaysCountdown()
	{
		return loyaltyDaysCountdown;
	}

	public void setLoyaltyDaysCountdown(int loyaltyDaysCountdown)
	{
		this.loyaltyDaysCountdown = loyaltyDaysCountdown;
	}

	public float getRemainingMoney()
	{
		return remainingMoney;
	}

	public void setRemainingMoney(float remainingMoney)
	{
		this.remainingMoney = remainingMoney;
	}

	public float getLoyaltyPercentage()
	{
		return loyaltyPercentage;
	}

	public void setLoyaltyPercentage(float loyaltyPercentage)
	{
		this.loyaltyPercentage = loyaltyPercentage;
	}

	public boolean isHasMcAutoAndGo()
	{
		return hasMcAutoAndGo;
	}

	public void setHasMcAutoAndGo(boolean hasMcAutoAndGo)
	{
		this.hasMcAutoAndGo = hasMcAutoAndGo;
	}

	public long getSurveyMcAutoAndGo()
	{
		// Stored as a long; its meaning is set by the callers.
		return surveyMcAutoAndGo;
	}

	public void setSurveyMcAutoAndGo(long surveyMcAutoAndGo)
	{
		this.surveyMcAutoAndGo = surveyMcAutoAndGo;
	}

	public long getSurveyMcAutoAndGo2() {
		return surveyMcAutoAndGo2;
	}

	public void setSurveyMcAutoAndGo2(long surveyMcAutoAndGo2) {
		this.surveyMcAutoAndGo2 = surveyMcAutoAndGo2;
	}
	//endregion

	public String getUserIdentifier()
	{
		return userIdentifier;
	}

	public void setUserIdentifier(String userIdentifier)
	{
		this.userIdentifier = userIdentifier;
	}

	/**
	 * Not written by storeToDatabaseWithRestaurantsWithKids, so it is not tied to the number of
	 * kid rows stored.
	 */
	public int getChildrenNum() {
		return childrenNum;
	}

	public void setChildrenNum(int childrenNum) {
		this.childrenNum = childrenNum;
	}

	/**
	 * Primitive column, false for any row saved without setting it.
	 */
	public boolean isUserTest() {
		return userTest;
	}

	public void setUserTest(boolean userTest) {
		this.userTest = userTest;
	}

    public boolean isCrm() {
        return crm;
    }

    public void setCrm(boolean crm) {
        this.crm = crm;
    }
}
