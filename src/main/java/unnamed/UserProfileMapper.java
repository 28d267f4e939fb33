/*
 * Builds a UserProfileData from the user, restaurant and kid rows read from persistence, and turns
 * a profile back into a user row. Only the first user row is read, while each restaurant row and
 * each kid row becomes one entry in the profile's lists. The reverse direction produces the user
 * row alone; the restaurants and kids held by the profile are not converted here.
 */
package unnamed;

import com.ralnotra.android.data.KidData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.ralnotra.android.domain.persistence.PersistKidData;
import com.ralnotra.android.domain.persistence.PersistUserData;
import com.ralnotra.android.domain.persistence.PersistUserRestaurantData;

import java.util.ArrayList;
import java.util.List;

public class UserProfileMapper {

    public static UserProfileData toUserProfile(List<PersistUserData> entityList,
                                          List<PersistUserRestaurantData> entityListRestaurant,
                                          List<PersistKidData> entityListKid){

        // Precondition: entityList must not be empty, or get(0) throws IndexOutOfBoundsException;
        // any rows after the first are ignored.
        PersistUserData entityDB = entityList.get(0);
        UserProfileData profileData = new UserProfileData();

        profileData.setProfileId(entityDB.getUserIdentifier());
        profileData.setPhotoUrl(entityDB.getPhoto());
        profileData.setEmail(entityDB.getEmail());
        profileData.setSocialType(entityDB.getSocialType());

        profileData.setName(entityDB.getName());
        // Stored as an int, and only 1 means true: a stored 2 reads as false and toPersistUserData
        // writes it back as 0.
        profileData.setAcceptEmail(Boolean.valueOf(entityDB.getReceiveEmail() == 1));
        profileData.setLoyaltyLevel( entityDB.getLoyalty() );
        profileData.setLoyaltyExpirationDate((entityDB.getLoyaltyExpirationDate()));
        profileData.setGenre(entityDB.getGenre());
        profileData.setBirthday(entityDB.getBirthdate());
        profileData.setPhone(entityDB.getMobilePhone());
        profileData.setSocialId(entityDB.getSocialId());
        profileData.setLoyaltyDaysCountdown(entityDB.getLoyaltyDaysCountdown());
        profileData.setRemainingMoney(entityDB.getRemainingMoney());
        profileData.setLoyaltyPercentage(entityDB.getLoyaltyPercentage());
        profileData.setMcAndGoAccepted(entityDB.isMcAndGoAccepted());
        profileData.setHasMcAutoAndGo(entityDB.isHasMcAutoAndGo());
        profileData.setSurveyMcAutoAndGo(entityDB.getSurveyMcAutoAndGo());
        profileData.setSurveyMcAutoAndGo2(entityDB.getSurveyMcAutoAndGo2());

        // Each restaurant row becomes one entry, with its id as the restaurant code and its type
        // as the sort order; an empty row list gives an empty list, not null.
        ArrayList<UserProfileRestaurantData> restaurants = new ArrayList<UserProfileRestaurantData>();
        for (PersistUserRestaurantData restaurant : entityListRestaurant) {
            UserProfileRestaurantData restaurantData = new UserProfileRestaurantData();
            restaurantData.setRestaurantCode(restaurant.getIdRestaurant());
            restaurantData.setSortOrder(restaurant.getType());
            restaurants.add(restaurantData);
        }
        profileData.setRestaurants(restaurants);

        ArrayList<KidData> kids = new ArrayList<KidData>();
        // The pairing follows the code, not the names: kidId goes to age, birthday to tag and
        // avatar to level, so any reverse mapping must use the same pairing.
        for (PersistKidData kid : entityListKid){
            KidData kidData = new KidData();
            kidData.setName(kid.getName());
            kidData.setAge(kid.getKidId());
            kidData.setTag(kid.getBirthday());
            kidData.setLevel(kid.getAvatar());
            kids.add(kidData);
        }
        profileData.setKids(kids);

        // The kid count comes from the stored childrenNum field, not from the size of the kid list
        // built above, so the two can differ.
        profileData.setKidCount(entityDB.getChildrenNum());
        profileData.setUserTest(entityDB.isUserTest());
        profileData.setCrm(entityDB.isCrm());

        return profileData;
    }

    /**
     * Writes every scalar profile field into a new user row; the boolean email flag becomes 1 or
     * 0, the inverse of the check in toUserProfile.
     */
    public static PersistUserData toPersistUserData(UserProfileData profileData){

        PersistUserData entityDB = new PersistUserData();
        entityDB.setPhoto(profileData.getPhotoUrl());
        entityDB.setUserIdentifier(profileData.getProfileId());
        entityDB.setEmail(profileData.getEmail());
        entityDB.setReceiveEmail(profileData.isAcceptEmail() ? 1 : 0);
        entityDB.setMobilePhone(profileData.getPhone());
        entityDB.setBirthdate(profileData.getBirthday());
        entityDB.setGenre(profileData.getGenre());
        entityDB.setLoyalty(profileData.getLoyaltyLevel());
        entityDB.setLoyaltyExpirationDate(profileData.getLoyaltyExpirationDate());
        entityDB.setName(profileData.getName());
        entityDB.setSocialType(profileData.getSocialType());
        entityDB.setSocialId(profileData.getSocialId());
        entityDB.setLoyaltyDaysCountdown(profileData.getLoyaltyDaysCountdown());
        entityDB.setRemainingMoney(profileData.getRemainingMoney());
        entityDB.setLoyaltyPercentage(profileData.getLoyaltyPercentage());
        entityDB.setMcAndGoAccepted(profileData.isMcAndGoAccepted());
        entityDB.setHasMcAutoAndGo(profileData.isHasMcAutoAndGo());
        entityDB.setSurveyMcAutoAndGo(profileData.getSurveyMcAutoAndGo());
        entityDB.setSurveyMcAutoAndGo2(profileData.getSurveyMcAutoAndGo2());
        entityDB.setChildrenNum(profileData.getKidCount());
        entityDB.setCrm(profileData.isCrm());
        entityDB.setUserTest(profileData.isUserTest());

        return entityDB;
    }
}
