/*
 * Converts user data between app objects and request or response models: login and registration
 * data into SocialLoginBody and RegisterBody, profile data into ProfileBody, and the profile
 * inside a PlacesResponse back into UserProfileData. Each converter builds new objects and copies
 * fields one by one, and list helpers copy each element into a fresh object in the same order.
 * Several values go into setters with other names, so the source getter, not the target name,
 * tells what is sent. Every list helper except toRestaurantEntries iterates without a null check
 * and throws on a null list.
 */
package unnamed;

import com.ralnotra.android.data.KidData;
import com.ralnotra.android.data.UserLoginData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.ralnotra.android.data.UserRegisterData;

import java.util.ArrayList;
import java.util.List;

public class UserDataMapper {

    // operations
    public static SocialLoginBody toLoginModel(UserLoginData data) {
        // Targets are filled from differently named sources: last name as social id, phone as
        // device id, refresh token as email, email as password, first name as social token, user
        // id as social type.
        SocialLoginBody model = new SocialLoginBody();
        model.setSocialId(data.getLastName());
        model.setDeviceId(data.getPhone());
        model.setEmail(data.getRefreshToken());
        model.setPassword(data.getEmail());
        model.setSocialToken(data.getFirstName());
        model.setSocialType(data.getUserId());
        return model;
    }

    public static ProfileBody toProfileModel(UserProfileData data) {
        ProfileBody model = new ProfileBody();
        model.setName(data.getFullName());
        model.setBirthdate(data.getBirthDate());
        // Only a non-empty street is sent as the mobile phone; a null or empty street, e.g. "",
        // becomes null.
        if (data.getStreet() != null && !data.getStreet().isEmpty()) {
            model.setMobilephone(data.getStreet());
        } else {
            model.setMobilephone(null);
        }
        model.setReceiveEmail(data.getSubscribed());
        // toRestaurantModels adds a placeholder entry when the profile has no restaurants, so at
        // least one entry is sent.
        model.setRestaurants(toRestaurantModels(data.getRestaurants()));
        // toKidModels throws if the profile's kid list is null.
        model.setChildren(toKidModels(data.getKids()));
        model.setChildrenNum(data.getKidCount());
        return model;
    }

    /**
     * Copies each kid into a new KidData so the body shares no kid objects with the profile.
     */
    private static List<KidData> toKidModels(List<KidData> data) {
        List<KidData> result = new ArrayList<>();
        for (KidData kid : data) {
            KidData model = new KidData();
            model.setLevel(kid.getLevel());
            model.setTag(kid.getTag());
            model.setAge(kid.getAge());
            model.setName(kid.getName());
            model.setId(kid.getId());
            model.setBirthDate(kid.getBirthDate());
            model.setAvatarType(kid.getAvatarType());
            result.add(model);
        }
        return result;
    }

    /**
     * Copies restaurant code and sort order of each entry into a new RestaurantEntry2, keeping
     * order.
     */
    public static List<RestaurantEntry2> toRestaurantModels(List<UserProfileRestaurantData> data) {
        List<RestaurantEntry2> result = new ArrayList<>();
        for (UserProfileRestaurantData entry : data) {
            RestaurantEntry2 item = new RestaurantEntry2();
            item.setRestaurantCode(entry.getRestaurantCode());
            item.setSortOrder(entry.getSortOrder());
            result.add(item);
        }
        // An empty input yields one RestaurantEntry2 built with 0, so [] gives a single-entry
        // list.
        if (result.isEmpty()) {
            result.add(new RestaurantEntry2(0));
        }
        return result;
    }

    /**
     * Optional inputs are copied only when present, so a null source leaves the target field as
     * RegisterBody holds it.
     */
    public static RegisterBody toRegisterModel(UserRegisterData data) {
        RegisterBody model = new RegisterBody();
        // The phone fills the password; a null or empty phone leaves it unset.
        if (data.getPhone() != null && !data.getPhone().isEmpty()) {
            model.setPassword(data.getPhone());
        }
        if (data.getAge() != null) {
            model.setSocialType(data.getAge());
        }
        model.setSocialToken(data.getFirstName());
        model.setSocialId(data.getLastName());
        // The zip code fills the birthdate here, but the later empty check can clear it again.
        if (data.getZipCode() != null) {
            model.setBirthdate(data.getZipCode());
        }
        model.setEmail(data.getPassword());
        // A timestamp of 0 is sent as a null mobile phone and any other as its decimal text, e.g.
        // 12345 gives "12345"; null leaves the field untouched.
        if (data.getBirthTimestamp() != null) {
            model.setMobilephone(data.getBirthTimestamp() != 0 ? data.getBirthTimestamp().toString() : null);
        }
        // Must run after the zip-code copy: null or empty zip ends as a null birthdate, e.g. "" is
        // copied first and then cleared.
        if (data.getZipCode() == null || data.getZipCode().length() <= 0) {
            model.setBirthdate(null);
        }
        model.setName(data.getEmail());
        // Uses toRestaurantEntries, which accepts a null list and adds no placeholder, unlike
        // toRestaurantModels.
        model.setRestaurants(toRestaurantEntries(data.getRestaurants()));
        if (data.getAgreedTerms() != null) {
            model.setReceiveEmail(data.getAgreedTerms());
        }
        return model;
    }

