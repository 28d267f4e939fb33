package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.daltetra.mcmsdk.utils.Log;

import java.util.Collections;
import java.util.List;

/**
 * Definition of the model to store in SQLite a user's restaurant.
 */
public class PersistUserRestaurantData extends Model
{
	@Column
	private String idRestaurant;

	@Column
	private Integer type;

	/**
	 * Declared with ON DELETE and ON UPDATE CASCADE, so removing or re-keying a user row is meant
	 * to remove or re-key its restaurants too.
	 */
	@Column(name = "user", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
	private PersistUserData user;

	/**
	 * Equality and hashing stay exactly as Model defines them.
	 */
	@Override
	public boolean equals(Object other)
	{
		return super.equals(other);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * @param userData the user entry to match this relationship.
	 */
	public void setUser(PersistUserData userData)
	{
		this.user = userData;
	}

	//region Getters/Setters
	public String getIdRestaurant()
	{
		return idRestaurant;
	}

	public void setIdRestaurant(String idRestaurant)
	{
		this.idRestaurant = idRestaurant;
	}

	public Integer getType()
	{
		return type;
	}

	public void setType(Integer type)
	{
		this.type = type;
	}
	//endregion

	/**
	 * Retrieve all the user's restaurants from local database.
	 *
	 * @return List<PersistUserRestaurantData> The user's restaurants
	 *         or empty if there are none.
	 */
	public static List<PersistUserRestaurantData> retrieveFromDatabase()
	{
		try
		{
			List<PersistUserRestaurantData> result;
			ActiveAndroid.beginTransaction();
			result = new Select().from(PersistUserRestaurantData.class).execute();
			return result;
		}
		catch (Exception e)
		{
			// Unlike PersistUserData.retrieveFromDatabase, failure yields an empty list, never
			// null. Collections.emptyList() cannot be modified, so callers must not add to the
			// result.
			Log.e(e.getMessage());
			return Collections.emptyList();
		}
		finally
		{
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Delete all the user's restaurants from local database.
	 */
	static void deleteAll()
	{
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
	}
}
