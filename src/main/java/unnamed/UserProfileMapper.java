package unnamed;

import com.ralnotra.android.data.KidData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.ralnotra.android.domain.persistence.PersistKidData;
import com.ralnotra.android.domain.persistence.PersistUserData;
import com.ralnotra.android.domain.persistence.PersistUserRestaurantData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a UserProfileData from the user row plus its restaurant and kid rows, and turns a profile
 * back into a user row.
 */
public class UserProfileMapper {

    /**
     * Only the first user row is read, so an empty entityList throws IndexOutOfBoundsException
     * from get(0). The restaurant and kid lists may be empty, which gives empty lists on the
     * profile, but a null list throws when it is iterated.
     */
    public static UserProfileData toUserProfile(List<PersistUserData> entityList,
                                          List<PersistUserRestaurantData> entityListRestaurant,
                                          List<PersistKidData> entityListKid){

        PersistUserData entityDB = entityList.get(0);
        UserProfileData profileData = new UserProfileData();

        profileData.j(entityDB.getUserIdentifier());
        profileData.b(entityDB.getPhoto());
        profileData.d(entityDB.getEmail());
        profileData.g(entityDB.getSocialType());

        profileData.a(entityDB.getName());
        // receiveEmail is stored as an int flag. Only 1 maps to true, so 0 or any other number
        // reads as false.
        profileData.a(Boolean.valueOf(entityDB.getReceiveEmail() == 1));
        profileData.a( entityDB.getLoyalty() );
        profileData.e((entityDB.getLoyaltyExpirationDate()));
        profileData.h(entityDB.getGenre());
        profileData.c(entityDB.getBirthdate());
        profileData.f(entityDB.getMobilePhone());
        profileData.i(entityDB.getSocialId());
        profileData.a(entityDB.getLoyaltyDaysCountdown());
        profileData.a(entityDB.getRemainingMoney());
        profileData.b(entityDB.getLoyaltyPercentage());
        profileData.b(entityDB.isMcAndGoAccepted());
        profileData.c(entityDB.isHasMcAutoAndGo());
        profileData.a(entityDB.getSurveyMcAutoAndGo());
        profileData.b(entityDB.getSurveyMcAutoAndGo2());

        // Each restaurant row becomes a new UserProfileRestaurantData holding only its id and
        // type, kept in input order.
        ArrayList<UserProfileRestaurantData> restaurants = new ArrayList<UserProfileRestaurantData>();
        for (PersistUserRestaurantData restaurant : entityListRestaurant) {
            UserProfileRestaurantData restaurantData = new UserProfileRestaurantData();
            restaurantData.a(restaurant.getIdRestaurant());
            restaurantData.a(restaurant.getType());
            restaurants.add(restaurantData);
        }
        profileData.b(restaurants);

        // Kid rows are copied the same way, keeping input order. Each one carries name, id,
        // birthday and avatar.
        ArrayList<KidData> kids = new ArrayList<KidData>();
        for (PersistKidData kid : entityListKid){
            KidData kidData = new KidData();
            kidData.a(kid.getName());
            kidData.a(kid.getKidId());
            kidData.b(kid.getBirthday());
            kidData.b(kid.getAvatar());
            kids.add(kidData);
        }
        profileData.a(kids);

        profileData.b(entityDB.getChildrenNum());
        profileData.d(entityDB.isUserTest());
        profileData.e(entityDB.isCrm());

        return profileData;
    }

    /**
     * Builds only the user row. The profile's restaurant and kid lists are not converted by this
     * method.
     */
    public static PersistUserData toPersistUserData(UserProfileData profileData){

        PersistUserData entityDB = new PersistUserData();
        entityDB.setPhoto(profileData.c());
        entityDB.setUserIdentifier(profileData.y());
        entityDB.setEmail(profileData.e());
        // Writes the flag as 1 or 0, the form that toUserProfile tests with == 1.
        entityDB.setReceiveEmail(profileData.i() ? 1 : 0);
        entityDB.setMobilePhone(profileData.h());
        entityDB.setBirthdate(profileData.d());
        entityDB.setGenre(profileData.k());
        entityDB.setLoyalty(profileData.f());
        entityDB.setLoyaltyExpirationDate(profileData.g());
        entityDB.setName(profileData.b());
        entityDB.setSocialType(profileData.j());
        entityDB.setSocialId(profileData.n());
        entityDB.setLoyaltyDaysCountdown(profileData.o());
        entityDB.setRemainingMoney(profileData.p());
        entityDB.setLoyaltyPercentage(profileData.q());
        entityDB.setMcAndGoAccepted(profileData.u());
        entityDB.setHasMcAutoAndGo(profileData.v());
        entityDB.setSurveyMcAutoAndGo2(profileData.x());
        entityDB.setChildrenNum(profileData.A());
        entityDB.setCrm(profileData.E());
        entityDB.setUserTest(profileData.D());

        return entityDB;
    }
}
