/*
 * Builds the app's interactor objects for Dagger injection from shared infrastructure: the
 * Application, a BusRegistry, Mo2oApiService, Retrofit instances picked by name, a Geocoder, a
 * Glide RequestManager and the preference wrappers from PreferencesModule. Each provider only
 * passes its parameters to a constructor, and Dagger fills those parameters from other bindings in
 * the same component graph, failing at compile time if one is absent. Providers without a scope
 * annotation build a new interactor on every injection. Only the InteractorScheduler and
 * SortRestaurantByDistanceInteractor are @Singleton, so they are the only ones whose instance, and
 * any state inside it, is shared across injection points.
 */
package com.ralnotra.android.modules;

import android.app.Application;
import android.location.Geocoder;

import com.ralnotra.android.data.GoogleApiService;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.AcceptTermsInteractor;
import com.ralnotra.android.domain.interactor.AlertDeliveryInteractor;
import com.ralnotra.android.domain.interactor.AllergenDataInteractor;
import com.ralnotra.android.domain.interactor.CategoryDataInteractor;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.domain.interactor.CharacteristicsIconInteractor;
import com.ralnotra.android.domain.interactor.CheckDeliveryInteractor;
import com.ralnotra.android.domain.interactor.ExchangeOfferByDeviceInteractor;
import com.ralnotra.android.domain.interactor.ForgotPasswordInteractor;
import com.ralnotra.android.domain.interactor.GeofencingInteractor;
import com.ralnotra.android.domain.interactor.GetFavoriteSiteFromBBDDInteractor;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.GetTutorialInteractor;
import com.ralnotra.android.domain.interactor.LocalOfferRedemptionInteractor;
import com.ralnotra.android.domain.interactor.LocationDataInteractor;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.McFamilyInteractor;
import com.ralnotra.android.domain.interactor.NewDataInteractor;
import com.ralnotra.android.domain.interactor.NutritionalDataInteractor;
import com.ralnotra.android.domain.interactor.OfferDataInteractor;
import com.ralnotra.android.domain.interactor.OfferLocalDataInteractor;
import com.ralnotra.android.domain.interactor.OfferLocalFavoriteDataInteractor;
import com.ralnotra.android.domain.interactor.ProductDataInteractor;
import com.ralnotra.android.domain.interactor.PromoAvailableInteractor;
import com.ralnotra.android.domain.interactor.RedeemOfferInteractor;
import com.ralnotra.android.domain.interactor.RegisterInteractor;
import com.ralnotra.android.domain.interactor.RequestGamingUrlInteractor;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantFavoriteDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantLocatorDataInteractor;
import com.ralnotra.android.domain.interactor.SaveCookieInDataBaseInteractor;
import com.ralnotra.android.domain.interactor.SendNotificationInteractor;
import com.ralnotra.android.domain.interactor.SendVoteInteractor;
import com.ralnotra.android.domain.interactor.SessionIdInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteBronzeInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteInteractor;
import com.ralnotra.android.domain.interactor.SortRestaurantByDistanceInteractor;
import com.ralnotra.android.domain.interactor.TutorialAvailableInteractor;
import com.ralnotra.android.domain.interactor.UpdateProfileInteractor;
import com.ralnotra.android.domain.interactor.UpdateTutorialStatusInteractor;
import com.ralnotra.android.domain.interactor.cod.OfferCodRedeemedBluetoothInteractor;
import com.ralnotra.android.domain.interactor.crazyDays.CrazyDaysOfferDetailInteractor;
import com.ralnotra.android.domain.interactor.crazyDays.CrazyDaysUpdateStatusOfferInteractor;
import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoOfferDetailInteractor;
import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoUpdateStatusOfferInteractor;
import com.ralnotra.android.domain.interactor.promos.christmas_promo.GetLandingInteractor;
import com.ralnotra.android.domain.interactor.qruniquecode.GetQrUniqueCodeInteractor;
import com.ralnotra.android.domain.interactor.user.UpdateLegalUserInteractor;
import com.ralnotra.android.domain.interactor.utmdata.GetUtmDataInteractor;
import com.ralnotra.android.domain.interactor.utmdata.SaveUtmDataInteractor;
import com.ralnotra.android.ui.delivery.FetchAddressInteractor;

import dagger.Module;
import dagger.Provides;

import com.bumptech.glide.RequestManager;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import unnamed.AppVersionProvider;
import unnamed.BusRegistry;
import unnamed.ConfigPreference;
import unnamed.IntegerPreference;
import unnamed.InteractorScheduler;
import unnamed.InteractorSchedulerImpl;
import unnamed.NotLoggedRestaurantPreference;
import unnamed.UserProfileRepository;
import unnamed.UtmTracker;

