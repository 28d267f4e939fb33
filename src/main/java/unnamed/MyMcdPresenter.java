/*
 * Builds the loyalty card of the profile screen. loadProfile draws the stored profile at once and
 * submits the profile interactor, whose UserProfileResult reaches onEventMainThread over the bus
 * and redraws the card. Both paths go through toMyMcdData, which reads strings from the context
 * set by setContext. The McAuto row and the restaurant getters read the entry saved in
 * NotLoggedRestaurantPreference. Attach the view and the context and call subscribe before
 * loadProfile.
 */
package unnamed;

import android.content.Context;

import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "my McDonald's" card of the profile: the stored profile at once, then the one the server
 * sends, and whether the user's restaurant offers McAuto.
 */
public class MyMcdPresenter {

    private BusRegistry eventBus;
    private InteractorScheduler interactorRunner;
    private GetProfileInteractor profileInteractor;
    private UserProfileRepository userProfileRepository;
    private NotLoggedRestaurantPreference restaurantPreference;
    private ConfigPreference configPreference;
    /**
     * Set by attachView; every show or hide call goes through it, so it must be attached before
     * loadProfile, loadMcAutoState or a bus event.
     */
    private MyMcdView view;
    /**
     * Null until setContext; toMyMcdData and levelName dereference it.
     */
    private Context context;

    @Inject
    public MyMcdPresenter(BusRegistry eventBus, InteractorScheduler interactorRunner,
                          GetProfileInteractor profileInteractor, UserProfileRepository userProfileRepository,
                          NotLoggedRestaurantPreference restaurantPreference, ConfigPreference configPreference) {
        this.eventBus = eventBus;
        this.interactorRunner = interactorRunner;
        this.profileInteractor = profileInteractor;
        this.userProfileRepository = userProfileRepository;
        this.restaurantPreference = restaurantPreference;
        this.configPreference = configPreference;
    }

    public void attachView(MyMcdView view) {
        this.view = view;
    }

    /**
     * The texts are read from this context's resources.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Registering is what lets onEventMainThread receive the interactor's result; the check makes
     * a repeated call harmless.
     */
    public void subscribe() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unsubscribe() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * With no stored profile the card stays as it was until the server's result arrives.
     */
    public void loadProfile() {
        UserProfileData profile = getUserData();
        if (profile != null) {
            view.showProfile(toMyMcdData(profile));
        }
        interactorRunner.submitAll(profileInteractor);
    }

    public void loadMcAutoState() {
        RestaurantData restaurant = restaurantPreference.load();
        // An unassigned restaurant counts as none, so the row is hidden rather than shown as
        // inactive.
        if (restaurant == null || restaurant.isUnassigned()) {
            view.hideMcAuto();
        } else {
            view.showMcAuto(isMcAutoEnabled());
        }
    }

    public boolean isLogged() {
        return userProfileRepository.isLoggedIn();
    }

    public UserProfileData getUserData() {
        return userProfileRepository.loadProfile();
    }

    /**
     * Whether the user's restaurant is one of the McAuto restaurants of the config.
     */
    public boolean isMcAutoEnabled() {
        return SessionHelper.containsRestaurant(getRestaurantId(), configPreference);
    }

    public Integer getRestaurantId() {
        RestaurantData restaurant = restaurantPreference.load();
        // Null both when nothing is stored and when the stored restaurant is unassigned, so
        // callers cannot tell the two apart.
        return restaurant != null && !restaurant.isUnassigned() ? restaurant.getRestaurantId() : null;
    }

    public String getRestaurantName() {
        RestaurantData restaurant = restaurantPreference.load();
        return restaurant != null && !restaurant.isUnassigned() ? restaurant.getName() : null;
    }

    public String getRestaurantCode() {
        // Guests get null without the restaurant profile being read.
        return isLogged() ? userProfileRepository.getRestaurantProfile().getRestaurantCode() : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileResult result) {
        // Failed or empty results are ignored, so the card keeps whatever loadProfile drew from
        // storage.
        if (result.isSuccess() && result.getProfile() != null) {
            view.showProfile(toMyMcdData(result.getProfile()));
        }
    }

    /**
     * Example: a percentage of 45 gives progress 0.45, while 150 is clamped to 1 and -5 to 0.
     * Remaining money of 12.5 formats as "12.50", or "12,50" in a locale with decimal commas.
     * Without an expiration date the description is an empty string, not null.
     */
    private MyMcdData toMyMcdData(UserProfileData profile) {
        String levelName = levelName(profile.getLoyaltyLevel());
        String level = context.getString(R.string.offers_loyalty, levelName);
        String levelDescription = profile.getLoyaltyExpirationDate() != null
                ? context.getString(R.string.profile_my_mcdonalds_level_expiration,
                        BirthdayRules.formatDate(profile.getLoyaltyExpirationDate()))
                : "";
        String upLevel = context.getString(R.string.profile_my_mcdonalds_up_level,
                String.format(Locale.getDefault(), "%.2f", profile.getRemainingMoney()));
        String reminder = context.getString(R.string.profile_my_mcdonalds_days_left, profile.getLoyaltyDaysCountdown());
        // The profile keeps the progress as a percentage.
        float progress = Math.max(0f, Math.min(1f, profile.getLoyaltyPercentage() / 100f));
        return new MyMcdData(profile.getFormattedName(), level, levelDescription, upLevel, reminder, progress);
    }

    private String levelName(Integer loyaltyLevel) {
        // A null level is read as 0. Only SILVER and GOLD have their own text; every other type
        // shows the bronze text.
        switch (UserProfileData.LoyaltyType.fromValue(loyaltyLevel != null ? loyaltyLevel : 0)) {
            case SILVER:
                return context.getString(R.string.level_silver);
            case GOLD:
                return context.getString(R.string.level_gold);
            default:
                return context.getString(R.string.level_bronze);
        }
    }
}
