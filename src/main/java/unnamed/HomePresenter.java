/*
 * Drives the home screen: it turns event-bus results from background interactors into calls on
 * HomeView and keeps the last loaded profile in memory for later checks. The view must be set
 * before any method that reaches it, and the presenter registered before work is submitted,
 * because each request only hands an interactor to the executor and the outcome arrives later in
 * one of the onEventMainThread handlers on the main thread. The profile result is the hub: it
 * stores the profile, fetches the favorite site, runs the one-time legal and onboarding checks and
 * recomputes the banner state. Shared fields such as firstLoad, profile and the cached consent
 * flags live across these calls, so the order in which results arrive changes what later calls
 * see.
 */
package unnamed;

import android.location.Location;

import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.GeofencingInteractor;
import com.ralnotra.android.domain.interactor.GetFavoriteSiteFromBBDDInteractor;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.SessionIdInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteBronzeInteractor;
import com.ralnotra.android.domain.interactor.UpdateProfileInteractor;
import com.ralnotra.android.ui.home.ConfigDataHome;
import com.ralnotra.android.ui.user.legal.LegalEnum;
import com.daltetra.mcmsdk.utils.Log;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter {

    private HomeView view;

    @Inject
    public HomePresenter(BusRegistry eventBusRegistrar,
                         InteractorScheduler executor,
                         UserProfileRepository userDataDelegate,
                         ConfigPreference configStore,
                         CacheScheduler progressController,
                         LoginStateRepository flagStore,
                         NotLoggedRestaurantPreference siteIdStore,
                         SessionIdInteractor sessionIdInteractor,
                         SetFavoriteBronzeInteractor favoriteBronzeInteractor,
                         GeofencingInteractor geofencingInteractor,
                         DailyRefreshStore dailyRefreshStore,
                         GetProfileInteractor getProfileInteractor,
                         UpdateProfileInteractor updateProfileInteractor,
                         OfferPreferences onboardingStore,
                         GetFavoriteSiteFromBBDDInteractor favoriteSiteInteractor) {
        this.executor = executor;
        this.userDataDelegate = userDataDelegate;
        this.configStore = configStore;
        this.progressController = progressController;
        this.eventBusRegistrar = eventBusRegistrar;
        this.flagStore = flagStore;
        this.siteIdStore = siteIdStore;
        this.sessionIdInteractor = sessionIdInteractor;
        this.favoriteBronzeInteractor = favoriteBronzeInteractor;
        this.geofencingInteractor = geofencingInteractor;
        this.dailyRefreshStore = dailyRefreshStore;
        this.getProfileInteractor = getProfileInteractor;
        this.updateProfileInteractor = updateProfileInteractor;
        this.onboardingStore = onboardingStore;
        this.favoriteSiteInteractor = favoriteSiteInteractor;
    }

    public void setView(HomeView view) {
        this.view = view;
    }

    private InteractorScheduler executor;

    private UserProfileRepository userDataDelegate;

    private ConfigPreference configStore;

    private CacheScheduler progressController;

    private BusRegistry eventBusRegistrar;

    private LoginStateRepository flagStore;

    private NotLoggedRestaurantPreference siteIdStore;

    private SessionIdInteractor sessionIdInteractor;

    private SetFavoriteBronzeInteractor favoriteBronzeInteractor;

    private GeofencingInteractor geofencingInteractor;

    private DailyRefreshStore dailyRefreshStore;

    private GetProfileInteractor getProfileInteractor;

    private UpdateProfileInteractor updateProfileInteractor;

    private OfferPreferences onboardingStore;

    private Location location;

    /**
     * Gates the fetch in requestProfile and the one-time legal check; the first successful profile
     * result that carries favorites sets it to false, and setAutoLoad can set it back.
     */
    private boolean firstLoad = true;

    private GetFavoriteSiteFromBBDDInteractor favoriteSiteInteractor;

    private String promoCode;

    /**
     * Holds the last SMS value seen by isEligible; false until a profile is first loaded.
     */
    private boolean cachedFlagA = false;

    /**
     * Holds the last subscription value seen by isMarketingOptedIn; false until a profile is first
     * loaded.
     */
    private boolean cachedFlagB = false;

    /**
     * Most recent profile from a profile result or reloadProfile; a failed result can set it to
     * null, which makes the consent and onboarding methods return early.
     */
    private UserProfileData profile;

    /**
     * Id that setFavoriteBronze treats as no stored restaurant.
     */
    private final int unsetId = -1;

    /**
     * Written by refreshState, from the guest store or from the logged-in restaurant profile
     * depending on login state.
     */
    private int selectedSiteId;

    /**
     * Merges a JSON payload into the stored config: ConfigDataHome starts from the currently saved
     * ConfigData plus the parsed request, and its parsed result replaces the saved one. A null
     * payload is ignored, and malformed JSON is only logged, leaving the stored config as it was.
     */
    public void applyConfig(final String payload) {
        if (payload == null) {
            return;
        }
        try {
            final JSONObject request = new JSONObject(payload);
            ConfigDataHome configData = new ConfigDataHome(configStore.load(), request);
            // Any progress toggle the parser reports is forwarded to the progress controller.
            configData.setListener((enabled) -> showProgress(enabled));
            configStore.save(configData.parse());
        } catch (JSONException jsonException) {
            Log.e(jsonException.getMessage());
        }
    }

    private void showProgress(boolean active) {
        progressController.setEnabled(active);
    }

    /**
     * The isRegistered check turns repeated calls into no-ops instead of registering twice;
     * unregister mirrors it.
     */
    public void register() {
        if (!eventBusRegistrar.isRegistered(this)) {
            eventBusRegistrar.register(this);
        }
    }

    public void unregister() {
        if (eventBusRegistrar.isRegistered(this)) {
            eventBusRegistrar.unregister(this);
        }
    }

    /**
     * Submits the profile fetch only while firstLoad is true, so after the first profile with
     * favorites arrives later calls do nothing until setAutoLoad(true).
     */
    public void requestProfile() {
        if (firstLoad == true) {
            executor.submit(true, getProfileInteractor);
        }
    }

    /**
     * Decides by whether the repository still holds a stored profile, not by the login flag.
     */
    public void checkSession() {
        if (userDataDelegate.loadProfile() != null) {
            view.showHome();
        } else {
            view.showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileResult response) {
        view.hideLoading();
        view.showProfile(response.getProfile());
        profile = response.getProfile();

        if (response.isSuccess()) {
            requestFavoriteSite();

            if(firstLoad && response.getProfile() != null && response.getProfile().getFavorites() != null) {
                // Clearing the flag before the check limits the legal and onboarding flow to one
                // run and stops requestProfile from fetching again.
                firstLoad = false;
                checkLegalConsent();
            }

            if (response.getProfile() != null) {
                reportPrimaryStatus(response.getProfile());
            }

            if (response.getProfile() != null) {
                reportSecondaryStatus(response.getProfile());
            }
        }

        refreshState();
    }

    private void requestFavoriteSite() {
        executor.submitAll(favoriteSiteInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexEvent response) {
        view.hideLoading();
    }

    private void reportPrimaryStatus(UserProfileData profile) {
        // Action 1 carries the creation time; reportSecondaryStatus sends the update time with
        // action 2.
        view.showMessage(profile.getCreatedAt(), 1);
    }

    private void reportSecondaryStatus(UserProfileData profile) {
        view.showMessage(profile.getUpdatedAt(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileStateResult response) {
        view.hideLoading();
        if (response.isSuccess() && response.getProfile() != null) {
            requestProfile();
            view.showPromoCode(response.getProfile().getAvatarUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult response) {
        view.hideLoading();
        // A null code shows the offer error and code 707 redisplays the stored profile; any other
        // code only hides the loading state.
        if (response.getCode() == null) {
            view.showOfferError();
        } else if (response.getCode() == 707) {
            view.showProfile(userDataDelegate.loadProfile());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent response) {
        view.hideLoading();
        view.showRefreshed();
    }

    /**
     * Marks a guest's stored restaurant as favorite. This requires no login, the flag not yet
     * saved and a stored id other than unsetId. The flag is saved only on a successful
     * AddressResult, so a failed call is tried again on the next invocation.
     */
    public void setFavoriteBronze() {
        Boolean favoriteBronzeSet = flagStore.load();
        int idRestaurant = siteIdStore.load().getId();
        boolean hasAddFavorite = idRestaurant != unsetId;
        if (!userDataDelegate.isLoggedIn() && !favoriteBronzeSet && hasAddFavorite) {
            // The restaurant id is sent as a string, paired with the identifier the view supplies.
            favoriteBronzeInteractor.setIds(String.valueOf(idRestaurant), view.getUserIdentifier());
            executor.submitAll(favoriteBronzeInteractor);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressResult response) {
        view.hideLoading();
        if (response.isSuccess()) {
            flagStore.save(true);
        }
    }

    /**
     * Picks between a banner state and a site-change prompt from the selected restaurant. A guest
     * uses the id in siteIdStore and gets the banner hidden when the site is in the config or
     * isEligible is true; a logged-in user uses the repository's restaurant profile and the banner
     * follows the push setting. A logged-in user with no profile loaded gets no view call at all.
     */
    private void refreshState() {
        if (userDataDelegate == null || userDataDelegate.isLoggedIn() == false) {
            selectedSiteId = siteIdStore.load().getId();

            // containsRestaurant is checked first, so isEligible, which also refreshes
            // cachedFlagA, only runs when the site is not listed.
            if (SessionHelper.containsRestaurant(selectedSiteId, configStore) || isEligible() == true) {
                view.setBannerVisible(false);
            } else {
                view.showSiteChange();
            }
        } else {
            if (profile != null) {
                selectedSiteId = userDataDelegate.getRestaurantProfile().getId();

                if (SessionHelper.containsRestaurant(selectedSiteId, configStore) || isEligible() == true) {
                    view.setBannerVisible(profile.isPushEnabled());
                } else {
                    view.showSiteChange();
                }
            }
        }
    }

    /**
     * A null location is still stored, replacing the previous one, but triggers no geofencing
     * request.
     */
    public void updateLocation(Location location) {
        this.location = location;
        if (this.location != null) {
            requestGeofencing(this.location);
        }

    }

    private void requestGeofencing(Location location) {
        // Coordinates go to the interactor before it is submitted; the nearby restaurants come
        // back through the GeofencingEvent2 handler.
        geofencingInteractor.setLocation(location.getLatitude(), location.getLongitude());
        executor.submit(true, geofencingInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GeofencingEvent2 event) {
        view.addGeofences(event.getData());
    }

    /**
     * Returns the day of the year as a decimal string from 1 to 366; the 32nd day of the year
     * gives "32".
     */
    private String currentDayOfYear() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        String dayString = String.valueOf(day);
        return dayString;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegerZeroResult response) {
        view.hideLoading();
        // Only a zero result saves the current day of the year into dailyRefreshStore; otherwise
        // the stored day is left as it was.
        if (response.isZero()) {
            dailyRefreshStore.save(currentDayOfYear());
        }
    }

    /**
     * Resets the newsletter-shown flag to false only while the config's analytics setting is off,
     * so checkOnboardingFlow may show the newsletter again once that setting is on.
     */
    public void markOnboardingSeen() {
        ConfigData data = configStore.load();
        if (data.isSendAnalytics() == false) {
            onboardingStore.save(false);
        }
    }

    /**
     * Changes the subscription on the cached profile object itself before sending it for update,
     * so isMarketingOptedIn reflects the new value at once; without a profile the call is ignored.
     */
    public void setMarketingConsent(boolean consent) {
        if (profile == null) {
            return;
        }
        profile.setSubscribed(consent);
        updateProfileInteractor.setUserProfileData(profile);
        executor.submitAll(updateProfileInteractor);
    }

    /**
     * Looks for a favorites entry that is required and whose type maps to a legal kind other than
     * NO_LEGAL; the first such entry shows the legal consent screen. If none is found, an empty
     * list included, the onboarding flow runs instead.
     */
    private void checkLegalConsent() {
        boolean legalEnabled = false;

        if (profile == null || profile.getFavorites() == null) {
            return;
        }

        for (LegalTermItem item : profile.getFavorites()) {
            if (item.isRequired() == false || LegalEnum.fromLegalType(item.getType()) == LegalEnum.NO_LEGAL) {
                continue;
            }

            legalEnabled = true;
            break;
        }

        if (legalEnabled == true) {
            view.showLegalConsent();
        } else {
            checkOnboardingFlow();
        }
    }

    /**
     * An unverified profile always gets the onboarding screen. A verified but unsubscribed one
     * gets the newsletter only when analytics sending is on in config and the stored flag is
     * false, and the flag is then saved as true so the newsletter shows once.
     */
    public void checkOnboardingFlow() {
        if (profile != null) {
            boolean isValidated = profile.isVerified();
            boolean isSubscribed = profile.getSubscribed();

            if (isValidated == false) {
                view.showOnboarding();
            } else if (isSubscribed == false) {
                ConfigData data = configStore.load();
                if (data.isSendAnalytics() == true) {
                    if (onboardingStore.load() == false) {
                        view.showNewsletter();
                        onboardingStore.save(true);
                    }
                }
            }
        }
    }

    public void requestSessionId() {
        executor.submitAll(sessionIdInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringResult response) {
        view.hideLoading();
        // Keeps the returned text for getPromoCode; before any such event getPromoCode returns
        // null, and after clearPromoCode an empty string.
        if (response != null) {
            promoCode = response.getText();
        }
    }

    public void openHome() {
        if (userDataDelegate.isLoggedIn() == true) {
            view.showHome();
        } else {
            view.showLogin();
        }
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void clearPromoCode() {
        promoCode = "";
    }

    /**
     * Refreshes the cached SMS flag from the profile when one is loaded; otherwise it returns the
     * last cached value.
     */
    public Boolean isEligible() {
        if (profile != null) {
            cachedFlagA = profile.isSmsEnabled();
        }

        return cachedFlagA;
    }

    public ConfigPreference getConfigStore() {
        return configStore;
    }

    /**
     * Replaces the in-memory profile with the repository copy and shows it, without submitting any
     * interactor.
     */
    public void reloadProfile() {
        profile = userDataDelegate.loadProfile();
        view.showProfile(profile);
    }


    public void setAutoLoad(boolean value) {
        this.firstLoad = value;
    }

    public Boolean isMarketingOptedIn() {
        if (profile != null) {
            cachedFlagB = profile.getSubscribed();
        }
        return cachedFlagB;
    }
}