@Module
public class InteractorsModule {

    /**
     * One scheduler per component, built from the Application, is shared by every class that
     * injects InteractorScheduler. Dagger binds it by the return type InteractorScheduler even
     * though it creates an InteractorSchedulerImpl, so callers that ask for the impl type are not
     * served by this binding.
     */
    @Provides
    @Singleton
    public InteractorScheduler provideApplicationHelper(Application application) {
        return new InteractorSchedulerImpl(application);
    }

    /**
     * Unscoped, like most providers here: each injection gets a fresh CategoryDataInteractor,
     * while the BusRegistry and Mo2oApiService passed in are whatever the graph binds for those
     * types, which may be shared.
     */
    @Provides
    public CategoryDataInteractor provideCategoryDataInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new CategoryDataInteractor(application, busRegistry, api);
    }

    @Provides
    public ProductDataInteractor provideProductDataInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new ProductDataInteractor(application, busRegistry, api);
    }

    @Provides
    public CharacteristicDataInteractor provideCharacteristicDataInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new CharacteristicDataInteractor(application, busRegistry, api);
    }

    /**
     * NewDataInteractor is one of the few API-backed interactors that take an AppVersionProvider
     * rather than the Application.
     */
    @Provides
    public NewDataInteractor provideNewDataInteractor(BusRegistry busRegistry, AppVersionProvider appVersionProvider, Mo2oApiService api) {
        return new NewDataInteractor(busRegistry, appVersionProvider, api);
    }

    /**
     * Draws on both API services, the Retrofit bound under "standard" and a Geocoder. The
     * qualifier must match a Retrofit binding with exactly that name, or the graph will not
     * compile.
     */
    @Provides
    public RestaurantDataInteractor provideRestaurantDataInteractor(@Named("standard") Retrofit retrofit, BusRegistry busRegistry, Mo2oApiService mo2oApiService, GoogleApiService googleApiService, Geocoder geocoder) {
        return new RestaurantDataInteractor(retrofit, busRegistry, mo2oApiService, googleApiService, geocoder);
    }

    /**
     * Same collaborators as the restaurant data interactor above, except that it takes the
     * Application instead of a Retrofit.
     */
    @Provides
    public RestaurantLocatorDataInteractor provideRestaurantLocatorDataInteractor(Application application, BusRegistry busRegistry, Mo2oApiService mo2oApiService, GoogleApiService googleApiService, Geocoder geocoder) {
        return new RestaurantLocatorDataInteractor(application, busRegistry, mo2oApiService, googleApiService, geocoder);
    }

    /**
     * Dagger matches parameters by type and qualifier, so the provider's parameter order is free.
     * The constructor, though, takes the Retrofit first, and swapping the arguments here would not
     * compile because the types differ.
     */
    @Provides
    public RestaurantFavoriteDataInteractor provideRestaurantFavoriteDataInteractor(BusRegistry busRegistry, @Named("standard") Retrofit retrofit) {
        return new RestaurantFavoriteDataInteractor(retrofit, busRegistry);
    }

    @Provides
    @Singleton
    public SortRestaurantByDistanceInteractor provideSortRestaurantByDistanceInteractor(BusRegistry busRegistry) {
        return new SortRestaurantByDistanceInteractor(busRegistry);
    }

    @Provides
    public LocationDataInteractor provideLocationDataInteractor(BusRegistry busRegistry) {
        return new LocationDataInteractor(busRegistry);
    }

    /**
     * UserProfileRepository is passed here and to the login, profile, profile-update and
     * favourite-site interactors, so all of them work with whatever instance the graph binds for
     * that type.
     */
    @Provides
    public OfferDataInteractor provideOfferDataInteractor(BusRegistry busRegistry, @Named("standard") Retrofit retrofit, UserProfileRepository userProfileRepository) {
        return new OfferDataInteractor(busRegistry, retrofit, userProfileRepository);
    }

    /**
     * As with the favourite offer provider below, the constructor order is Retrofit, bus, API
     * service, which differs from the parameter order.
     */
    @Provides
    public OfferLocalDataInteractor provideOfferLocalDataInteractor(BusRegistry busRegistry, @Named("standard") Retrofit retrofit, Mo2oApiService api) {
        return new OfferLocalDataInteractor(retrofit, busRegistry, api);
    }

    @Provides
    public OfferLocalFavoriteDataInteractor provideOfferLocalFavoriteDataInteractor(BusRegistry busRegistry, @Named("standard") Retrofit retrofit, Mo2oApiService mo2oService) {
        return new OfferLocalFavoriteDataInteractor(retrofit, busRegistry, mo2oService);
    }

    @Provides
    public LoginInteractor provideLoginInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api, UserProfileRepository userProfileRepository) {
        return new LoginInteractor(application, busRegistry, api, userProfileRepository);
    }

    /**
     * Only the first Mo2oApiService parameter is passed to the constructor. Both parameters carry
     * no qualifier, so Dagger supplies them from the same Mo2oApiService binding.
     */
    @Provides
    public GetProfileInteractor provideGetProfileInteractor(Application application, BusRegistry busRegistry, UserProfileRepository userProfileRepository, Mo2oApiService mo2oApiService, Mo2oApiService mo2oServiceCache) {
        return new GetProfileInteractor(application, busRegistry, userProfileRepository, mo2oApiService);
    }

    @Provides
    public RegisterInteractor provideRegisterInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new RegisterInteractor(application, busRegistry, api);
    }

    @Provides
    public UpdateProfileInteractor provideUpdateProfileInteractor(Application application, BusRegistry busRegistry, UserProfileRepository userProfileRepository, Mo2oApiService api) {
        return new UpdateProfileInteractor(application, busRegistry, userProfileRepository, api);
    }

    @Provides
    public NutritionalDataInteractor provideNutritionalDataInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new NutritionalDataInteractor(busRegistry, api);
    }

    @Provides
    public AllergenDataInteractor provideAllergenDataInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new AllergenDataInteractor(application, busRegistry, api);
    }

    @Provides
    public LocalOfferRedemptionInteractor provideLocalOfferRedemptionInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new LocalOfferRedemptionInteractor(application, busRegistry, api);
    }

    @Provides
    public PromoAvailableInteractor providePromoAvailableInteractor(BusRegistry busRegistry, ConfigPreference configPreference) {
        return new PromoAvailableInteractor(busRegistry, configPreference);
    }

    @Provides
    public SendVoteInteractor provideSendVoteInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new SendVoteInteractor(busRegistry, api);
    }

    @Provides
    public SetFavoriteInteractor provideSetFavoriteInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new SetFavoriteInteractor(application, busRegistry, api);
    }

    @Provides
    public SetFavoriteBronzeInteractor provideSetFavoriteBronzeInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new SetFavoriteBronzeInteractor(application, busRegistry, api);
    }

    @Provides
    public GetLandingInteractor provideGetLandingInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new GetLandingInteractor(application, busRegistry, api);
    }

    @Provides
    public AcceptTermsInteractor provideAcceptTermsInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new AcceptTermsInteractor(application, busRegistry, api);
    }

    @Provides
    public ForgotPasswordInteractor provideForgotPasswordInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new ForgotPasswordInteractor(application, busRegistry, api);
    }

    /**
     * The offer-detail interactors here and for PlanMcNifico take the "standard" Retrofit, while
     * their update-status counterparts use Mo2oApiService.
     */
    @Provides
    public CrazyDaysOfferDetailInteractor provideCrazyDaysOfferDetailInteractor(Application application, BusRegistry busRegistry, @Named("standard") Retrofit retrofit) {
        return new CrazyDaysOfferDetailInteractor(application, busRegistry, retrofit);
    }

    @Provides
    public CrazyDaysUpdateStatusOfferInteractor provideCrazyDaysUpdateStatusOfferInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new CrazyDaysUpdateStatusOfferInteractor(application, busRegistry, api);
    }

    @Provides
    public PlanMcNificoUpdateStatusOfferInteractor providePlanMcNificoUpdateStatusOfferInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new PlanMcNificoUpdateStatusOfferInteractor(application, busRegistry, api);
    }

    /**
     * RequestManager is Glide's image-loading handle, so this interactor gets its icons through
     * Glide rather than through the API services.
     */
    @Provides
    public CharacteristicsIconInteractor provideCharacteristicsIconInteractor(RequestManager requestManager, BusRegistry busRegistry) {
        return new CharacteristicsIconInteractor(requestManager, busRegistry);
    }

    @Provides
    public CheckDeliveryInteractor provideCheckDeliveryInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new CheckDeliveryInteractor(application, busRegistry, api);
    }

    @Provides
    public AlertDeliveryInteractor provideAlertDeliveryInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new AlertDeliveryInteractor(application, busRegistry, api);
    }

    @Provides
    public GeofencingInteractor provideGeofencingInteractor(Application application, BusRegistry busRegistry, Mo2oApiService api) {
        return new GeofencingInteractor(application, busRegistry, api);
    }

    @Provides
    public SendNotificationInteractor provideSendNotificationInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new SendNotificationInteractor(busRegistry, api);
    }

    @Provides
    public RedeemOfferInteractor provideRedeemOfferInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new RedeemOfferInteractor(busRegistry, api);
    }

    @Provides
    public ExchangeOfferByDeviceInteractor provideExchangeOfferByDeviceInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new ExchangeOfferByDeviceInteractor(busRegistry, api);
    }

    @Provides
    public UpdateLegalUserInteractor provideUpdateLegalUserInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new UpdateLegalUserInteractor(busRegistry, api);
    }

    @Provides
    public McFamilyInteractor provideMcFamilyInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new McFamilyInteractor(busRegistry, api);
    }

    @Provides
    public PlanMcNificoOfferDetailInteractor providePlanMcNificoOfferDetailInteractor(Application application, BusRegistry busRegistry, @Named("standard") Retrofit retrofit) {
        return new PlanMcNificoOfferDetailInteractor(application, busRegistry, retrofit);
    }

    /**
     * The only provider that asks for the Retrofit qualified "v3-Clr". It also takes
     * Mo2oApiService, so the interactor can reach both the usual API service and the separately
     * configured Retrofit.
     */
    @Provides
    public GetQrUniqueCodeInteractor provideGetQrUniqueCodeInteractor(Application application, BusRegistry busRegistry, Mo2oApiService mo2oApiService, @Named("v3-Clr") Retrofit retrofit) {
        return new GetQrUniqueCodeInteractor(application, busRegistry, mo2oApiService, retrofit);
    }

    @Provides
    public SessionIdInteractor provideSessionIdInteractor(BusRegistry busRegistry) {
        return new SessionIdInteractor(busRegistry);
    }

    @Provides
    public SaveCookieInDataBaseInteractor provideSaveCookieInDataBaseInteractor(BusRegistry busRegistry) {
        return new SaveCookieInDataBaseInteractor(busRegistry);
    }

    @Provides
    public GetFavoriteSiteFromBBDDInteractor provideGetFavoriteSiteFromBBDDInteractor(@Named("standard") Retrofit retrofit, BusRegistry busRegistry, IntegerPreference favoriteRestaurantSitePreference, NotLoggedRestaurantPreference sessionDataPreference, UserProfileRepository userProfileRepository) {
        return new GetFavoriteSiteFromBBDDInteractor(retrofit, busRegistry, favoriteRestaurantSitePreference, sessionDataPreference, userProfileRepository);
    }

    @Provides
    public GetTutorialInteractor provideGetTutorialInteractor(BusRegistry busRegistry, Mo2oApiService mo2oService) {
        return new GetTutorialInteractor(busRegistry, mo2oService);
    }

    /**
     * TutorialAvailableInteractor takes only the bus, unlike GetTutorialInteractor and
     * UpdateTutorialStatusInteractor, which also take the API service.
     */
    @Provides
    public TutorialAvailableInteractor provideTutorialAvailableInteractor(BusRegistry busRegistry) {
        return new TutorialAvailableInteractor(busRegistry);
    }

    @Provides
    public UpdateTutorialStatusInteractor provideUpdateTutorialStatusInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new UpdateTutorialStatusInteractor(busRegistry, api);
    }

    @Provides
    public OfferCodRedeemedBluetoothInteractor provideOfferCodRedeemedBluetoothInteractor(BusRegistry busRegistry, Mo2oApiService api) {
        return new OfferCodRedeemedBluetoothInteractor(busRegistry, api);
    }

    /**
     * Uses the same Geocoder binding that the restaurant interactors receive.
     */
    @Provides
    public FetchAddressInteractor provideFetchAddressInteractor(BusRegistry busRegistry, Geocoder geocoder) {
        return new FetchAddressInteractor(busRegistry, geocoder);
    }

    @Provides
    public SaveUtmDataInteractor provideSaveUtmDataInteractor(BusRegistry busRegistry, UtmTracker utmTracker) {
        return new SaveUtmDataInteractor(busRegistry, utmTracker);
    }

    @Provides
    public GetUtmDataInteractor provideGetUtmDataInteractor(BusRegistry busRegistry, UtmTracker utmTracker) {
        return new GetUtmDataInteractor(busRegistry, utmTracker);
    }

    @Provides
    public RequestGamingUrlInteractor provideRequestGamingUrlInteractor(BusRegistry busRegistry, Mo2oApiService mo2oApiService) {
        return new RequestGamingUrlInteractor(busRegistry, mo2oApiService);
    }
}
