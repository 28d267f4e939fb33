/*
 * Decides whether a cookie banner is shown, and stores cookies and the user profile through
 * interactors whose results arrive on the event bus. The host sets the view, calls registerBus
 * before any work and unregisterBus when done. saveCookie submits the save interactor, a
 * StringResult event then triggers a profile fetch, and a successful UserProfileResult stores the
 * profile in a field. checkCookieBanner decides from the app data store's consent flag alone.
 */
package unnamed;

import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.SaveCookieInDataBaseInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookieConsentPresenter {
    private UserProfileRepository userDataDelegate;
    private UserProfileData userProfile;
    private InteractorScheduler interactorExecutor;
    private BusRegistry eventBus;
    private CookieBannerView view;
    private SaveCookieInDataBaseInteractor saveCookieInteractor;
    private GetProfileInteractor getProfileInteractor;
    private boolean cookiesAccepted = false;
    private LocalePreferences restaurantProvider;
    private NotLoggedRestaurantPreference restaurantManager;
    private ConfigPreference stringProvider;
    private AppDataStore configuration;

    @Inject
    public CookieConsentPresenter(BusRegistry eventBus,
                                  InteractorScheduler interactorExecutor,
                                  UserProfileRepository userDataDelegate,
                                  SaveCookieInDataBaseInteractor saveCookieInteractor,
                                  GetProfileInteractor getProfileInteractor,
                                  LocalePreferences restaurantProvider,
                                  NotLoggedRestaurantPreference restaurantManager,
                                  ConfigPreference stringProvider,
                                  AppDataStore configuration) {
        this.eventBus = eventBus;
        this.interactorExecutor = interactorExecutor;
        this.userDataDelegate = userDataDelegate;
        this.saveCookieInteractor = saveCookieInteractor;
        this.getProfileInteractor = getProfileInteractor;
        this.restaurantProvider = restaurantProvider;
        this.restaurantManager = restaurantManager;
        this.stringProvider = stringProvider;
        this.configuration = configuration;
    }

    public void setView(CookieBannerView view) {
        this.view = view;
    }

    /**
     * The isRegistered check keeps repeated calls from registering this subscriber twice.
     */
    public void registerBus() {
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    /**
     * Because it unregisters only when registered, this is harmless even if registerBus never ran.
     */
    public void unregisterBus() {
        if(this.eventBus.isRegistered(this))
        this.eventBus.unregister(this);
    }

    /**
     * Needs setView first, since the view is used without a null check.
     */
    public void checkCookieBanner() {
        // Offline, the page shows the connection error and closes; otherwise it loads.
        if (configuration.hasConsent()) {
            view.hideCookieBanner();
        } else {
            view.showCookieBanner();
        }
    }

    /**
     * Returns the repository's logged-in state, or false when no repository is present; cookie
     * consent is not consulted.
     */
    public Boolean isAccepted() {
        if (userDataDelegate != null) {
            return userDataDelegate.isLoggedIn();
        }
        return false;
    }

    /**
     * The cookie goes onto the injected interactor first, because submit receives only the
     * interactor itself.
     */
    public void saveCookie(String cookie) {
        saveCookieInteractor.setCookie(cookie);
        interactorExecutor.submit(true, new BusInteractor[]{saveCookieInteractor});
    }

    /**
     * Any non-null StringResult on the bus starts a profile fetch, whatever code posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringResult result){
        if (result != null) {
            fetchProfile();
        }

    }

    private void fetchProfile() {
        interactorExecutor.submit(true, new BusInteractor[]{getProfileInteractor});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileResult event) {
        // A failed profile event leaves any previously stored profile in place.
        if(event.isSuccess()){
            this.userProfile = event.getProfile();
        }
    }
}
