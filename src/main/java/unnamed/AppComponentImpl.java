/*
 * Builds the app's object graph and hands presenters, interactors and shared services to
 * activities, fragments and one lifecycle object through their member setters. The Builder
 * collects four modules, and the constructor runs initialize, which creates one provider per
 * shared service; most providers are wrapped so each yields one instance for the life of this
 * component. Each public inject call forwards to a private helper. That helper asks create methods
 * for a new presenter, and those methods assemble new interactors around the shared services.
 * Providers are assigned in dependency order because later factories capture earlier provider
 * fields.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.android.gms.analytics.Tracker;
import com.ralnotra.android.data.GoogleApiService;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.AcceptTermsInteractor;
import com.ralnotra.android.domain.interactor.AlertDeliveryInteractor;
import com.ralnotra.android.domain.interactor.AllergenDataInteractor;
import com.ralnotra.android.domain.interactor.CategoryDataInteractor;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.domain.interactor.CheckDeliveryInteractor;
import com.ralnotra.android.domain.interactor.ExchangeOfferByDeviceInteractor;
import com.ralnotra.android.domain.interactor.ForgotPasswordInteractor;
import com.ralnotra.android.domain.interactor.GeofencingInteractor;
import com.ralnotra.android.domain.interactor.GetFavoriteSiteFromBBDDInteractor;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.GetTutorialInteractor;
import com.ralnotra.android.domain.interactor.LocalOfferRedemptionInteractor;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.McFamilyInteractor;
import com.ralnotra.android.domain.interactor.SetPhotoInteractor;
import com.ralnotra.android.domain.interactor.tickets.CompressLastTicketInteractor;
import com.ralnotra.android.domain.interactor.tickets.DeleteTicketInteractor;
import com.ralnotra.android.domain.interactor.tickets.GetTicketsInteractor;
import com.ralnotra.android.domain.interactor.tickets.SendTicketFormularyInteractor;
import com.ralnotra.android.domain.interactor.tickets.SendTicketScanInteractor;
import com.ralnotra.android.domain.interactor.user.RegisterKidInteractor;
import com.ralnotra.android.domain.interactor.MyComboGetInteractor;
import com.ralnotra.android.domain.interactor.MyComboGetNewsInteractor;
import com.ralnotra.android.domain.interactor.MyComboRemoveInteractor;
import com.ralnotra.android.domain.interactor.MyComboSaveInteractor;
import com.ralnotra.android.domain.interactor.NewDataInteractor;
import com.ralnotra.android.domain.interactor.NutritionalDataInteractor;
import com.ralnotra.android.domain.interactor.OfferDataInteractor;
import com.ralnotra.android.domain.interactor.OfferLocalDataInteractor;
import com.ralnotra.android.domain.interactor.ProductDataInteractor;
import com.ralnotra.android.domain.interactor.PromoAvailableInteractor;
import com.ralnotra.android.domain.interactor.RedeemOfferInteractor;
import com.ralnotra.android.domain.interactor.RegisterInteractor;
import com.ralnotra.android.domain.interactor.RequestGamingUrlInteractor;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantLocatorDataInteractor;
import com.ralnotra.android.domain.interactor.SaveCookieInDataBaseInteractor;
import com.ralnotra.android.domain.interactor.SessionIdInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteBronzeInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteInteractor;
import com.ralnotra.android.domain.interactor.SendOtpInteractor;
import com.ralnotra.android.domain.interactor.CheckOtpInteractor;
import com.ralnotra.android.domain.interactor.SortRestaurantByDistanceInteractor;
import com.ralnotra.android.domain.interactor.TutorialAvailableInteractor;
import com.ralnotra.android.domain.interactor.UpdateProfileInteractor;
import com.ralnotra.android.domain.interactor.UpdateTutorialStatusInteractor;
import com.ralnotra.android.domain.interactor.cod.OfferCodRedeemedBluetoothInteractor;
import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoOfferDetailInteractor;
import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoUpdateStatusOfferInteractor;
import com.ralnotra.android.domain.interactor.qruniquecode.GetQrUniqueCodeInteractor;
import com.ralnotra.android.domain.interactor.user.UpdateLegalUserInteractor;
import com.ralnotra.android.domain.interactor.utmdata.GetUtmDataInteractor;
import com.ralnotra.android.domain.interactor.utmdata.SaveUtmDataInteractor;
import com.ralnotra.android.modules.AppModule;
import com.ralnotra.android.modules.DataModule;
import com.ralnotra.android.modules.InteractorsModule;
import com.ralnotra.android.modules.PreferencesModule;
import com.ralnotra.android.ui.deeplink.DeeplinkActivity;
import com.ralnotra.android.ui.delivery.DeliveryFragment;
import com.ralnotra.android.ui.delivery.FetchAddressInteractor;
import com.ralnotra.android.ui.delivery.alertDeliveryUnlogged.AlertDeliveryUnloggedActivity;
import com.ralnotra.android.ui.delivery.searcher.SearcherActivity;
import com.ralnotra.android.ui.forYou.ForYouFragment;
import com.ralnotra.android.ui.forYou.mcfamily.FamilyActivity;
import com.ralnotra.android.ui.front.FrontFragment;
import com.ralnotra.android.ui.happyBirthday.HappyBirthdayActivity;
import com.ralnotra.android.ui.happyBirthday.invitationCard.InvitationCardFragment;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.intersitial.IntersitialActivity;
import com.ralnotra.android.ui.lifecycle.McDLifecycle;
import com.ralnotra.android.ui.locator.LocatorFragment;
import com.ralnotra.android.ui.locator.map.LocatorMapFragment;
import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;
import com.ralnotra.android.ui.locator.search.SearchFragment;
import com.ralnotra.android.ui.offers.detail.OfferDetailActivity;
import com.ralnotra.android.ui.offers.detail.OfferDetailItemFragment;
import com.ralnotra.android.ui.offers.detail.OffersDetailTabFragment;
import com.ralnotra.android.ui.offers.myMcDonalds.MyMcDonaldsOffersFragment;
import com.ralnotra.android.ui.onboarding.WelcomeOnboardingActivity;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;
import com.ralnotra.android.ui.planMcnifico.offer.exchange.PlanMcNificoOfferExchangeFragment;
import com.ralnotra.android.ui.planMcnifico.offer.qr.PlanMcNificoOfferQrFragment;
import com.ralnotra.android.ui.products.MainProductsFragment;
import com.ralnotra.android.ui.products.ProductsFragment;
import com.ralnotra.android.ui.products.detail.ProductDetailActivity;
import com.ralnotra.android.ui.products.detail.info.allergens.AllergensFragment;
import com.ralnotra.android.ui.products.detail.page.ProductDetailPageFragment;
import com.ralnotra.android.ui.products.selector.ProductSelectorFragment;
import com.ralnotra.android.ui.splash.SplashActivity;
import com.ralnotra.android.ui.tutorial.TutorialActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.profile.MyDataActivity;
import com.ralnotra.android.ui.user.register.RegisterActivity;
import com.ralnotra.android.ui.user.register.optional.RegisterOptionalActivity;
import com.ralnotra.android.ui.webview.WebViewFragment;
import com.ralnotra.android.ui.offers.favorite.FavoriteOffersFragment;
import com.ralnotra.android.ui.scan.ScanRootFragment;
import com.ralnotra.android.ui.offers.detail.OfferDetailTieInItemFragment;
import com.ralnotra.android.ui.chooseRestaurant.ChooseRestaurantActivity;
import com.ralnotra.android.ui.mycombo.configurator.MyComboConfiguratorFragment;
import com.ralnotra.android.ui.mycombo.news.MyComboNewsFragment;
import com.ralnotra.android.ui.mycombo.mysavedlist.MyComboSavedListFragment;
import com.ralnotra.android.ui.user.myMcdonalds.MyMcDonaldsActivity;
import com.ralnotra.android.ui.user.profile.ProfileActivity;
import com.ralnotra.android.ui.user.register.registerKid.RegisterKidsActivity;
import com.ralnotra.android.ui.user.profile.mymcd.MyMcdFragment;
import com.ralnotra.android.ui.user.profile.avatar.UserAvatarFragment;
import com.ralnotra.android.ui.user.profile.mydata.MyDataFragment;
import com.ralnotra.android.ui.user.profile.mydata.MyDataFragmentMembersInjector;
import com.ralnotra.android.ui.user.profile.avatar.HomeAvatarFragment;
import com.ralnotra.android.ui.user.profile.scan.camera.ScanTicketFragment;
import com.ralnotra.android.ui.user.profile.scan.formulary.FormularyTicketFragment;
import com.ralnotra.android.ui.user.profile.tickets.MyTicketsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds two kinds of state: provider fields for services shared by every screen it injects, and
 * module references that create methods call at request time to build per-screen objects. Shared
 * instances live as long as this component; presenters and most interactors are built anew on
 * every inject call.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Root provider, assigned first in initialize because many other providers are built from it.
     */
    private Provider<Application> application;

    /**
     * Shared scheduler passed to every presenter that runs interactors, and to the lifecycle
     * object; it is built from the interactors module plus the application provider.
     */
    private Provider<InteractorScheduler> interactorExecutor;

    /**
     * One bus instance, memoized in initialize, so every presenter and interactor built here
     * receives the same object however many times get() is called.
     */
    private Provider<BusRegistry> eventBus;

    /**
     * Main Retrofit instance. The API service below is created from this provider, and several
     * interactors (restaurant, offer, plan detail and favourite-site ones) also take it directly.
     */
    private Provider<Retrofit> retrofit;

    /**
     * Single API service created from retrofit. Nearly every interactor receives this one cached
     * instance, so any state it keeps is visible to all of them.
     */
    private Provider<Mo2oApiService> mo2oApiService;

    /**
     * Built from the data module alone, with neither the application nor Retrofit; only the
     * restaurant data and restaurant locator interactors receive it.
     */
    private Provider<GoogleApiService> googleApiService;

    /**
     * Holds a CacheScheduler built from the data module with the application. It is passed to the
     * splash, home, main products, allergens, restaurant locator and family presenters.
     */
    private Provider<CacheScheduler> progressController;

    /**
     * Not wrapped in DoubleCheck, unlike its neighbours, so this component keeps no instance of
     * its own and each get goes to the factory's provider. Every preference wrapper assigned below
     * is built from this provider.
     */
    private Provider<SharedPreferences> sharedPreferences;

    /**
     * Info preference object; the splash presenter is its only reader in this component.
     */
    private Provider<InfoPreference> appPreferences;

    /**
     * Built by UserPreferencesFactory. It is the most widely passed preference here, going to many
     * presenters and to the promo-available interactor, so all of them share one object.
     */
    private Provider<ConfigPreference> configStore;

    /**
     * Preferences-backed data source; the profile repository is built on it and the splash
     * presenter also receives it directly.
     */
    private Provider<DataSource> dataSource;

    /**
     * Shared user profile repository over dataSource. Many presenters, several interactors, the
     * register screen and the lifecycle object all get this same instance.
     */
    private Provider<UserProfileRepository> profileData;

    /**
     * An IntegerPreference built by CookiePreferencesFactory. The analytics tracker, the
     * favourite-site interactor, the ticket form presenter and several screens'
     * favourite-restaurant-site setters all receive this one instance.
     */
    private Provider<IntegerPreference> cookiePreferences;

    /**
     * Analytics library tracker; no screen receives it directly, only through the analyticsTracker
     * wrapper built from it.
     */
    private Provider<Tracker> tracker;

    /**
     * Consent helper from the app module. It is set directly on the home, for-you, register, login
     * and older my-data screens and is also one input of analyticsTracker.
     */
    private Provider<OneTrustHelper> oneTrustHelper;

    /**
     * Shared analytics wrapper set on many screens and returned by analyticsTracker(); every one
     * of them gets the same object.
     */
    private Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Device id source, read only by the exchange presenter and the combo configurator presenter.
     */
    private Provider<DeviceIdProvider> deviceIdProvider;

    /**
     * Second Retrofit, created by a different factory from retrofit; the QR unique code interactor
     * is its only user.
     */
    private Provider<Retrofit> mo2oRetrofit;

    /**
     * Shared animation manager; only the plan exchange fragment receives it.
     */
    private Provider<PlanMcNificoAnimationManager> animationManager;

    /**
     * A LoginStateRepository built by CachePreferencesFactory; the home, restaurant locator and
     * restaurant detail presenters receive it.
     */
    private Provider<LoginStateRepository> cachePreferences;

    /**
     * A NotLoggedRestaurantPreference built by ProfilePreferencesFactory. It goes to the home,
     * locator, restaurant detail, login, register-optional, cookie consent, choose-restaurant and
     * MyMcd presenters and to the favourite-site interactor.
     */
    private Provider<NotLoggedRestaurantPreference> profilePreferences;

    /**
     * Built by LocationPreferencesFactory; the home presenter is its only consumer.
     */
    private Provider<DailyRefreshStore> dailyRefreshStore;

    /**
     * Read only by the new-data interactor.
     */
    private Provider<AppVersionProvider> appVersionProvider;

    /**
     * Only the home presenter takes these offer preferences.
     */
    private Provider<OfferPreferences> offerPreferences;

    /**
     * App data store from the data module, shared by the delivery presenter and the cookie consent
     * presenter.
     */
    private Provider<AppDataStore> appStateStore;

    /**
     * Only the offer detail presenter takes these gaming preferences.
     */
    private Provider<GamingPreferences> gamingPreferences;

    /**
     * The only interactor held as a shared, memoized provider; every other interactor is built per
     * request, but all locator presenters receive this same sorter.
     */
    private Provider<SortRestaurantByDistanceInteractor> sortRestaurantByDistanceInteractor;

    /**
     * A FilterRepository built by SessionPreferencesFactory; only the restaurant locator presenter
     * uses it.
     */
    private Provider<FilterRepository> sessionPreferences;

    /**
     * Locale preferences for the restaurant detail and cookie consent presenters.
     */
    private Provider<LocalePreferences> localePreferences;

    /**
     * Built by PreferencesRepositoryFactory over shared preferences. The get and save interactors
     * for this data both wrap this same instance.
     */
    private Provider<UtmTracker> utmTracker;

    /**
     * Kept as a field because createGeocoder calls the data module at request time, long after
     * initialize has finished.
     */
    private final DataModule dataModule;

    /**
     * Kept because every interactor create method and the favourite offers presenter call module
     * methods on it each time a screen is injected.
     */
    private final InteractorsModule interactorsModule;

    /**
     * Kept for request-time calls: location providers, the register login helper and tooltip
     * presenters are all built from it on demand.
     */
    private final AppModule appModule;

    /**
     * Private, so only the Builder can create a component, and it always does so with all four
     * modules non-null.
     */
    private AppComponentImpl(AppModule appModuleParam, DataModule dataModuleParam,
                             InteractorsModule interactorsModuleParam, PreferencesModule preferencesModuleParam) {
        // The three module fields are set before initialize runs, although initialize itself works
        // only from the parameters.
        this.interactorsModule = interactorsModuleParam;
        this.dataModule = dataModuleParam;
        this.appModule = appModuleParam;
        // Must finish in the constructor. Every create and inject method dereferences provider
        // fields, which would throw NullPointerException before this call.
        initialize(appModuleParam, dataModuleParam, interactorsModuleParam, preferencesModuleParam);
    }

    /**
     * Entry point. Callers must give the builder an app module before build, or build fails.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a new interactor; only the application, bus and API service behind it are
     * shared. The splash, locator, restaurant detail and locator search presenters therefore each
     * hold their own copy.
     */
    private CharacteristicDataInteractor createCharacteristicDataInteractor() {
        return CharacteristicDataInteractorFactory.provideCharacteristicDataInteractor(interactorsModule, application.get(),
                eventBus.get(), mo2oApiService.get());
    }

    /**
     * New per call, for the splash presenter, the products presenter and the deep link handler.
     */
    private ProductDataInteractor createProductDataInteractor() {
        return ProductDataInteractorFactory.provideProductDataInteractor(interactorsModule, application.get(), eventBus.get(),
                mo2oApiService.get());
    }

    /**
     * Unlike the product and allergen interactors, this one takes no application. The splash and
     * nutritional presenters each get their own copy.
     */
    private NutritionalDataInteractor createNutritionalDataInteractor() {
        return NutritionalDataInteractorFactory.provideNutritionalDataInteractor(interactorsModule, eventBus.get(),
                mo2oApiService.get());
    }

    /**
     * New per call; the splash and allergens presenters each receive a separate instance.
     */
    private AllergenDataInteractor createAllergenDataInteractor() {
        return AllergenDataInteractorFactory.provideAllergenDataInteractor(interactorsModule, application.get(), eventBus.get(),
                mo2oApiService.get());
    }

    /**
     * Not cached. Every caller gets a new Geocoder from the data module, so the restaurant data,
     * locator data and address interactors each hold a different one.
     */
    private Geocoder createGeocoder() {
        return GeocoderFactory.provideGeocoder(dataModule, application.get());
    }

    /**
     * Combines Retrofit, both API services and a new Geocoder. It is used by the splash, offers,
     * locator search, older my-data and choose-restaurant presenters.
     */
    private RestaurantDataInteractor createRestaurantDataInteractor() {
        return RestaurantDataInteractorFactory.provideRestaurantDataInteractor(interactorsModule, retrofit.get(), eventBus.get(),
                mo2oApiService.get(), googleApiService.get(), createGeocoder());
    }

    /**
     * Every splash injection gets a new presenter and five new data interactors. The scheduler,
     * cache scheduler, preferences, data source and profile it receives are the shared instances.
     */
    private SplashPresenter createSplashPresenter() {
        return new SplashPresenter(interactorExecutor.get(), createCharacteristicDataInteractor(),
                createProductDataInteractor(), createNutritionalDataInteractor(), createAllergenDataInteractor(), createRestaurantDataInteractor(), progressController.get(), appPreferences.get(),
                configStore.get(), dataSource.get(), profileData.get());
    }

    /**
     * Wraps configStore. The Intersitial presenter and the deep link handler each get their own
     * copy.
     */
    private PromoAvailableInteractor createPromoAvailableInteractor() {
        return PromoAvailableInteractorFactory.providePromoAvailableInteractor(interactorsModule, eventBus.get(),
                configStore.get());
    }

    /**
     * Takes retrofit directly rather than the API service. The Intersitial and plan detail
     * presenters each build a separate one.
     */
    private PlanMcNificoOfferDetailInteractor createPlanMcNificoOfferDetailInteractor() {
        return PlanMcNificoOfferDetailInteractorFactory.providePlanMcNificoOfferDetailInteractor(interactorsModule, application.get(), eventBus.get(), retrofit.get());
    }

    /**
     * New per call for the Intersitial and plan detail presenters.
     */
    private GetTutorialInteractor createGetTutorialInteractor() {
        return GetTutorialInteractorFactory.provideGetTutorialInteractor(interactorsModule, eventBus.get(), mo2oApiService.get());
    }

    /**
     * Receives the shared profile repository. It is built anew for the Intersitial, register,
     * login and both my-data presenters.
     */
    private LoginInteractor createLoginInteractor() {
        return LoginInteractorFactory.provideLoginInteractor(interactorsModule, application.get(), eventBus.get(),
                mo2oApiService.get(), profileData.get());
    }

    /**
     * Needs only the bus and the interactors module.
     */
    private TutorialAvailableInteractor createTutorialAvailableInteractor() {
        return TutorialAvailableInteractorFactory.provideTutorialAvailableInteractor(interactorsModule, eventBus.get());
    }

    /**
     * Assembles five new interactors (promo, plan detail, tutorial fetch, login and tutorial
     * availability) around the shared bus, scheduler, config and profile.
     */
    private IntersitialPresenter createIntersitialPresenter() {
        return new IntersitialPresenter(eventBus.get(), interactorExecutor.get(), configStore.get(), createPromoAvailableInteractor(), createPlanMcNificoOfferDetailInteractor(), createGetTutorialInteractor(), createLoginInteractor(), createTutorialAvailableInteractor(), profileData.get());
    }

    private UpdateTutorialStatusInteractor createUpdateTutorialStatusInteractor() {
        // Built only for the tutorial presenter.
        return UpdateTutorialStatusInteractorFactory.provideUpdateTutorialStatusInteractor(interactorsModule, eventBus.get(), mo2oApiService.get());
    }

    private TutorialPresenter createTutorialPresenter() {
        // Pairs the status-update interactor with the shared profile; the tutorial screen needs
        // nothing else from this component.
        return new TutorialPresenter(interactorExecutor.get(), createUpdateTutorialStatusInteractor(), profileData.get());
    }

    private PlanMcNificoOfferDetailPresenter createPlanMcNificoOfferDetailPresenter() {
        // Uses the same three interactor kinds as the Intersitial presenter (plan detail, tutorial
        // fetch, tutorial availability), but always gets its own instances.
        return new PlanMcNificoOfferDetailPresenter(eventBus.get(), createPlanMcNificoOfferDetailInteractor(), interactorExecutor.get(), configStore.get(), createGetTutorialInteractor(), createTutorialAvailableInteractor(), profileData.get());
    }

    private PlanMcNificoUpdateStatusOfferInteractor createPlanMcNificoUpdateStatusOfferInteractor() {
        // Built only for the exchange presenter.
        return PlanMcNificoUpdateStatusOfferInteractorFactory.providePlanMcNificoUpdateStatusOfferInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private GetQrUniqueCodeInteractor createGetQrUniqueCodeInteractor() {
        // The only consumer of mo2oRetrofit; it also takes the main API service. The exchange and
        // offer detail presenters each build one.
        return GetQrUniqueCodeInteractorFactory.provideGetQrUniqueCodeInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get(), mo2oRetrofit.get());
    }

    private PlanMcNificoOfferPresenter createPlanMcNificoOfferPresenter() {
        // Combines deviceIdProvider with the status-update and QR code interactors.
        return new PlanMcNificoOfferPresenter(eventBus.get(), deviceIdProvider.get(), createPlanMcNificoUpdateStatusOfferInteractor(), createGetQrUniqueCodeInteractor(), interactorExecutor.get(), configStore.get(), profileData.get());
    }

    private PlanMcNificoOfferQrPresenter createPlanMcNificoOfferQrPresenter() {
        // Needs only the bus, so the QR fragment's presenter holds no interactor.
        return new PlanMcNificoOfferQrPresenter(eventBus.get());
    }

    private SessionIdInteractor createSessionIdInteractor() {
        // Bus-only interactor, built for the home and restaurant detail presenters.
        return SessionIdInteractorFactory.provideSessionIdInteractor(interactorsModule, eventBus.get());
    }

    private SetFavoriteBronzeInteractor createSetFavoriteBronzeInteractor() {
        // Built separately for the home, locator and restaurant detail presenters.
        return SetFavoriteBronzeInteractorFactory.provideSetFavoriteBronzeInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private GeofencingInteractor createGeofencingInteractor() {
        // Built only for the home presenter.
        return GeofencingInteractorFactory.provideGeofencingInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private GetProfileInteractor createGetProfileInteractor() {
        // Passes mo2oApiService.get() twice. Because that provider is memoized, both parameter
        // slots receive the same cached object.
        return GetProfileInteractorFactory.provideGetProfileInteractor(interactorsModule, application.get(), eventBus.get(), profileData.get(), mo2oApiService.get(), mo2oApiService.get());
    }

    private UpdateProfileInteractor createUpdateProfileInteractor() {
        // Used by the home, register-optional and both my-data presenters, each with its own
        // instance.
        return UpdateProfileInteractorFactory.provideUpdateProfileInteractor(interactorsModule, application.get(), eventBus.get(), profileData.get(), mo2oApiService.get());
    }

    private GetFavoriteSiteFromBBDDInteractor createGetFavoriteSiteFromBBDDInteractor() {
        // Mixes retrofit with three preference sources: cookiePreferences, profilePreferences and
        // profileData. The home and restaurant detail presenters each build one.
        return GetFavoriteSiteFromBBDDInteractorFactory.provideGetFavoriteSiteFromBBDDInteractor(interactorsModule, retrofit.get(), eventBus.get(), cookiePreferences.get(), profilePreferences.get(), profileData.get());
    }

    private HomePresenter createHomePresenter() {
        // The largest presenter here, with fifteen arguments. Six are new interactors (session id,
        // favourite bronze, geofencing, get profile, update profile, favourite site) and nine are
        // shared services.
        return new HomePresenter(eventBus.get(), interactorExecutor.get(), profileData.get(), configStore.get(), progressController.get(), cachePreferences.get(), profilePreferences.get(), createSessionIdInteractor(), createSetFavoriteBronzeInteractor(), createGeofencingInteractor(), dailyRefreshStore.get(), createGetProfileInteractor(), createUpdateProfileInteractor(), offerPreferences.get(), createGetFavoriteSiteFromBBDDInteractor());
    }

    private NewDataInteractor createNewDataInteractor() {
        // Takes the app version provider alongside the bus and API service.
        return NewDataInteractorFactory.provideNewDataInteractor(interactorsModule, eventBus.get(), appVersionProvider.get(), mo2oApiService.get());
    }

    private NewsPresenter createNewsPresenter() {
        // Goes to the front fragment as its presenter.
        return new NewsPresenter(eventBus.get(), interactorExecutor.get(), profileData.get(), createNewDataInteractor());
    }

    private OfferDataInteractor createOfferDataInteractor() {
        // Takes retrofit and profileData, not the API service.
        return OfferDataInteractorFactory.provideOfferDataInteractor(interactorsModule, eventBus.get(), retrofit.get(), profileData.get());
    }

    private LocationProvider createLocationProvider() {
        // New LocationProvider per call from the app module. The offers, locator, locator search
        // and choose-restaurant presenters each get a separate one.
        return LocationProviderFactory.provideLocationProvider(appModule, application.get());
    }

    private MyMcDonaldsOffersPresenter createOffersPresenter() {
        // Builds the presenter for the offers list fragment; the favourite offers fragment uses
        // the unrelated OffersPresenter built further down.
        return new MyMcDonaldsOffersPresenter(eventBus.get(), interactorExecutor.get(), createOfferDataInteractor(), createRestaurantDataInteractor(), createLocationProvider(), profileData.get(), configStore.get());
    }

    private CategoryDataInteractor createCategoryDataInteractor() {
        // Built only for the main products presenter.
        return CategoryDataInteractorFactory.provideCategoryDataInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private MainProductsPresenter createMainProductsPresenter() {
        // Both ProductsFragment and MainProductsFragment receive a presenter of this kind, each a
        // separate instance.
        return new MainProductsPresenter(eventBus.get(), interactorExecutor.get(), createCategoryDataInteractor(), progressController.get(), profileData.get());
    }

    private ForYouPresenter createForYouPresenter() {
        // Needs only the shared profile.
        return new ForYouPresenter(profileData.get());
    }

    private CheckDeliveryInteractor createCheckDeliveryInteractor() {
        return CheckDeliveryInteractorFactory.provideCheckDeliveryInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private GetUtmDataInteractor createGetUtmDataInteractor() {
        // Reads through the shared utmTracker; the save interactor further down wraps the same
        // instance.
        return GetUtmDataInteractorFactory.provideGetUtmDataInteractor(interactorsModule, eventBus.get(), utmTracker.get());
    }

    private FetchAddressInteractor createFetchAddressInteractor() {
        // Gets its own Geocoder, separate from the one inside any restaurant interactor.
        return FetchAddressInteractorFactory.provideFetchAddressInteractor(interactorsModule, eventBus.get(), createGeocoder());
    }

    private DeliveryPresenter createDeliveryPresenter() {
        // Combines the delivery check, utmTracker data, address lookup and appStateStore with the
        // shared config and profile.
        return new DeliveryPresenter(eventBus.get(), interactorExecutor.get(), createCheckDeliveryInteractor(), configStore.get(), profileData.get(), createGetUtmDataInteractor(), createFetchAddressInteractor(), appStateStore.get());
    }

    private LocalOfferRedemptionInteractor createLocalOfferRedemptionInteractor() {
        return LocalOfferRedemptionInteractorFactory.provideLocalOfferRedemptionInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private RedeemOfferInteractor createRedeemOfferInteractor() {
        // Takes no application, unlike the local redemption interactor.
        return RedeemOfferInteractorFactory.provideRedeemOfferInteractor(interactorsModule, eventBus.get(), mo2oApiService.get());
    }

    private ExchangeOfferByDeviceInteractor createExchangeOfferByDeviceInteractor() {
        return ExchangeOfferByDeviceInteractorFactory.provideExchangeOfferByDeviceInteractor(interactorsModule, eventBus.get(),
                mo2oApiService.get());
    }

    private OfferCodRedeemedBluetoothInteractor createOfferCodRedeemedBluetoothInteractor() {
        return OfferCodRedeemedBluetoothInteractorFactory.provideOfferCodRedeemedBluetoothInteractor(interactorsModule, eventBus.get(),
                mo2oApiService.get());
    }

    private OfferDetailPresenter createOfferDetailPresenter() {
        // Used for both the offer detail item and tie-in item fragments. Each injection gets six
        // new interactors (local redemption, redeem, get profile, exchange by device, QR code,
        // redeemed bluetooth) plus shared gaming preferences.
        return new OfferDetailPresenter(eventBus.get(), interactorExecutor.get(), createLocalOfferRedemptionInteractor(), profileData.get(), createRedeemOfferInteractor(), createGetProfileInteractor(), gamingPreferences.get(), createExchangeOfferByDeviceInteractor(), createGetQrUniqueCodeInteractor(), createOfferCodRedeemedBluetoothInteractor(), configStore.get());
    }

    private SaveUtmDataInteractor createSaveUtmDataInteractor() {
        // Wraps the same utmTracker as the get interactor, so the two work on one instance.
        return SaveUtmDataInteractorFactory.provideSaveUtmDataInteractor(interactorsModule, eventBus.get(), utmTracker.get());
    }

    private RequestGamingUrlInteractor createRequestGamingUrlInteractor() {
        // Built only for the deep link handler.
        return RequestGamingUrlInteractorFactory.provideRequestGamingUrlInteractor(interactorsModule, eventBus.get(),
                mo2oApiService.get());
    }

    private DeepLinkHandler createDeepLinkHandler() {
        // Fills DeeplinkActivity's presenter slot. It combines product data, the promo check, the
        // utmTracker save interactor and the gaming URL request, all new per injection.
        return new DeepLinkHandler(interactorExecutor.get(), createProductDataInteractor(), eventBus.get(), createPromoAvailableInteractor(), profileData.get(), createSaveUtmDataInteractor(), createRequestGamingUrlInteractor());
    }

    private NutritionalPresenter createNutritionalPresenter() {
        // Goes to the product detail page fragment as its presenter.
        return new NutritionalPresenter(eventBus.get(), interactorExecutor.get(),
                createNutritionalDataInteractor());
    }

    private AllergensPresenter createAllergensPresenter() {
        // Also receives the shared cache scheduler, unlike the nutritional presenter.
        return new AllergensPresenter(eventBus.get(), interactorExecutor.get(),
                createAllergenDataInteractor(), progressController.get());
    }

    private ProductsPresenter createProductsPresenter() {
        // Goes to the product selector fragment.
        return new ProductsPresenter(eventBus.get(), interactorExecutor.get(),
                createProductDataInteractor());
    }

    private RestaurantLocatorDataInteractor createRestaurantLocatorDataInteractor() {
        // Same inputs as the restaurant data interactor except that it takes the application
        // instead of retrofit, plus its own Geocoder.
        return RestaurantLocatorDataInteractorFactory.provideRestaurantLocatorDataInteractor(interactorsModule, application.get(),
                eventBus.get(), mo2oApiService.get(), googleApiService.get(), createGeocoder());
    }

    private RestaurantLocatorPresenter createRestaurantLocatorPresenter() {
        // The only presenter given the shared sorter and sessionPreferences. It takes twelve
        // arguments, four of them new per call: locator data, characteristic data, favourite
        // bronze and a location provider.
        return new RestaurantLocatorPresenter(eventBus.get(), interactorExecutor.get(), createRestaurantLocatorDataInteractor(), sortRestaurantByDistanceInteractor.get(), profilePreferences.get(), cachePreferences.get(), sessionPreferences.get(), profileData.get(), progressController.get(), createCharacteristicDataInteractor(), createSetFavoriteBronzeInteractor(), createLocationProvider());
    }

    private SetFavoriteInteractor createSetFavoriteInteractor() {
        // Built separately for the restaurant detail, login and mydata-package presenters.
        return SetFavoriteInteractorFactory.provideSetFavoriteInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private OfferLocalDataInteractor createOfferLocalDataInteractor() {
        // Uses both retrofit and the API service.
        return OfferLocalDataInteractorFactory.provideOfferLocalDataInteractor(interactorsModule, eventBus.get(), retrofit.get(), mo2oApiService.get());
    }

    private RestaurantDetailPresenter createRestaurantDetailPresenter() {
        // Thirteen arguments, including five new interactors and both profilePreferences and
        // cachePreferences.
        return new RestaurantDetailPresenter(eventBus.get(), configStore.get(), profilePreferences.get(), localePreferences.get(), createCharacteristicDataInteractor(), createSessionIdInteractor(), interactorExecutor.get(), profileData.get(), createSetFavoriteInteractor(), createSetFavoriteBronzeInteractor(), cachePreferences.get(), createOfferLocalDataInteractor(), createGetFavoriteSiteFromBBDDInteractor());
    }

    private LocatorSearchPresenter createLocatorSearchPresenter() {
        // Locator search gets its own location provider and restaurant data interactor.
        return new LocatorSearchPresenter(eventBus.get(), interactorExecutor.get(), createCharacteristicDataInteractor(), createLocationProvider(), createRestaurantDataInteractor());
    }

    private McFamilyInteractor createMcFamilyInteractor() {
        return McFamilyInteractorFactory.provideMcFamilyInteractor(interactorsModule, eventBus.get(), mo2oApiService.get());
    }

    private FamilyPresenter createFamilyPresenter() {
        // Goes to FamilyActivity together with the shared cache scheduler.
        return new FamilyPresenter(eventBus.get(), interactorExecutor.get(), progressController.get(), createMcFamilyInteractor(), profileData.get());
    }

    private AlertDeliveryInteractor createAlertDeliveryInteractor() {
        return AlertDeliveryInteractorFactory.provideAlertDeliveryInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private AlertDeliveryUnloggedPresenter createAlertDeliveryUnloggedPresenter() {
        // Its argument order differs from most presenters: the interactor comes first, then the
        // bus.
        return new AlertDeliveryUnloggedPresenter(createAlertDeliveryInteractor(), eventBus.get(), profileData.get(), interactorExecutor.get(), configStore.get());
    }

    private RegisterInteractor createRegisterInteractor() {
        return RegisterInteractorFactory.provideRegisterInteractor(interactorsModule, application.get(), eventBus.get(),
                mo2oApiService.get());
    }

    private RegisterPresenter createRegisterPresenter() {
        // Register also builds a login interactor, so both are new per injection.
        return new RegisterPresenter(eventBus.get(), interactorExecutor.get(), createRegisterInteractor(), createLoginInteractor(), configStore.get());
    }

    private ForgotPasswordInteractor createForgotPasswordInteractor() {
        return ForgotPasswordInteractorFactory.provideForgotPasswordInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private AcceptTermsInteractor createAcceptTermsInteractor() {
        return AcceptTermsInteractorFactory.provideAcceptTermsInteractor(interactorsModule, application.get(), eventBus.get(), mo2oApiService.get());
    }

    private LoginPresenter createLoginPresenter() {
        // Login combines three account interactors (forgot password, accept terms, set favourite)
        // with login itself.
        return new LoginPresenter(eventBus.get(), interactorExecutor.get(), createLoginInteractor(), profilePreferences.get(), createSetFavoriteInteractor(), createForgotPasswordInteractor(), createAcceptTermsInteractor(), profileData.get());
    }

    private MyDataPresenter createMyDataPresenter() {
        // Presenter for the profile-package MyDataActivity; the mydata package has its own
        // presenter, built in createMyDataOtpPresenter.
        return new MyDataPresenter(eventBus.get(), interactorExecutor.get(), createLoginInteractor(), createGetProfileInteractor(), createUpdateProfileInteractor(), profileData.get(), createRestaurantDataInteractor(), configStore.get());
    }

    private RegisterOptionalPresenter createRegisterOptionalPresenter() {
        // Only the update-profile interactor is new; the rest are shared.
        return new RegisterOptionalPresenter(eventBus.get(), interactorExecutor.get(), createUpdateProfileInteractor(), profileData.get(), profilePreferences.get());
    }

    private SaveCookieInDataBaseInteractor createSaveCookieInDataBaseInteractor() {
        // Bus-only interactor, built only for the cookie consent presenter.
        return SaveCookieInDataBaseInteractorFactory.provideSaveCookieInDataBaseInteractor(interactorsModule, eventBus.get());
    }

    private CookieConsentPresenter createCookieConsentPresenter() {
        // Injected into WebViewFragment. It takes both localePreferences and appStateStore, the
        // only presenter besides delivery to get the latter.
        return new CookieConsentPresenter(eventBus.get(), interactorExecutor.get(), profileData.get(), createSaveCookieInDataBaseInteractor(), createGetProfileInteractor(), localePreferences.get(), profilePreferences.get(), configStore.get(), appStateStore.get());
    }

    private UpdateLegalUserInteractor createUpdateLegalUserInteractor() {
        return UpdateLegalUserInteractorFactory.provideUpdateLegalUserInteractor(interactorsModule, eventBus.get(), mo2oApiService.get());
    }

    private WelcomeOnboardingPresenter createWelcomeOnboardingPresenter() {
        // Built for WelcomeOnboardingActivity with a legal-update interactor and a profile fetch.
        return new WelcomeOnboardingPresenter(eventBus.get(), interactorExecutor.get(), createUpdateLegalUserInteractor(), createGetProfileInteractor(), configStore.get());
    }

    private ChooseRestaurantPresenter createChooseRestaurantPresenter() {
        // Reuses createRestaurantDataInteractor, so this screen also gets its own Geocoder.
        return new ChooseRestaurantPresenter(eventBus.get(), interactorExecutor.get(), createRestaurantDataInteractor(), createLocationProvider(), profilePreferences.get());
    }

    /**
     * The My Combo interactors have no module method; each is built here straight from the bus and
     * the API service, new for every presenter.
     */
    private MyComboConfiguratorPresenter createMyComboConfiguratorPresenter() {
        // eventBus.get() and mo2oApiService.get() are each called twice on this line, but both
        // providers are memoized, so the presenter and its save interactor see the same objects.
        return new MyComboConfiguratorPresenter(eventBus.get(), interactorExecutor.get(), new MyComboSaveInteractor(eventBus.get(), mo2oApiService.get()), profileData.get(), deviceIdProvider.get());
    }

    private MyComboNewsPresenter createMyComboNewsPresenter() {
        return new MyComboNewsPresenter(eventBus.get(), interactorExecutor.get(), new MyComboGetNewsInteractor(eventBus.get(), mo2oApiService.get()));
    }

    private MyComboSavedListPresenter createMyComboSavedListPresenter() {
        // The get and remove interactors are separate objects over the same shared bus and API
        // service.
        return new MyComboSavedListPresenter(eventBus.get(), interactorExecutor.get(), new MyComboGetInteractor(eventBus.get(), mo2oApiService.get()), new MyComboRemoveInteractor(eventBus.get(), mo2oApiService.get()), profileData.get(), configStore.get());
    }

    /**
     * The favourite-restaurant interactors come straight from their module methods, new for every
     * presenter.
     */
    private OffersPresenter createFavoriteOffersPresenter() {
        // Calls module methods directly, outside any provider, which is one reason
        // interactorsModule is kept as a field; both interactors are new per call.
        return new OffersPresenter(eventBus.get(), interactorExecutor.get(), interactorsModule.provideRestaurantFavoriteDataInteractor(eventBus.get(), retrofit.get()), interactorsModule.provideOfferLocalFavoriteDataInteractor(eventBus.get(), retrofit.get(), mo2oApiService.get()), profileData.get());
    }

    private MyMcdPresenter createMyMcdPresenter() {
        // Only the get-profile interactor is new; profile, profilePreferences and configStore are
        // shared.
        return new MyMcdPresenter(eventBus.get(), interactorExecutor.get(), createGetProfileInteractor(), profileData.get(), profilePreferences.get(), configStore.get());
    }

    /**
     * Like the My Combo ones, the ticket, kid and photo interactors have no module method and are
     * built here, new for every presenter.
     */
    private AvatarPresenter createAvatarPresenter() {
        // Both avatar fragments call this, so each gets its own presenter and photo interactor.
        return new AvatarPresenter(eventBus.get(), interactorExecutor.get(), new SetPhotoInteractor(eventBus.get(), mo2oApiService.get()), profileData.get());
    }

    private RegisterKidsPresenter createRegisterKidsPresenter() {
        return new RegisterKidsPresenter(eventBus.get(), interactorExecutor.get(), new RegisterKidInteractor(eventBus.get(), mo2oApiService.get()));
    }

    private ScanTicketPresenter createScanTicketPresenter() {
        // Each ticket interactor gets its own new StatusFactory, and the compress interactor needs
        // only the bus.
        return new ScanTicketPresenter(eventBus.get(), interactorExecutor.get(), new CompressLastTicketInteractor(eventBus.get()), new SendTicketScanInteractor(eventBus.get(), mo2oApiService.get(), new StatusFactory()));
    }

    private FormularyTicketPresenter createFormularyTicketPresenter() {
        // The form presenter also receives cookiePreferences directly.
        return new FormularyTicketPresenter(eventBus.get(), interactorExecutor.get(), new SendTicketFormularyInteractor(eventBus.get(), mo2oApiService.get(), new StatusFactory()), cookiePreferences.get());
    }

    private TicketsPresenter createTicketsPresenter() {
        // The list and delete interactors share the bus and API service but nothing else; the list
        // one also reads the shared profile.
        return new TicketsPresenter(eventBus.get(), interactorExecutor.get(), new GetTicketsInteractor(eventBus.get(), mo2oApiService.get(), profileData.get(), new StatusFactory()), new DeleteTicketInteractor(eventBus.get(), mo2oApiService.get()));
    }

    /**
     * Runs once, from the constructor. Each line passes provider objects already stored in earlier
     * fields, so moving a line ahead of a provider it uses would hand null to its factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam,
                            final InteractorsModule interactorsModuleParam, final PreferencesModule preferencesModuleParam) {
        // DoubleCheck memoizes: the first get() runs the wrapped factory, later calls return that
        // same object, and concurrent first calls are locked so only one instance is kept.
        this.application = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));

        // Must follow application, whose provider it captures.
        this.interactorExecutor = DoubleCheck.provider(ApplicationBoundProviderFactory.create(interactorsModuleParam, application));

        // Needs nothing but the data module, yet it must be assigned before the interactor sorter
        // near the end, which captures it.
        this.eventBus = DoubleCheck.provider(BusRegistryFactory.create(dataModuleParam));

        this.retrofit = DoubleCheck.provider(StandardRetrofitFactory.create(dataModuleParam, application));

        // Needs retrofit from the line above; swapping the two would give the service factory a
        // null provider.
        this.mo2oApiService = DoubleCheck.provider(Mo2oApiServiceFactory.create(dataModuleParam, retrofit));

        this.googleApiService = DoubleCheck.provider(GoogleApiServiceFactory.create(dataModuleParam));

        this.progressController = DoubleCheck.provider(CacheSchedulerFactory.create(dataModuleParam, application));

        // Left unwrapped. Each preference wrapper below captures this provider, and the wrappers
        // themselves are memoized.
        this.sharedPreferences = SharedPreferencesFactory.create(preferencesModuleParam, application);

        this.appPreferences = DoubleCheck.provider(AppPreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        this.configStore = DoubleCheck.provider(UserPreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        this.dataSource = DoubleCheck.provider(PreferencesStoreFactory.create(preferencesModuleParam, sharedPreferences));

        // Needs dataSource, so it must come after the preference lines that build dataSource.
        this.profileData = DoubleCheck.provider(UserProfileRepositoryFactory.create(dataModuleParam, dataSource));

        this.cookiePreferences = DoubleCheck.provider(CookiePreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        this.tracker = DoubleCheck.provider(TrackerFactory.create(appModuleParam, application));

        this.oneTrustHelper = DoubleCheck.provider(OneTrustHelperFactory.create(appModuleParam));

        // Takes five providers, so application, profileData, cookiePreferences, tracker and
        // oneTrustHelper must all be assigned before this line.
        this.analyticsTracker = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModuleParam, application, profileData, cookiePreferences, tracker, oneTrustHelper));

        this.deviceIdProvider = DoubleCheck.provider(DeviceIdProviderFactory.create(dataModuleParam, application));

        // A second Retrofit from a different factory, kept apart from retrofit and read only by
        // the QR code interactor.
        this.mo2oRetrofit = DoubleCheck.provider(V3ClrRetrofitFactory.create(dataModuleParam, application));

        this.animationManager = DoubleCheck.provider(PlanMcNificoAnimationManagerFactory.create(appModuleParam, application));

        this.cachePreferences = DoubleCheck.provider(CachePreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        this.profilePreferences = DoubleCheck.provider(ProfilePreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        this.dailyRefreshStore = DoubleCheck.provider(LocationPreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        this.appVersionProvider = DoubleCheck.provider(AppVersionProviderFactory.create(dataModuleParam, application));

        this.offerPreferences = DoubleCheck.provider(OfferPreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        this.appStateStore = DoubleCheck.provider(AppDataStoreFactory.create(dataModuleParam, application));

        this.gamingPreferences = DoubleCheck.provider(GamingPreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        // The only interactor created in initialize; it captures eventBus, assigned earlier.
        this.sortRestaurantByDistanceInteractor = DoubleCheck.provider(SortRestaurantByDistanceInteractorFactory.newInstance(interactorsModuleParam, eventBus));

        this.sessionPreferences = DoubleCheck.provider(SessionPreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        this.localePreferences = DoubleCheck.provider(LocalePreferencesFactory.newInstance(preferencesModuleParam, sharedPreferences));

        // Last provider; nothing later in this method depends on it.
        this.utmTracker = DoubleCheck.provider(PreferencesRepositoryFactory.create(preferencesModuleParam, sharedPreferences));
    }

    /**
     * Each public inject overload only forwards to a private helper and discards the instance that
     * helper returns.
     */
    @Override
    public void inject(SplashActivity activity) {
        injectSplash(activity);
    }

    @Override
    public void inject(IntersitialActivity activity) {
        injectIntersitial(activity);
    }

    @Override
    public void inject(TutorialActivity activity) {
        injectTutorial(activity);
    }

    @Override
    public void inject(PlanMcNificoOfferDetailActivity activity) {
        injectPlanMcNificoOfferDetail(activity);
    }

    @Override
    public void inject(PlanMcNificoOfferExchangeFragment fragment) {
        injectPlanMcNificoOfferExchange(fragment);
    }

    @Override
    public void inject(PlanMcNificoOfferQrFragment fragment) {
        injectPlanMcNificoOfferQr(fragment);
    }

    @Override
    public void inject(HomeActivity activity) {
        injectHome(activity);
    }

    @Override
    public void inject(FrontFragment fragment) {
        injectFront(fragment);
    }

    @Override
    public void inject(MyMcDonaldsOffersFragment fragment) {
        injectMyMcDonaldsOffers(fragment);
    }

    @Override
    public void inject(ProductsFragment fragment) {
        injectProducts(fragment);
    }

    @Override
    public void inject(MainProductsFragment fragment) {
        injectMainProducts(fragment);
    }

    @Override
    public void inject(ForYouFragment fragment) {
        injectForYou(fragment);
    }

    @Override
    public void inject(DeliveryFragment fragment) {
        injectDelivery(fragment);
    }

    @Override
    public void inject(OfferDetailItemFragment fragment) {
        injectOfferDetailItem(fragment);
    }

    @Override
    public void inject(DeeplinkActivity activity) {
        injectDeeplink(activity);
    }

    @Override
    public void inject(ProductDetailPageFragment fragment) {
        injectProductDetailPage(fragment);
    }

    @Override
    public void inject(AllergensFragment fragment) {
        injectAllergens(fragment);
    }

    @Override
    public void inject(ProductSelectorFragment fragment) {
        injectProductSelector(fragment);
    }

    @Override
    public void inject(LocatorMapFragment fragment) {
        injectLocatorMap(fragment);
    }

    @Override
    public void inject(RestaurantDetailActivity activity) {
        injectRestaurantDetail(activity);
    }

    @Override
    public void inject(LocatorFragment fragment) {
        injectLocator(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
        injectSearch(fragment);
    }

    @Override
    public void inject(FamilyActivity activity) {
        injectFamily(activity);
    }

    @Override
    public void inject(AlertDeliveryUnloggedActivity activity) {
        injectAlertDeliveryUnlogged(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectRegister(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLogin(activity);
    }

    @Override
    public void inject(MyDataActivity activity) {
        injectMyData(activity);
    }

    @Override
    public void inject(RegisterOptionalActivity activity) {
        injectRegisterOptional(activity);
    }

    @Override
    public void inject(HappyBirthdayActivity activity) {
        injectHappyBirthday(activity);
    }

    @Override
    public void inject(InvitationCardFragment fragment) {
        injectInvitationCard(fragment);
    }

    @Override
    public void inject(WebViewFragment fragment) {
        injectWebView(fragment);
    }

    /**
     * The lifecycle object is injected the same way as screens, through its own overload.
     */
    @Override
    public void inject(McDLifecycle mcDLifecycle) {
        injectLifecycle(mcDLifecycle);
    }

    @Override
    public void inject(WelcomeOnboardingActivity activity) {
        injectWelcomeOnboarding(activity);
    }

    @Override
    public void inject(OfferDetailActivity activity) {
        injectOfferDetail(activity);
    }

    @Override
    public void inject(ProductDetailActivity activity) {
        injectProductDetail(activity);
    }

    @Override
    public void inject(OffersDetailTabFragment fragment) {
        injectOffersDetailTab(fragment);
    }

    @Override
    public void inject(SearcherActivity activity) {
        injectSearcher(activity);
    }

    /**
     * Every injection gets a new presenter, while the tracker is the shared one; injecting the
     * same activity twice hands it a second, different presenter.
     */
    private SplashActivity injectSplash(SplashActivity instance) {
        SplashActivityMembersInjector.setSplashPresenter(instance, createSplashPresenter());
        SplashActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private IntersitialActivity injectIntersitial(IntersitialActivity instance) {
        // The Intersitial activity gets no tracker, only its presenter.
        IntersitialActivityInjector.injectIntersitialPresenter(instance, createIntersitialPresenter());
        return instance;
    }

    private TutorialActivity injectTutorial(TutorialActivity instance) {
        TutorialActivityMembersInjector.setTutorialPresenter(instance, createTutorialPresenter());
        TutorialActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private PlanMcNificoOfferDetailActivity injectPlanMcNificoOfferDetail(
            PlanMcNificoOfferDetailActivity instance) {
        // The plan detail activity gets a presenter and the shared tracker.
        PlanMcNificoOfferDetailActivity_MembersInjector.setPresenter(instance, createPlanMcNificoOfferDetailPresenter());
        PlanMcNificoOfferDetailActivity_MembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private PlanMcNificoOfferExchangeFragment injectPlanMcNificoOfferExchange(
            PlanMcNificoOfferExchangeFragment instance) {
        PlanMcNificoOfferExchangeFragment_MembersInjector.setPresenter(instance, createPlanMcNificoOfferPresenter());
        // The exchange fragment is the only target of the shared animation manager.
        PlanMcNificoOfferExchangeFragment_MembersInjector.setAnimationManager(instance,
                animationManager.get());
        PlanMcNificoOfferExchangeFragment_MembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private PlanMcNificoOfferQrFragment injectPlanMcNificoOfferQr(
            PlanMcNificoOfferQrFragment instance) {
        // The QR fragment gets only the bus-only presenter.
        PlanMcNificoOfferQrFragmentMembersInjector.injectPresenter(instance, createPlanMcNificoOfferQrPresenter());
        return instance;
    }

    private HomeActivity injectHome(HomeActivity instance) {
        // Home gets three members: a new presenter and the shared tracker and consent helper.
        HomeActivityMembersInjector.setPresenter(instance, createHomePresenter());
        HomeActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        HomeActivityMembersInjector.setOneTrustManager(instance, oneTrustHelper.get());
        return instance;
    }

    private FrontFragment injectFront(FrontFragment instance) {
        // The front fragment's presenter is the news presenter.
        FrontFragmentMembersInjector.setPresenter(instance, createNewsPresenter());
        FrontFragmentMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private MyMcDonaldsOffersFragment injectMyMcDonaldsOffers(MyMcDonaldsOffersFragment instance) {
        // The offers list fragment gets its presenter and the shared tracker.
        MyMcDonaldsOffersFragmentInjector.injectPresenter(instance, createOffersPresenter());
        MyMcDonaldsOffersFragmentInjector.injectMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private ProductsFragment injectProducts(ProductsFragment instance) {
        // ProductsFragment receives the same presenter type as MainProductsFragment below, each a
        // separate instance.
        ProductsFragmentMembersInjector.injectPresenter(instance, createMainProductsPresenter());
        ProductsFragmentMembersInjector.injectTracker(instance, analyticsTracker.get());
        return instance;
    }

    private MainProductsFragment injectMainProducts(MainProductsFragment instance) {
        MainProductsFragmentMembersInjector.injectPresenter(instance, createMainProductsPresenter());
        MainProductsFragmentMembersInjector.injectTracker(instance, analyticsTracker.get());
        return instance;
    }

    private ForYouFragment injectForYou(ForYouFragment instance) {
        // Besides its presenter, for-you gets the consent helper and the tracker.
        ForYouFragmentMembersInjector.setPresenter(instance, createForYouPresenter());
        ForYouFragmentMembersInjector.setOneTrustManager(instance, oneTrustHelper.get());
        ForYouFragmentMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private DeliveryFragment injectDelivery(DeliveryFragment instance) {
        // The delivery fragment gets its presenter and the shared tracker.
        DeliveryFragmentMembersInjector.setPresenter(instance, createDeliveryPresenter());
        DeliveryFragmentMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private OfferDetailItemFragment injectOfferDetailItem(OfferDetailItemFragment instance) {
        OfferDetailItemFragmentInjector.injectPresenter(instance, createOfferDetailPresenter());
        OfferDetailItemFragmentInjector.injectMcdTracker(instance, analyticsTracker.get());
        // Same cookiePreferences instance that the favourite-site interactor and the profile
        // screens receive.
        OfferDetailItemFragmentInjector.injectFavoriteRestaurantSitePreference(instance,
                cookiePreferences.get());
        return instance;
    }

    private DeeplinkActivity injectDeeplink(DeeplinkActivity instance) {
        // The deep link handler fills this activity's presenter slot.
        DeeplinkActivityMembersInjector.injectPresenter(instance, createDeepLinkHandler());
        DeeplinkActivityMembersInjector.injectMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private ProductDetailPageFragment injectProductDetailPage(ProductDetailPageFragment instance) {
        // The product detail page fragment's presenter is the nutritional one.
        ProductDetailPageFragmentMembersInjector.injectPresenter(instance, createNutritionalPresenter());
        ProductDetailPageFragmentMembersInjector.injectTracker(instance, analyticsTracker.get());
        return instance;
    }

    private AllergensFragment injectAllergens(AllergensFragment instance) {
        // The allergens fragment gets no tracker.
        AllergensFragmentMembersInjector.injectPresenter(instance, createAllergensPresenter());
        return instance;
    }

    private ProductSelectorFragment injectProductSelector(ProductSelectorFragment instance) {
        // The product selector fragment gets only its presenter.
        ProductSelectorFragmentMembersInjector.injectPresenter(instance, createProductsPresenter());
        return instance;
    }

    private LocatorMapFragment injectLocatorMap(LocatorMapFragment instance) {
        // The map fragment receives the locator presenter, the only one wired to the shared
        // sorter.
        LocatorMapFragmentInjector.injectPresenter(instance, createRestaurantLocatorPresenter());
        LocatorMapFragmentInjector.injectTracker(instance, analyticsTracker.get());
        return instance;
    }

    private RestaurantDetailActivity injectRestaurantDetail(RestaurantDetailActivity instance) {
        RestaurantDetailActivityMembersInjector.injectPresenter(instance, createRestaurantDetailPresenter());
        RestaurantDetailActivityMembersInjector.injectMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private LocatorFragment injectLocator(LocatorFragment instance) {
        // The locator fragment receives only the tracker and no presenter.
        LocatorFragmentInjector.injectTracker(instance, analyticsTracker.get());
        return instance;
    }

    private SearchFragment injectSearch(SearchFragment instance) {
        // The search fragment gets only the locator search presenter.
        SearchFragmentMembersInjector.setPresenter(instance, createLocatorSearchPresenter());
        return instance;
    }

    private FamilyActivity injectFamily(FamilyActivity instance) {
        // FamilyActivity gets its presenter and the shared tracker.
        FamilyActivityMembersInjector.setPresenter(instance, createFamilyPresenter());
        FamilyActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private AlertDeliveryUnloggedActivity injectAlertDeliveryUnlogged(
            AlertDeliveryUnloggedActivity instance) {
        // The unlogged delivery alert activity gets its presenter and the shared tracker.
        AlertDeliveryUnloggedActivityMembersInjector.setPresenter(instance, createAlertDeliveryUnloggedPresenter());
        AlertDeliveryUnloggedActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private RegisterActivity injectRegister(RegisterActivity instance) {
        RegisterActivityMembersInjector.injectPresenter(instance, createRegisterPresenter());
        // The login helper comes straight from the app module on every injection and is not
        // cached.
        RegisterActivityMembersInjector.injectFacebookLogin(instance,
                FacebookLoginHelperFactory.provideFacebookLoginHelper(appModule));
        RegisterActivityMembersInjector.injectMcdTracker(instance, analyticsTracker.get());
        // The register screen also reads the shared profile repository directly, not only through
        // its presenter.
        RegisterActivityMembersInjector.injectUserDataDelegate(instance, profileData.get());
        // The tooltip presenter is built from the app module per injection, as on the
        // profile-package my-data screen.
        RegisterActivityMembersInjector.injectTooltip(instance, TooltipPresenterFactory.provideTooltipPresenter(appModule));
        RegisterActivityMembersInjector.injectOneTrustManager(instance, oneTrustHelper.get());
        return instance;
    }

    private LoginActivity injectLogin(LoginActivity instance) {
        // The login screen gets its presenter, tracker and consent helper.
        LoginActivityMembersInjector.setPresenter(instance, createLoginPresenter());
        LoginActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        LoginActivityMembersInjector.setOneTrustManager(instance, oneTrustHelper.get());
        return instance;
    }

    private MyDataActivity injectMyData(MyDataActivity instance) {
        // This is the profile-package MyDataActivity; the mydata-package one is injected in
        // injectMyDataOtp.
        MyDataActivityMembersInjector.setPresenter(instance, createMyDataPresenter());
        MyDataActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        MyDataActivityMembersInjector.setTooltip(instance, TooltipPresenterFactory.provideTooltipPresenter(appModule));
        MyDataActivityMembersInjector.setOneTrustManager(instance, oneTrustHelper.get());
        return instance;
    }

    private RegisterOptionalActivity injectRegisterOptional(RegisterOptionalActivity instance) {
        // The register-optional screen gets its presenter and the shared tracker.
        RegisterOptionalMembersInjector.injectPresenter(instance, createRegisterOptionalPresenter());
        RegisterOptionalMembersInjector.injectMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private HappyBirthdayActivity injectHappyBirthday(HappyBirthdayActivity instance) {
        // The birthday activity receives only the tracker.
        HappyBirthdayActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private InvitationCardFragment injectInvitationCard(InvitationCardFragment instance) {
        // The invitation card fragment receives only the tracker.
        InvitationCardFragmentMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private WebViewFragment injectWebView(WebViewFragment instance) {
        // The web view fragment's presenter is the cookie consent presenter.
        WebViewFragmentMembersInjector.injectPresenter(instance, createCookieConsentPresenter());
        WebViewFragmentMembersInjector.injectMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private McDLifecycle injectLifecycle(McDLifecycle instance) {
        // The lifecycle object gets its own get-profile interactor, plus the shared profile and
        // scheduler.
        McDLifecycleInjector.injectProfileInteractor(instance, createGetProfileInteractor());
        McDLifecycleInjector.injectUserDataDelegate(instance, profileData.get());
        McDLifecycleInjector.injectExecutor(instance, interactorExecutor.get());
        return instance;
    }

    private WelcomeOnboardingActivity injectWelcomeOnboarding(WelcomeOnboardingActivity instance) {
        WelcomeOnboardingActivity_MembersInjector.setPresenter(instance, createWelcomeOnboardingPresenter());
        return instance;
    }

    private OfferDetailActivity injectOfferDetail(OfferDetailActivity instance) {
        // The offer detail activity gets only the tracker; its item fragments get the offer
        // presenters.
        OfferDetailActivityInjector.injectMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private ProductDetailActivity injectProductDetail(ProductDetailActivity instance) {
        // The product detail activity gets only the tracker.
        ProductDetailActivityMembersInjector.injectTracker(instance, analyticsTracker.get());
        return instance;
    }

    private OffersDetailTabFragment injectOffersDetailTab(OffersDetailTabFragment instance) {
        // The offers detail tab fragment gets only the tracker.
        OffersDetailTabFragmentInjector.injectMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    private SearcherActivity injectSearcher(SearcherActivity instance) {
        // The searcher activity gets only the tracker.
        SearcherActivityMembersInjector.setMcdTracker(instance, analyticsTracker.get());
        return instance;
    }

    @Override
    public void inject(FavoriteOffersFragment fragment) {
        injectFavoriteOffers(fragment);
    }

    private FavoriteOffersFragment injectFavoriteOffers(FavoriteOffersFragment instance) {
        // The favourite offers fragment gets a presenter whose interactors come straight from
        // module methods.
        FavoriteOffersFragmentMembersInjector.setPresenter(instance, createFavoriteOffersPresenter());
        return instance;
    }

    @Override
    public void inject(ScanRootFragment fragment) {
        injectScanRoot(fragment);
    }

    private ScanRootFragment injectScanRoot(ScanRootFragment instance) {
        // The presenter is built inline from the profile alone, with no create method.
        ScanRootFragmentMembersInjector.setPresenter(instance, new ScanRootPresenter(profileData.get()));
        return instance;
    }

    @Override
    public void inject(OfferDetailTieInItemFragment fragment) {
        injectOfferDetailTieInItem(fragment);
    }

    private OfferDetailTieInItemFragment injectOfferDetailTieInItem(OfferDetailTieInItemFragment instance) {
        // Shares the presenter type, not the instance, with the offer detail item fragment.
        OfferDetailTieInItemFragmentMembersInjector.setPresenter(instance, createOfferDetailPresenter());
        return instance;
    }

    @Override
    public void inject(ChooseRestaurantActivity activity) {
        injectChooseRestaurant(activity);
    }

    private ChooseRestaurantActivity injectChooseRestaurant(ChooseRestaurantActivity instance) {
        // The choose-restaurant activity gets only its presenter.
        ChooseRestaurantActivityMembersInjector.setPresenter(instance, createChooseRestaurantPresenter());
        return instance;
    }

    @Override
    public void inject(MyComboConfiguratorFragment fragment) {
        injectMyComboConfigurator(fragment);
    }

    private MyComboConfiguratorFragment injectMyComboConfigurator(MyComboConfiguratorFragment instance) {
        // The combo configurator fragment gets a presenter with a new save interactor.
        MyComboConfiguratorFragmentMembersInjector.setMyComboConfiguratorPresenter(instance, createMyComboConfiguratorPresenter());
        return instance;
    }

    @Override
    public void inject(MyComboNewsFragment fragment) {
        injectMyComboNews(fragment);
    }

    private MyComboNewsFragment injectMyComboNews(MyComboNewsFragment instance) {
        // The combo news fragment gets a presenter with a new news interactor.
        MyComboNewsFragmentMembersInjector.setPresenter(instance, createMyComboNewsPresenter());
        return instance;
    }

    @Override
    public void inject(MyComboSavedListFragment fragment) {
        injectMyComboSavedList(fragment);
    }

    private MyComboSavedListFragment injectMyComboSavedList(MyComboSavedListFragment instance) {
        // The saved-list fragment gets a presenter with new get and remove interactors.
        MyComboSavedListFragmentMembersInjector.setMyComboSavedListPresenter(instance, createMyComboSavedListPresenter());
        return instance;
    }

    @Override
    public void inject(MyMcDonaldsActivity activity) {
        injectMyMcDonalds(activity);
    }

    private MyMcDonaldsActivity injectMyMcDonalds(MyMcDonaldsActivity instance) {
        // The tracker goes in through the analytics-manager setter, as on the other profile-area
        // screens.
        MyMcDonaldsActivityMembersInjector.setFireBaseAnalyticsManager(instance, analyticsTracker.get());
        MyMcDonaldsActivityMembersInjector.setFavoriteRestaurantSitePreference(instance, cookiePreferences.get());
        // The presenter is built inline from the shared profile and configStore.
        MyMcDonaldsActivityMembersInjector.setMyMcdonaldsPresenter(instance, new MyMcDonaldsPresenter(profileData.get(), configStore.get()));
        return instance;
    }

    @Override
    public void inject(ProfileActivity activity) {
        injectProfile(activity);
    }

    private ProfileActivity injectProfile(ProfileActivity instance) {
        ProfileActivityMembersInjector.setFireBaseAnalyticsManager(instance, analyticsTracker.get());
        ProfileActivityMembersInjector.setFavoriteRestaurantSitePreference(instance, cookiePreferences.get());
        // The profile activity gets a presenter built inline from the bus and profile.
        ProfileActivityMembersInjector.setProfilePresenter(instance, new ProfilePresenter(eventBus.get(), profileData.get()));
        return instance;
    }

    @Override
    public void inject(RegisterKidsActivity activity) {
        injectRegisterKids(activity);
    }

    private RegisterKidsActivity injectRegisterKids(RegisterKidsActivity instance) {
        // The kids registration screen gets a presenter with a new kid interactor and the shared
        // tracker.
        RegisterKidsActivityMembersInjector.setPresenter(instance, createRegisterKidsPresenter());
        RegisterKidsActivityMembersInjector.setFireBaseAnalyticsManager(instance, analyticsTracker.get());
        return instance;
    }

    @Override
    public void inject(MyMcdFragment fragment) {
        injectMyMcd(fragment);
    }

    private MyMcdFragment injectMyMcd(MyMcdFragment instance) {
        // The MyMcd fragment gets its presenter and the shared tracker.
        MyMcdFragmentMembersInjector.setMyMcdPresenter(instance, createMyMcdPresenter());
        MyMcdFragmentMembersInjector.setFireBaseAnalyticsManager(instance, analyticsTracker.get());
        return instance;
    }

    @Override
    public void inject(UserAvatarFragment fragment) {
        injectUserAvatar(fragment);
    }

    /**
     * Overload for the mydata-package MyDataActivity, a different class from the profile-package
     * one imported at the top; fully qualified names keep the two apart.
     */
    @Override
    public void inject(com.ralnotra.android.ui.user.profile.mydata.MyDataActivity activity) {
        injectMyDataOtp(activity);
    }

    @Override
    public void inject(MyDataFragment fragment) {
        injectMyDataFragment(fragment);
    }

    /**
     * The presenter of the "my data" screen with the SMS code check (the mydata package).
     */
    private com.ralnotra.android.ui.user.profile.mydata.MyDataPresenter createMyDataOtpPresenter() {
        // Ten arguments. The two code interactors are built inline with the application, the check
        // one also gets the shared profile, and set-favourite and login are new per call.
        return new com.ralnotra.android.ui.user.profile.mydata.MyDataPresenter(eventBus.get(), interactorExecutor.get(),
                createGetProfileInteractor(), createUpdateProfileInteractor(),
                new SendOtpInteractor(application.get(), eventBus.get(), mo2oApiService.get()),
                new CheckOtpInteractor(application.get(), eventBus.get(), mo2oApiService.get(), profileData.get()),
                createSetFavoriteInteractor(), createLoginInteractor(), profileData.get(), configStore.get());
    }

    private com.ralnotra.android.ui.user.profile.mydata.MyDataActivity injectMyDataOtp(com.ralnotra.android.ui.user.profile.mydata.MyDataActivity instance) {
        // The mydata-package activity gets a presenter, cookiePreferences and the tracker.
        com.ralnotra.android.ui.user.profile.mydata.MyDataActivityMembersInjector.setPresenter(instance, createMyDataOtpPresenter());
        com.ralnotra.android.ui.user.profile.mydata.MyDataActivityMembersInjector.setFavoriteRestaurantSitePreference(instance, cookiePreferences.get());
        com.ralnotra.android.ui.user.profile.mydata.MyDataActivityMembersInjector.setFireBaseAnalyticsManager(instance, analyticsTracker.get());
        return instance;
    }

    private MyDataFragment injectMyDataFragment(MyDataFragment instance) {
        // The fragment and the mydata activity each call the create method separately, so each
        // holds its own presenter and interactors.
        MyDataFragmentMembersInjector.setPresenter(instance, createMyDataOtpPresenter());
        MyDataFragmentMembersInjector.setFavoriteRestaurantSitePreference(instance, cookiePreferences.get());
        MyDataFragmentMembersInjector.setFireBaseAnalyticsManager(instance, analyticsTracker.get());
        return instance;
    }

    private UserAvatarFragment injectUserAvatar(UserAvatarFragment instance) {
        // Uses the same create method as the home avatar fragment, but each gets a separate
        // presenter.
        UserAvatarFragmentMembersInjector.setPresenter(instance, createAvatarPresenter());
        return instance;
    }

    @Override
    public void inject(HomeAvatarFragment fragment) {
        injectHomeAvatar(fragment);
    }

    private HomeAvatarFragment injectHomeAvatar(HomeAvatarFragment instance) {
        // Separate presenter from the user avatar fragment's, built by the same method.
        HomeAvatarFragmentMembersInjector.setPresenter(instance, createAvatarPresenter());
        return instance;
    }

    @Override
    public void inject(ScanTicketFragment fragment) {
        injectScanTicket(fragment);
    }

    private ScanTicketFragment injectScanTicket(ScanTicketFragment instance) {
        // The scan fragment gets its presenter, cookiePreferences and the tracker.
        ScanTicketFragmentMembersInjector.setPresenter(instance, createScanTicketPresenter());
        ScanTicketFragmentMembersInjector.setFavoriteRestaurantSitePreference(instance, cookiePreferences.get());
        ScanTicketFragmentMembersInjector.setFireBaseAnalyticsManager(instance, analyticsTracker.get());
        return instance;
    }

    @Override
    public void inject(FormularyTicketFragment fragment) {
        injectFormularyTicket(fragment);
    }

    private FormularyTicketFragment injectFormularyTicket(FormularyTicketFragment instance) {
        // The ticket form screen gets cookiePreferences both here and inside its presenter, as the
        // same instance.
        FormularyTicketFragmentMembersInjector.setPresenter(instance, createFormularyTicketPresenter());
        FormularyTicketFragmentMembersInjector.setFavoriteRestaurantSitePreference(instance, cookiePreferences.get());
        FormularyTicketFragmentMembersInjector.setFireBaseAnalyticsManager(instance, analyticsTracker.get());
        return instance;
    }

    @Override
    public void inject(MyTicketsFragment fragment) {
        injectMyTickets(fragment);
    }

    private MyTicketsFragment injectMyTickets(MyTicketsFragment instance) {
        // The tickets list fragment gets a presenter with new list and delete interactors.
        MyTicketsFragmentMembersInjector.setPresenter(instance, createTicketsPresenter());
        return instance;
    }

    /**
     * Gives callers outside the inject methods the shared tracker; every call returns the same
     * memoized object.
     */
    @Override
    public AnalyticsTracker analyticsTracker() {
        return analyticsTracker.get();
    }

    /**
     * Only appModule and dataModule can be set. The interactors and preferences modules have no
     * setters, so build always creates them with their no-argument constructors.
     */
    public static final class Builder {
        private AppModule appModule;

        private DataModule dataModule;

        private InteractorsModule interactorsModule;

        private PreferencesModule preferencesModule;

        /**
         * Private, so a builder can only come from AppComponentImpl.builder().
         */
        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null at once with a NullPointerException, so a null module is never stored.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            // Same null rule; if this setter is never called, build creates a default DataModule.
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * May be called more than once, and each call returns a new component with its own shared
         * instances. The default modules are created on the first call and reused afterwards,
         * because the fields stay set.
         */
        public AppComponent build() {
            // Throws if appModule was never set; it is the only module without a default.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (interactorsModule == null) {
                this.interactorsModule = new InteractorsModule();
            }
            if (preferencesModule == null) {
                this.preferencesModule = new PreferencesModule();
            }
            // The modules are passed in the order the private constructor expects: app, data,
            // interactors, preferences.
            return new AppComponentImpl(appModule, dataModule, interactorsModule,
                    preferencesModule);
        }
    }
}
