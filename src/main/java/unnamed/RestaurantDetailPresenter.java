/*
 * Presents one restaurant's detail screen. It reads the restaurant from fragment arguments, picks
 * the action area, loads characteristics and offers, and toggles the favorite restaurant. Work is
 * submitted to interactors through InteractorScheduler, and results come back as event-bus events
 * handled on the main thread, so they arrive only after register. setView, setContext and
 * readArguments must run before most calls, because those calls dereference view, context and
 * restaurant. Offers are split by loyalty level into three shared lists that later build the
 * offer-detail list, and the isFavorite flag links checkIfFavorite, the favorite requests and the
 * result handlers that flip it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserProfileData.LoyaltyType;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.domain.interactor.GetFavoriteSiteFromBBDDInteractor;
import com.ralnotra.android.domain.interactor.OfferLocalDataInteractor;
import com.ralnotra.android.domain.interactor.SessionIdInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteBronzeInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.daltetra.mcmsdk.datamodel.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RestaurantDetailPresenter {

    private BusRegistry eventBus;

    private ConfigPreference configStore;
    private NotLoggedRestaurantPreference favoriteSiteStore;
    private LocalePreferences preferenceStore;
    private CharacteristicDataInteractor characteristicsInteractor;
    private SessionIdInteractor sessionIdInteractor;
    private InteractorScheduler interactorRunner;
    private UserProfileRepository userSession;
    private SetFavoriteInteractor setFavoriteInteractor;
    private SetFavoriteBronzeInteractor setFavoriteBronzeInteractor;
    private OfferLocalDataInteractor offerLocalInteractor;

    private RestaurantData restaurant;
    private RestaurantDetailView view;
    private Context context;
    /**
     * Favorite restaurant id read by checkIfFavorite, from the local store for logged-out users or
     * from the profile for logged-in users.
     */
    private int favoriteSiteId;
    /**
     * Current favorite state: updateFavorite uses it to choose between clearing and setting the
     * favorite, and only a successful result handler flips it, so checkIfFavorite should run
     * before the first click.
     */
    private boolean isFavorite = false;
    private LoginStateRepository favoriteFlagStore;
    private String searchQuery;
    /**
     * Section name sent to the local offers interactor with every offers request.
     */
    private final String restaurantsKey = "RESTAURANTS";
    /**
     * Last values read from the profile; isLoyaltyMember and isUserRegistered return them
     * unchanged when no profile is stored, and both start false.
     */
    private boolean loyaltyMember = false;
    private boolean registered = false;
    /**
     * The Offers.
     */
    private ArrayList<OfferData> offers;
    /**
     * Each filterOffersByLoyalty call overwrites these three lists, and getOffersForLoyalty reads
     * them, so they hold the last split and are null before the first one.
     */
    private ArrayList<OfferData> bronzeOffers;
    private ArrayList<OfferData> silverOffers;
    private ArrayList<OfferData> goldOffers;

    /**
     * Set from the KEY_FROM_REGISTER argument; when true, showLoginPrompt stays silent.
     */
    private boolean fromRegister = false;
    private GetFavoriteSiteFromBBDDInteractor getFavoriteSiteInteractor;

    @Inject
    public RestaurantDetailPresenter(BusRegistry eventBus, ConfigPreference configStore,
            NotLoggedRestaurantPreference favoriteSiteStore,
            LocalePreferences preferenceStore,
            CharacteristicDataInteractor characteristicsInteractor,
            SessionIdInteractor sessionIdInteractor,
            InteractorScheduler interactorRunner,
            UserProfileRepository userSession,
            SetFavoriteInteractor setFavoriteInteractor,
            SetFavoriteBronzeInteractor setFavoriteBronzeInteractor,
            LoginStateRepository favoriteFlagStore,
            OfferLocalDataInteractor offerLocalInteractor,
            GetFavoriteSiteFromBBDDInteractor getFavoriteSiteFromBBDDInteractor) {
        this.eventBus = eventBus;
        this.favoriteSiteStore = favoriteSiteStore;
        this.characteristicsInteractor = characteristicsInteractor;
        this.sessionIdInteractor = sessionIdInteractor;
        this.interactorRunner = interactorRunner;
        this.userSession = userSession;
        this.setFavoriteInteractor = setFavoriteInteractor;
        this.configStore = configStore;
        this.setFavoriteBronzeInteractor = setFavoriteBronzeInteractor;
        this.favoriteFlagStore = favoriteFlagStore;
        this.offerLocalInteractor = offerLocalInteractor;
        this.preferenceStore = preferenceStore;
        this.getFavoriteSiteInteractor = getFavoriteSiteFromBBDDInteractor;
    }

    public void setView(RestaurantDetailView view) {
        this.view = view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Needs restaurant already set by readArguments; the result arrives through the
     * CharacteristicsEvent handler.
     */
    public void loadCharacteristics() {
        characteristicsInteractor.setRestaurantId(restaurant.getRestaurantId());
        interactorRunner.submitAll(characteristicsInteractor);
    }

    /**
     * The spinner is hidden by onOffersLocalEvent or by the ErrorEvent handler.
     */
    public void loadOffers() {
        view.showLoading();
        // All four inputs are set on the shared interactor before it is submitted, so the request
        // carries this restaurant, the current login state and the view's session id as the device
        // id.
        offerLocalInteractor.setSectionName(restaurantsKey);
        offerLocalInteractor.setUserLogged(userSession.isLoggedIn());
        offerLocalInteractor.setRestaurantId(restaurant.getRestaurantId());
        offerLocalInteractor.setDeviceId(view.getSessionId());
        interactorRunner.submitAll(offerLocalInteractor);
    }

    /**
     * Both register and unregister check isRegistered first, so repeated calls do nothing extra.
     */
    public void register() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregister() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Without a KEY_DATA entry, restaurant starts as an empty RestaurantData; a non-null bundle
     * then replaces it with the KEY_DATA parcelable, shows it, picks the action area and reads
     * fromRegister.
     */
    public void readArguments(Bundle bundle) {
        if (bundle == null || !bundle.containsKey("KEY_DATA")) {
            restaurant = new RestaurantData();
        }

        if (bundle != null) {
            restaurant = bundle.getParcelable("KEY_DATA");
            // The restaurant is shown before updateViewState, which reads its id to choose the
            // action area.
            view.showRestaurant(restaurant);
            updateViewState();
            fromRegister = bundle.getBoolean("KEY_FROM_REGISTER");
        }
    }

    /**
     * Three outcomes: a restaurant that SessionHelper finds in the config, with a logged-in user
     * whose push is enabled, shows offer actions; a found restaurant otherwise shows the register
     * prompt; any other restaurant shows not-served.
     */
    private void updateViewState() {
        if (SessionHelper.containsRestaurant(restaurant.getRestaurantId(), configStore)) {
            if (userSession.isLoggedIn() && userSession.loadProfile().isPushEnabled()) {
                view.showOfferActions();
            } else {
                view.showRegisterPrompt();
            }
        } else {
            view.showNotServed();
        }
    }

    public void callRestaurant() {
        // The value from getOpeningHours is passed to showPhone, and only when it is neither null
        // nor empty.
        String phone = restaurant.getOpeningHours();
        if (!TextUtils.isEmpty(phone)) {
            view.showPhone(phone);
        }
    }

    public void openDirections(UserData user) {
        // The source is the user's coordinates and the destination is the restaurant's, each
        // written as latitude then longitude with %s; the restaurant id text goes to the view with
        // the URL.
        String url = String.format("http://maps.google.com/maps?saddr=%s,%s&daddr=%s,%s",
                user.getLatitude(), user.getLongitude(),
                restaurant.getLatitude(), restaurant.getLongitude());
        view.showMap(url, restaurant.getRestaurantIdText());
    }

    public void shareRestaurant() {
        ConfigData config = getConfig();
        String message;
        // A non-empty store-address template from the config is used with every occurrence of the
        // name macro and address macro replaced by this restaurant's values; otherwise the share
        // resource is formatted with name then address, and both paths need setContext.
        if (config != null && config.getStoreAddress() != null && !config.getStoreAddress()
                .equalsIgnoreCase("")) {
            message = config.getStoreAddress()
                    .replace(context.getString(R.string.macro_name_restaurant),
                            restaurant.getName()).replace(
                            context.getString(R.string.macro_dir_restaurant),
                            restaurant.getAddress());
        } else {
            message = String.format(context.getString(
                    R.string.locator_restaurant_detail_share_text), restaurant.getName(),
                    restaurant.getAddress());
        }
        view.showShareText(message);
    }

    private ConfigData getConfig() {
        // Returns null when no config store was injected, so shareRestaurant falls back to the
        // default share text.
        if (configStore == null) {
            return null;
        }
        return configStore.load();
    }

    public void checkIfFavorite() {
        if (!userSession.isLoggedIn()) {
            favoriteSiteId = favoriteSiteStore.load().getRestaurantId();
        } else {
            favoriteSiteId = userSession.getRestaurantProfile().getRestaurantNumber();
        }
        // The restaurant id is compared with equals against the boxed favoriteSiteId, then the
        // view gets the matching favorite or not-favorite state.
        isFavorite = restaurant.getRestaurantId().equals(favoriteSiteId);
        if (isFavorite) {
            view.showFavoriteState();
        } else {
            view.showNotFavoriteState();
        }
    }

    public void onFavoriteClick() {
        updateFavorite();
    }

    /**
     * An existing favorite is cleared by sending a null id, otherwise this restaurant's id text is
     * sent; logged-out requests also carry the device id, and the spinner shown here is hidden by
     * the result or ErrorEvent handlers.
     */
    private void updateFavorite() {
        view.showLoading();
        if (userSession.isLoggedIn()) {
            if (isFavorite) {
                setFavoriteInteractor.setId(null);
            } else {
                setFavoriteInteractor.setId(restaurant.getRestaurantIdText());
            }
            interactorRunner.submitAll(setFavoriteInteractor);
        } else {
            DeviceIdProvider deviceIdProvider = new DeviceIdProvider(context);
            if (isFavorite) {
                setFavoriteBronzeInteractor.setIds(null, deviceIdProvider.getDeviceId());
            } else {
                setFavoriteBronzeInteractor.setIds(restaurant.getRestaurantIdText(),
                        deviceIdProvider.getDeviceId());
            }
            interactorRunner.submitAll(setFavoriteBronzeInteractor);
        }
    }

    public void showLoginPrompt() {
        // Prompts only logged-out users who did not arrive from registration.
        if (!userSession.isLoggedIn()) {
            if (!fromRegister) {
                view.showLoginRequired();
            }
        }
    }

    /**
     * Unlike updateFavorite, this method and onSiteSelectionConfirmed always set this restaurant
     * as favorite, never clear it, and leave isFavorite untouched.
     */
    public void onFavoriteSiteRequested() {
        view.showLoading();
        setFavoriteInteractor.setId(restaurant.getRestaurantIdText());
        interactorRunner.submitAll(setFavoriteInteractor);
    }

    public void onSiteSelectionConfirmed() {
        // The view is told the site was set before the request is even submitted.
        view.showFavoriteSiteSet();
        setFavoriteInteractor.setId(restaurant.getRestaurantIdText());
        interactorRunner.submitAll(setFavoriteInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CharacteristicsEvent event) {
        List<CharacteristicData> data = (List<CharacteristicData>) event.getData();
        view.showCharacteristics(data);
    }

    /**
     * Receives the result of changing the favorite restaurant of a logged-in user.
     *
     * @param event The event to handle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaymentResult event) {
        // The profile change and the message are chosen from the old isFavorite, which flips only
        // afterwards; a failed result changes nothing but hiding the spinner.
        if (event.isSuccess()) {
            UserProfileData userProfile = userSession.loadProfile();
            if (isFavorite) {
                // Removal adds an empty UserProfileRestaurantData to the profile, while adding
                // stores this restaurant's id text with 0.
                userProfile.addRestaurant(new UserProfileRestaurantData());
                view.showRemovedAsFavorite();
                String message = restaurant.getName() + " ya no es favorito";
                view.showUnfavoriteMessage(message);

            } else {
                userProfile.addRestaurant(
                        new UserProfileRestaurantData(restaurant.getRestaurantIdText(), 0));
                view.showAddedAsFavorite();
                String message = restaurant.getName() + " ahora es tu restaurante favorito";
                view.showFavoriteMessage(message);
            }
            isFavorite = !isFavorite;
            // The profile is saved after the flip, then the favorite site is fetched again.
            userSession.saveProfile(userProfile);

            interactorRunner.submitAll(getFavoriteSiteInteractor);
        }
        view.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressResult event) {
        // Same toggle as the PaymentResult handler, but kept in the local favorite-site store that
        // checkIfFavorite reads for logged-out users; removal saves an empty RestaurantData.
        if (event.isSuccess()) {
            if (isFavorite) {
                favoriteSiteStore.save(new RestaurantData());
                view.showRemovedAsFavorite();
                String message = restaurant.getName() + " ya no es favorito";
                view.showUnfavoriteMessage(message);

            } else {
                favoriteSiteStore.save(
                        new RestaurantData(restaurant.getRestaurantId(), restaurant.getName()));
                // Only the adding branch sets the favorite flag store to true; removal leaves it
                // as it is.
                favoriteFlagStore.save(true);
                view.showAddedAsFavorite();
                String message = restaurant.getName() + " ahora es tu restaurante favorito";
                view.showFavoriteMessage(message);
            }
            isFavorite = !isFavorite;
            interactorRunner.submitAll(getFavoriteSiteInteractor);
        }
        view.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexEvent event) {

    }

    /**
     * Receives an event that a offers have been fetched.
     *
     * @param offersEvent The category event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffersLocalEvent(OffersByCategoryResult offersEvent) {
        // The spinner from loadOffers is hidden before the offers are applied, even when the event
        // carries no map.
        view.hideLoading();
        applyOffers(offersEvent);
    }

    private void applyOffers(OffersByCategoryResult offersEvent) {
        // A null map keeps the offers field from any earlier result.
        if (offersEvent.getOffersByCategory() == null) {
            return;
        }
        HashMap<String, ArrayList<OfferData>> offers = new HashMap<>(
                offersEvent.getOffersByCategory());
        // Offers are keyed by the restaurant id as a string, for example id 42 reads key "42"; a
        // missing key makes offers null, and then nothing is shown.
        this.offers = offers.get(String.valueOf(restaurant.getRestaurantId()));
        // Offers are linked to this restaurant and flagged only when the restaurant has a name.
        if (restaurant.getName() != null && this.offers != null) {
            for (OfferData offer : this.offers) {
                offer.setRestaurant(restaurant);
                offer.setFlagged(true);
            }
        }
        showOffers(restaurant, this.offers);
    }

    private void showOffers(RestaurantData restaurant, ArrayList<OfferData> offers) {
        // Null or empty offers return without updating the view.
        if (restaurant == null || offers == null || offers.size() <= 0) {
            return;
        }
        ArrayList<OfferData> offersUnlocked = offers;
        offersUnlocked = filterOffersByLoyalty(getLoyaltyType(), offersUnlocked);
        this.view.showOffers(offersUnlocked);
    }

    /**
     * Re-splits the offers by level into the three shared fields on every call, then orders them
     * by the given level: SILVER and GOLD get gold, silver, bronze; BRONZE marks silver and gold
     * offers as favorite and orders bronze, silver, gold; any other value gives an empty list.
     */
    private ArrayList<OfferData> filterOffersByLoyalty(LoyaltyType loyaltyType,
            ArrayList<OfferData> offers) {
        ArrayList<OfferData> offersFiltered = new ArrayList<>();
        bronzeOffers = OfferData.filterByLoyaltyType(LoyaltyType.BRONZE, offers);
        silverOffers = OfferData.filterByLoyaltyType(LoyaltyType.SILVER, offers);
        goldOffers = OfferData.filterByLoyaltyType(LoyaltyType.GOLD, offers);
        switch (loyaltyType) {
            case SILVER:
            case GOLD:
                offersFiltered.addAll(goldOffers);
                offersFiltered.addAll(silverOffers);
                offersFiltered.addAll(bronzeOffers);
                break;
            case BRONZE:
                unlockGoldOffers();
                unlockSilverOffers();
                offersFiltered.addAll(bronzeOffers);
                offersFiltered.addAll(silverOffers);
                offersFiltered.addAll(goldOffers);
                break;
        }
        return offersFiltered;
    }

    /**
     * Sets the favorite flag on each silver offer; this is called only for BRONZE viewers.
     */
    private void unlockSilverOffers() {
        for (OfferData silverOffer : silverOffers) {
            silverOffer.setFavorite(true);
        }
    }

    /**
     * Sets the favorite flag on each gold offer; this is called only for BRONZE viewers.
     */
    private void unlockGoldOffers() {
        for (OfferData goldOffer : goldOffers) {
            goldOffer.setFavorite(true);
        }
    }

    /**
     * Logged-out users are BRONZE; logged-in users are SILVER unless the profile has a loyalty
     * level, which then decides the level through fromLoyaltyValue.
     */
    private LoyaltyType getLoyaltyType() {
        LoyaltyType loyaltyType = LoyaltyType.BRONZE;
        if (userSession.isLoggedIn()) {
            loyaltyType = LoyaltyType.SILVER;
            Integer loyaltyLevel = userSession.loadProfile().getLoyaltyLevel();
            if (loyaltyLevel != null) {
                loyaltyType = LoyaltyType.fromLoyaltyValue(loyaltyLevel);
            }
        }
        return loyaltyType;
    }

    public void showOfferDetail(int posInList, ImageView imageView, String skuId) {
        LoyaltyType loyaltyType = getLoyaltyType();
        // For logged-out users, the offer at posInList in the offers field is checked first; a
        // non-zero loyalty id shows the silver-locked prompt and stops.
        if (!userSession.isLoggedIn()) {
            if (offers.get(posInList).getLoyaltyId() != 0) {
                view.showSilverLockedOffer();
                return;

            }
        }
        // Builds the detail list from the shared level lists and then re-splits it, which
        // overwrites those lists from this narrower set before the index is searched.
        ArrayList<OfferData> unFilteredOffers = getOffersForLoyalty(loyaltyType);
        ArrayList<OfferData> filteredOffers = filterOffersByLoyalty(getLoyaltyType(),
                unFilteredOffers);

        view.showOffer(filteredOffers, findOfferIndex(filteredOffers, skuId, posInList), imageView);
    }

    /**
     * SILVER and GOLD take all three lists in gold, silver, bronze order, and BRONZE takes only
     * the bronze list; lists that are still null before the first split are skipped.
     */
    private ArrayList<OfferData> getOffersForLoyalty(LoyaltyType loyaltyType) {
        ArrayList<OfferData> offersUnlocked = new ArrayList<>();
        switch (loyaltyType) {
            case SILVER:
            case GOLD:
                if (this.goldOffers != null) {
                    offersUnlocked.addAll(this.goldOffers);
                }
                if (this.silverOffers != null) {
                    offersUnlocked.addAll(this.silverOffers);
                }
                if (this.bronzeOffers != null) {
                    offersUnlocked.addAll(this.bronzeOffers);
                }
                break;
            case BRONZE:
                if (this.bronzeOffers != null) {
                    offersUnlocked.addAll(this.bronzeOffers);
                }
                break;

        }
        return offersUnlocked;
    }

    /**
     * Offers of type 300 are skipped; i is returned only when the offer at i has the sku id and i
     * equals posInList, so a sku at index 2 with posInList 2 gives 2, but a match only at index 1
     * gives -1.
     */
    private int findOfferIndex(ArrayList<OfferData> filteredOffers, String skuId, int posInList) {
        for (int i = 0; i < filteredOffers.size(); i++) {
            if (filteredOffers.get(i).getOfferType() == 300) {
                continue;
            }
            if (filteredOffers.get(i).getOfferId().equals(skuId)) {
                if (i == posInList) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void loadSessionId() {
        interactorRunner.submitAll(sessionIdInteractor);
    }

    public String getSearchQuery() {
        return this.searchQuery;
    }

    /**
     * Reads the SMS flag from the stored profile and caches it in loyaltyMember; with no profile,
     * the last cached value is returned.
     */
    public Boolean isLoyaltyMember() {
        UserProfileData userProfile = userSession.loadProfile();
        if (userProfile != null) {
            loyaltyMember = userProfile.isSmsEnabled();
        }
        return loyaltyMember;
    }

    /**
     * Same caching as isLoyaltyMember, but using the profile's subscribed flag.
     */
    public Boolean isUserRegistered() {
        UserProfileData userProfile = userSession.loadProfile();
        if (userProfile != null) {
            registered = userProfile.getSubscribed();
        }
        return registered;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringResult resultStringEvent) {
        // Keeps the latest text for getSearchQuery, which returns null until the first event
        // arrives.
        if (resultStringEvent != null) {
            searchQuery = resultStringEvent.getText();
        }
    }

    public RestaurantData getRestaurant() {
        return restaurant;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent event) {
        // Any ErrorEvent received while registered hides the spinner and calls showLoyaltyUpdate.
        view.hideLoading();
        view.showLoyaltyUpdate();
    }
}