    /**
     * Returns an empty list for null input and keeps an empty input empty.
     */
    public static List<RestaurantModel> toRestaurantEntries(List<UserProfileRestaurantData> data) {
        List<RestaurantModel> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (UserProfileRestaurantData entry : data) {
            RestaurantModel item = new RestaurantModel();
            item.setRestaurantCode(entry.getRestaurantCode());
            item.setSortOrder(entry.getSortOrder());
            result.add(item);
        }
        return result;
    }

    /**
     * Reads every field from the nested profile of the response body; a null body or profile
     * throws, as does a null restaurants, favorites or kids list in the helpers.
     */
    public static UserProfileData toProfileData(PlacesResponse response) {
        UserProfileData data = new UserProfileData();
        PlacesData model = response.getResponse();
        data.setProfileId(model.getProfile().getProfileId());
        data.setAvatarUrl(model.getProfile().getAvatarUrl());
        data.setBirthDate(model.getProfile().getBirthDate());
        data.setStreet(model.getProfile().getStreet());
        data.setAddressLine(model.getProfile().getAddressLine());
        data.setFullName(model.getProfile().getFullName());
        data.setMobileNumber(model.getProfile().getMobileNumber());
        data.setLoyaltyLevel(model.getProfile().getLoyaltyLevel());
        data.setSubscribed(model.getProfile().getSubscribed());
        data.setNickname(model.getProfile().getNickname());
        data.setRestaurants(toRestaurantData(model.getProfile().getRestaurants()));
        data.setVerified(model.getProfile().getVerified());
        data.setRating(model.getProfile().getRating());
        data.setKidCount(model.getProfile().getKidCount());
        data.setPoints(model.getProfile().getPoints());
        data.setFavorites(toPreferenceModels(model.getProfile().getFavorites()));
        data.setKids(toKidData(model.getProfile().getKids()));
        data.setPushEnabled(model.getProfile().getPushEnabled());
        data.setSmsEnabled(model.getProfile().getSmsEnabled());
        data.setCreatedAt(model.getProfile().getCreatedAt());
        data.setUpdatedAt(model.getProfile().getUpdatedAt());
        data.setScore(model.getProfile().getScore());
        data.setMarketingOptIn(model.getProfile().getMarketingOptIn());
        data.setReminderEnabled(model.getProfile().getReminderEnabled());
        return data;
    }

    /**
     * Same field-by-field copy as toKidModels, used when reading the response profile.
     */
    private static List<KidData> toKidData(List<KidData> models) {
        List<KidData> result = new ArrayList<>();
        for (KidData model : models) {
            KidData data = new KidData();
            data.setLevel(model.getLevel());
            data.setTag(model.getTag());
            data.setAge(model.getAge());
            data.setName(model.getName());
            data.setId(model.getId());
            data.setBirthDate(model.getBirthDate());
            data.setAvatarType(model.getAvatarType());
            result.add(data);
        }
        return result;
    }

    /**
     * Maps each PreferenceEntry to a LegalTermItem with the same id, name and enabled flag,
     * keeping order.
     */
    private static List<LegalTermItem> toPreferenceModels(List<PreferenceEntry> models) {
        List<LegalTermItem> result = new ArrayList<>();
        for (PreferenceEntry model : models) {
            LegalTermItem data = new LegalTermItem();
            data.setId(model.getId());
            data.setName(model.getName());
            data.setEnabled(model.isEnabled());
            result.add(data);
        }
        return result;
    }

    /**
     * Unlike toRestaurantModels, adds no placeholder, so an empty list stays empty.
     */
    private static List<UserProfileRestaurantData> toRestaurantData(List<RestaurantEntry2> models) {
        List<UserProfileRestaurantData> result = new ArrayList<>();
        for (RestaurantEntry2 model : models) {
            UserProfileRestaurantData data = new UserProfileRestaurantData();
            data.setRestaurantCode(model.getRestaurantCode());
            data.setSortOrder(model.getSortOrder());
            result.add(data);
        }
        return result;
    }

}
