/*
 * Drives the offers screen: a location lookup triggers a restaurant request, and that result
 * triggers an offer request for the view's restaurant id and the first restaurant found. Requests
 * are interactors submitted to the scheduler, and results arrive as event-bus events on the main
 * thread, so register and setView must come before any request. The offers result is split into
 * carousel and list sections ordered by loyalty type. It also fills carouselOffers and the
 * black-offer lists, which the local-offer, scroll and black-offer paths read later. Taps and
 * scroll requests look up an offer id in a loyalty-filtered list and either open it or show a
 * prompt.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.OfferDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMcDonaldsOffersPresenter {
    /**
     * True until onLocationReceived recomputes it. When false, buildOfferList appends type 199
     * placeholders to the tie-in lists and drops type 3 offers, and the flag is also handed to the
     * view with each section list.
     */
    private boolean sortByDistance;

    /**
     * Restaurants from the latest matching restaurant result, sorted by distance when a location
     * is known. Its first entry is sent with the offer request, attached to the offers and used to
     * key the local offers.
     */
    private List<RestaurantData> restaurants;

    private OfferDataInteractor offerInteractor;
    private BusRegistry eventBus;
    private InteractorScheduler interactorExecutor;
    private RestaurantDataInteractor restaurantInteractor;
    private UserProfileRepository loyaltyManager;
    private Context context;
    private List<OfferData> bronzeTieInOffers;
    private List<OfferData> silverTieInOffers;
    private List<OfferData> goldTieInOffers;
    private ArrayList<OfferData> bronzeOffers;
    private ArrayList<OfferData> silverOffers;
    private ArrayList<OfferData> goldOffers;
    private ConfigPreference configManager;
    /**
     * Holds the non-carousel offers after splitOffersByType, then is replaced by the ordered list
     * from buildOfferList.
     */
    private ArrayList<OfferData> listOffers;
    /**
     * Offers of type 10, 11 or 12. It is null until the first offers result is handled, and
     * hasTieIn reads it.
     */
    private ArrayList<OfferData> carouselOffers;
    /**
     * Full offer list from the last offers result or from restoreState. Null means nothing is
     * loaded yet, which makes scroll requests wait in pendingPosition.
     */
    private ArrayList<OfferData> offers;
    /**
     * Offers for the first restaurant taken from the by-category result; only active and qualified
     * ones are merged into loyalty-filtered lists.
     */
    private ArrayList<OfferData> localOffers;
    /**
     * Offer index requested before offers were loaded, replayed once after the next offers result;
     * 0 doubles as nothing pending.
     */
    private int pendingPosition = 0;
    private OffersView view;
    private LocationProvider locationProvider;
    /**
     * Restaurant the local offers were loaded for, set on each local offer that getLocalOffers
     * keeps.
     */
    private RestaurantData restaurant;
    /**
     * Last location passed to onLocationReceived, or null when it was unavailable.
     */
    private Location location;
    /**
     * Rebuilt from each offers result by buildOfferList and searched by id in showBlackOffer.
     */
    private ArrayList<OfferData> blackOffers;
    /**
     * Rebuilt alongside blackOffers and searched by id in showNewBlackOffer.
     */
    private ArrayList<OfferData> newBlackOffers;

    // Constructor
    @Inject
    public MyMcDonaldsOffersPresenter(BusRegistry eventBus,
                                      InteractorScheduler interactorExecutor,
                                      OfferDataInteractor offerInteractor,
                                      RestaurantDataInteractor restaurantInteractor,
                                      LocationProvider locationProvider,
                                      UserProfileRepository loyaltyManager,
                                      ConfigPreference configManager) {
        this.eventBus = eventBus;
        this.interactorExecutor = interactorExecutor;
        this.offerInteractor = offerInteractor;
        this.restaurantInteractor = restaurantInteractor;
        this.locationProvider = locationProvider;
        this.loyaltyManager = loyaltyManager;
        this.configManager = configManager;
        // Sorting by distance is assumed until a location result says otherwise.
        sortByDistance = true;
    }

    /**
     * Register view for callbacks.
     *
     * @param view the view to bind to
     */
    public void setView(OffersView view) {
        this.view = view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Register the event bus to receive user callbacks.
     */
    public void register() {
        // Checking first keeps a second call from registering this presenter twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
      * Unregister the event bus so it doesn't keep a reference to the view.
      */
    public void unregister() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Save the page state to be restored later.
     */
    public void saveState(Bundle output) {
        // Only the full offer list is stored; the carousel, section and black-offer state is
        // rebuilt only when an offers result is handled.
        output.putParcelableArrayList("OFFERS_DATA_STATE_KEY", offers);
    }

    /**
     * Restore the page state from the previous created page.
     */
    public void restoreState(Bundle input) {
        // Ensure that the offers data exists.
        if (input == null || input.getParcelableArrayList("OFFERS_DATA_STATE_KEY") == null) {
            // A missing bundle or list leaves offers unchanged.
            return;
        }
        // Determine if there is a list of offers and restore it.
        if (input.containsKey("OFFERS_DATA_STATE_KEY")) {
            // A restored non-empty list makes handleOffersEvent keep it when a later result has no
            // offers.
            offers = input.getParcelableArrayList("OFFERS_DATA_STATE_KEY");
        }
    }

    private void resetLoadingState() {
        view.hideLoading();
    }

    // Request restaurant offers by id.
    private void requestRestaurantOffers() {
        view.showLoading();

        if (restaurants != null && !restaurants.isEmpty()) {
            // The view's restaurant id goes with the first restaurant's id, or with null when no
            // restaurants are known.
            offerInteractor.setOfferRequest(view.getRestaurantId(), restaurants.get(0).getRestaurantId());
        } else {
            offerInteractor.setOfferRequest(view.getRestaurantId(), null);
        }

        // The answer comes back as an OfferListResult to onOffersEvent.
        interactorExecutor.submitAll(new BusInteractor[]{offerInteractor});
    }

    /**
     * The index is turned into a string and used as an offer id, not a list position:
     * scrollToOffer(42) looks for offer "42", first among black offers and then in the
     * loyalty-filtered list.
     */
    public void scrollToOffer(int index) {
        if (offers == null) {
            // Deferred until handleOffersEvent replays it after offers arrive.
            pendingPosition = index;
            return;
        }

        ArrayList<OfferData> list = getOffersForLoyalty(offers, getLoyaltyType());

        // A locked black offer shows the locked message but returns false, so the loyalty list is
        // still searched.
        boolean blackOffer = showBlackOffer(null, String.valueOf(index));

        if (!blackOffer) {
            if (!list.isEmpty()) {
                openOfferAt(list, index);
            } else {
                // An empty filtered list also defers the request to the next offers result.
                pendingPosition = index;
            }
        }

    }

    /**
     * Skips the black-offer lookup and searches only the type 10 offers of the loyalty-filtered
     * list, again treating the index as an offer id.
     */
    public void scrollToOfferWithoutFilter(int index) {
        if (offers == null) {
            pendingPosition = index;
            return;
        }

        ArrayList<OfferData> list = filterTieInOffers(getOffersForLoyalty(offers, getLoyaltyType()));
        if (!list.isEmpty()) {
            openOfferAt(list, index);
        } else {
            pendingPosition = index;
        }
    }

    /**
     * Keeps only offers of type 10, the type hasTieIn treats as tie-ins, in their original order.
     */
    private ArrayList<OfferData> filterTieInOffers(ArrayList<OfferData> list) {
        ArrayList<OfferData> offers = new ArrayList<>();
        for (OfferData offer : list) {
            if (offer.getOfferType() == 10) {
                offers.add(offer);
            }
        }

        return offers;
    }

    private void openOfferAt(ArrayList<OfferData> list, int index) {
        // indexOfOffer gives -1 when the id is missing or the offer is locked, and that -1 is
        // still passed to showOfferAt.
        int offerIndex = indexOfOffer(list, String.valueOf(index));

        view.showOfferAt(list, offerIndex, null);
    }

    /**
     * Branches are checked in order. A type 199 entry never reaches the lock checks. A premium
     * offer reaches the redeem page only when the user is logged in, or when its type is not 12
     * and its loyalty id is 0.
     */
    public void onOfferClicked(int position, ImageView imageView, String offerId, List<OfferData> inputOffers) {
        // Ignores taps with no list, a position past the end, or a null entry at that position.
        if (inputOffers == null || position >= inputOffers.size() || inputOffers.get(position) == null) {
            return;
        }

        OfferData offer = inputOffers.get(position);
        OfferStyleRegistry registry = OfferStyleRegistry.getInstance();
        BaseOfferStyle style = (BaseOfferStyle) registry.getStyle(offer.getLoyaltyId());

        bindOfferImage(position, style);
        if (offer.getOfferType() == 199) {
            // This branch asks the view whether the user is logged in, while the lock checks below
            // ask loyaltyManager.
            if (view.isLoggedIn()) {
                // Show login for remaining offer list.
                view.showLoginPrompt();
            } else {
                // Show location message.
                view.showLocationPrompt();
            }
        } else if (!loyaltyManager.isLoggedIn() && offer.getOfferType() == 12) {
            // A bronze tie-in offer is locked when not logged in.
            view.showBronzeLockedOffer();
        } else if (!loyaltyManager.isLoggedIn() && offer.getLoyaltyId() != 0) {
            // A logged in user is required when clicking on a non-bronze offer.
            view.showSilverLockedOffer();
        } else if (offer.isPremium()) {
            // Navigate to the redeem page
            view.showRedeemOffer();
        } else {
            // The tapped offer is located by offerId in a freshly filtered list, since filtering
            // can move it away from the tapped position.
            ArrayList<OfferData> list = getOffersForLoyalty(inputOffers, getLoyaltyType());
            int offerIndex = indexOfOffer(list, offerId);

            view.showOfferAt(list, offerIndex, imageView);
        }
    }

    /**
     * Opens a black offer alone in a one-item list and returns true only when it was found and not
     * locked. blackOffers is null until an offers result has been handled, so nothing is found
     * before that.
     */
    public boolean showBlackOffer(ImageView blackImageView, String offerId) {
        OfferData blackOffer = findOfferById(blackOffers, offerId);
        if (blackOffer != null) {
            if (!isLocked(blackOffer)) {
                ArrayList<OfferData> list = new ArrayList<>();
                list.add(blackOffer);

                int offerIndex = indexOfOffer(list, offerId);
                view.showOfferAt(list, offerIndex, blackImageView);
                return true;
            } else {
                view.showLockedOfferMessage();
            }
        }

        return false;
    }

    /**
     * Same lookup as showBlackOffer over newBlackOffers, also showing the new-black header before
     * opening the offer.
     */
    public boolean showNewBlackOffer(ImageView blackImageView, String offerId) {
        OfferData blackOffer = findMatchingOffer(newBlackOffers, offerId);
        if (blackOffer != null) {
            if (!isLockedNew(blackOffer)) {
                ArrayList<OfferData> list = new ArrayList<>();
                list.add(blackOffer);

                view.showNewBlackHeader();

                int offerIndex = indexOfOffer(list, offerId);

                view.showOfferAt(list, offerIndex, blackImageView);
                return true;
            } else {
                view.showLockedOfferMessage();
            }
        }

        return false;
    }
    /**
     * Linear search by exact id; null or empty input, or no match, gives null.
     */
    private OfferData findOfferById(ArrayList<OfferData> blackOffers, String offerId) {
        if (blackOffers == null || blackOffers.isEmpty()) {
            return null;
        }

        for (int i = 0; i < blackOffers.size(); i++) {
            OfferData offer = blackOffers.get(i);
            if (offer.getOfferId().equals(offerId)) {
                return blackOffers.get(i);
            }
        }

        return null;
    }

    private OfferData findMatchingOffer(ArrayList<OfferData> blackOffers, String offerId) {
        // Search by id, since they have been filtered.
        if (blackOffers == null || blackOffers.isEmpty()) {
            return null;
        }

        for (int i = 0; i < blackOffers.size(); i++) {
            OfferData offer = blackOffers.get(i);
            if (offer.getOfferId().equals(offerId)) {
                return blackOffers.get(i);
            }
        }

        return null;
    }

    private boolean isLocked(OfferData offer) {
        return offer.isAvailable();
    }

    private boolean isLockedNew(OfferData offer) {
        return offer.isAvailable();
    }

    /**
     * Returns the position within inputOffers itself, counting skipped entries; for example,
     * [null, A, B] searched for B's id gives 2. Null and type 300 entries are never matched. A
     * match that is redeemable and available shows the locked message and returns -1, as does an
     * id that is not found.
     */
    public int indexOfOffer(ArrayList<OfferData> inputOffers, String offerId) {
        // Find the position of the item in the main collection.
        for (int i = 0; i < inputOffers.size(); i++) {
            if (inputOffers.get(i) == null ||
                inputOffers.get(i).getOfferType() == 300) {
                continue;
            }
            if (inputOffers.get(i).getOfferId().equals(offerId)) {

                if(inputOffers.get(i)!=null && inputOffers.get(i).isRedeemable()) {
                    if (inputOffers.get(i).isAvailable()) {
                        view.showLockedOfferMessage();
                        return -1;
                    }
                }
                return i;
            }
        }
        return -1;
    }

    private void bindOfferImage(int position, BaseOfferStyle style) {
        String description = style.getLevelName(context);
        if (offers == null || description == null || position >= offers.size()) {
            return;
        }
        OfferData offer = offers.get(position);
        if (offer.getOfferId() != null) {
            offer.getOfferType();
        }
    }

    /**
     * Return a list of offers filtered for the logged in user.
     *
     * @param inputOffers Offers list
     * @param loyaltyType of the user
     * @return list of filtered offers
     */
    private ArrayList<OfferData> getOffersForLoyalty(List<OfferData> inputOffers, UserProfileData.LoyaltyType loyaltyType) {
        // BRONZE users keep only offers with loyalty id 0, and any other type keeps the whole
        // list. Local offers are then added, and the combined list is narrowed to qualified
        // offers.
        ArrayList<OfferData> offersList = new ArrayList<>();

        if (loyaltyType == UserProfileData.LoyaltyType.BRONZE) {
            for (OfferData offer : inputOffers) {
                if (offer.getLoyaltyId() == 0) {
                    offersList.add(offer);
                }
            }
        } else if (inputOffers != null) {
            offersList.addAll(inputOffers);
        }

        // Appended last, so local offers sit after every regular offer in the result.
        ArrayList<OfferData> localOffersList = getLocalOffers();
        offersList.addAll(localOffersList);

        return filterQualifiedOffers(offersList);
    }

    private ArrayList<OfferData> filterQualifiedOffers(ArrayList<OfferData> offersList) {
        ArrayList<OfferData> list = new ArrayList<>();

        for (OfferData offer : offersList) {
            if (offer.isQualified()) {
                list.add(offer);
            }
        }
        return list;
    }

    // Collect the local offers of the current restaurant.
    private ArrayList<OfferData> getLocalOffers() {
        // Empty until handleLocalOffers has run; each kept offer gets the restaurant those local
        // offers were loaded for.
        ArrayList<OfferData> localOffersList = new ArrayList<>();
        if (localOffers != null) {
            for (OfferData offer : localOffers) {
                if (offer.isActive() && offer.isQualified()) {
                    offer.setRestaurant(restaurant);
                    localOffersList.add(offer);
                }
            }
        }
        return localOffersList;
    }

    /**
     * Only results carrying the label that onLocationReceived passes to setFrom are handled; other
     * labels are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRestaurant(RestaurantListResult event) {
        // Get all restaurants.
        if (event.getLabel().equals("MCD")) {
            List<RestaurantData> restaurantsByDistance = (List<RestaurantData>) event.getData();
                restaurants = restaurantsByDistance;

                // Sorting needs a known location. Without one, the list keeps the order it arrived
                // in, and its first entry is still used for the offer request.
                if (restaurants != null && !restaurants.isEmpty() && location != null) {
                    restaurants = sortRestaurantsByDistance(location, restaurants);
                }

            // Runs even for an empty or null list, in which case the offer request carries no
            // restaurant id.
            requestRestaurantOffers();
        }
    }

    /**
     * Both callbacks end in onLocationReceived, so a missing location still moves on to the
     * restaurant request.
     */
    public void requestLocation() {
        view.showLoading();
        locationProvider.requestLocation(new LocationProvider.Callback2() {
            @Override
            public void onLocationUnavailable() {
                onLocationReceived(null);
            }

            @Override
            public void onLocationFound(Location location) {
                onLocationReceived(location);
            }
        });
    }

    private void onLocationReceived(Location location) {
        this.location = location;

        // build sort by distance flag.
        boolean sortByDistance = view.isLocationEnabled() && view.isLoggedIn() && location != null;
        // Distance sorting needs location enabled, a logged-in user and a real location. Lacking
        // any of them turns on the placeholder and type 3 filtering in buildOfferList.
        this.sortByDistance = sortByDistance;

        // This label is what getRestaurant checks on the result.
        restaurantInteractor.setFrom("MCD");
        interactorExecutor.submitAll(new BusInteractor[]{restaurantInteractor});
    }

    /**
     * Sorts the given list in place and returns that same list.
     */
    private List<RestaurantData> sortRestaurantsByDistance(Location location, List<RestaurantData> restaurants) {
        RestaurantSorter.sortByDistance(restaurants, location);
        return restaurants;
    }

    //EVENTS
    /**
     * Receive loyalty offers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffersEvent(OfferListResult result) {
        // Loading is hidden before handling, so it is cleared even when handling returns early.
        resetLoadingState();

        handleOffersEvent(result);
    }

    private void handleOffersEvent(OfferListResult result) {
        // Errors and empty results are acted on only while nothing is loaded. Once offers exist,
        // an empty result leaves them in place and the existing list is redrawn.
        if (offers == null || offers.isEmpty()) {
            // handle result with errors.
            if (result.getPage() == 100) {
                view.showNoOffers();
                return;
            } else if (!result.hasOffers()) {
                // Handle an empty offer list.
                ConfigData config = configManager.load();
                // The restaurant header gets the session and refresh tokens from the stored
                // config.
                view.showRestaurantHeader(config.getSessionToken(), config.getRefreshToken());
                return;
            }

            offers = result.getOffers();
        } else {
            if (result.hasOffers()) {
                offers = result.getOffers();
            }
        }

        // Determine whether there is a preferred restaurant.
        for (OfferData offer : offers) {
            // Determine if there is a preferred restaurant
            if (restaurants != null && !restaurants.isEmpty() && restaurants.get(0).getName() != null) {
                // Every offer is linked to the first restaurant, but only when that restaurant has
                // a name.
                offer.setRestaurant(restaurants.get(0));
            }
        }

        // Offers available.
        view.showOffers();
        view.showOffersHeader();

        // Sort offers.
        splitOffersByType(offers);

        // Ordering starts from listOffers as split just above, so carousel offers never appear in
        // the section list.
        ArrayList<OfferData> finalList = buildOfferList(getLoyaltyType(), listOffers);

        listOffers = finalList;

        // Add carousel.
        if (!carouselOffers.isEmpty()) {
            // The carousel and its size-specific layout are shown only when at least one offer of
            // type 10, 11 or 12 exists.
            view.showOfferList(carouselOffers, new DefaultOfferSection(), loyaltyManager.isLoggedIn());
            if (carouselOffers.size() == 1) {
                view.showSingleCarouselOffer();
            } else {
                view.showMultipleCarouselOffers();
            }
            // Add tie-in header.
            if (hasTieIn()) {
                view.showTieInHeader();
            }
        }

        // Add offer lists.
        view.showOfferSections(finalList, new DefaultOfferSection(), loyaltyManager.isLoggedIn(), sortByDistance, hasTieIn());

        // Open pending offer.
        if (pendingPosition != 0) {
            // pendingPosition is reset right after this call, so the deferred request is attempted
            // only once.
            scrollToOffer(pendingPosition);
            pendingPosition = 0;
        }
    }

    /**
     * Rebuilds both lists on every call. Types 10, 11 and 12 go to the carousel and everything
     * else goes to listOffers, keeping input order.
     */
    private void splitOffersByType(ArrayList<OfferData> offers) {
        // Carousel offers.
        carouselOffers = new ArrayList<>();

        // List offers.
        listOffers = new ArrayList<>();

        // Determine the carousel offers.
        for (OfferData offer : offers) {
            if (offer.getOfferType() != 10 &&
                    offer.getOfferType() != 11 &&
                    offer.getOfferType() != 12) {
                listOffers.add(offer);
            } else {
                carouselOffers.add(offer);
            }
        }
    }

    /**
     * Reads carouselOffers, so splitOffersByType must have run first; true when any carousel entry
     * has type 10.
     */
    private boolean hasTieIn() {
        // Display the tie-in header only when a tie-in exists.
        boolean tieInFound = false;

        // Find at least one tie-in.
        for (OfferData carouselData : carouselOffers) {
            if (carouselData.getOfferType() == 10) {
                tieInFound = true;
                break;
            }
        }
        return tieInFound;
    }

    /**
     * Defaults to BRONZE. A logged-in user with a profile is SILVER unless the profile's loyalty
     * level maps to another type; a null level stays SILVER.
     */
    private UserProfileData.LoyaltyType getLoyaltyType() {
        // Determine the local loyalty offer-flavor.
        UserProfileData.LoyaltyType loyaltyType = UserProfileData.LoyaltyType.BRONZE;
        if (loyaltyManager != null && loyaltyManager.isLoggedIn() && loyaltyManager.loadProfile() != null) {
            loyaltyType = UserProfileData.LoyaltyType.SILVER;
            Integer level = loyaltyManager.loadProfile().getLoyaltyLevel();
            if (level != null) {
                loyaltyType = UserProfileData.LoyaltyType.fromLoyaltyValue(level.intValue());
            }
        }
        return loyaltyType;
    }

    // Build the ordered offer list for the loyalty type.
    private ArrayList<OfferData> buildOfferList(UserProfileData.LoyaltyType loyaltyType, ArrayList<OfferData> offersList) {
        // Also stores the black, tier and tie-in lists in fields, which showBlackOffer,
        // showNewBlackOffer and the mark methods use. Black and new-black offers always lead the
        // result.
        ArrayList<OfferData> finalList = new ArrayList<>();

        blackOffers = OfferData.filterByLoyaltyType(UserProfileData.LoyaltyType.BLACK, offersList);
        newBlackOffers = OfferData.filterByLoyaltyType(UserProfileData.LoyaltyType.NEW_BLACK, offersList);
        // Split the offers.
        bronzeOffers = OfferData.filterRegularByLoyaltyType(UserProfileData.LoyaltyType.BRONZE, offersList);
        silverOffers = OfferData.filterRegularByLoyaltyType(UserProfileData.LoyaltyType.SILVER, offersList);
        goldOffers = OfferData.filterRegularByLoyaltyType(UserProfileData.LoyaltyType.GOLD, offersList);
        bronzeTieInOffers = OfferData.filterSpecialByLoyaltyType(UserProfileData.LoyaltyType.BRONZE, offersList);
        silverTieInOffers = OfferData.filterSpecialByLoyaltyType(UserProfileData.LoyaltyType.SILVER, offersList);
        goldTieInOffers = OfferData.filterSpecialByLoyaltyType(UserProfileData.LoyaltyType.GOLD, offersList);

        // Add empty entries for each tie-in type when not sorting by distance.
        if (!sortByDistance) {
            // These type 199 entries are what onOfferClicked answers with a login or location
            // prompt. They are not type 3, so the exclusion below keeps them.
            bronzeTieInOffers.add(new OfferData(199, 0));
            goldTieInOffers.add(new OfferData(199, 2));
            silverTieInOffers.add(new OfferData(199, 1));
        }

        finalList.addAll(blackOffers);
        finalList.addAll(newBlackOffers);


        // SILVER and GOLD users see gold and silver first. Every other type, including BRONZE and
        // the black types, takes the else order with bronze first.
        if (loyaltyType == UserProfileData.LoyaltyType.SILVER
                || loyaltyType == UserProfileData.LoyaltyType.GOLD) {
            finalList.addAll(goldOffers);
            finalList.addAll(silverOffers);
            finalList.addAll(goldTieInOffers);
            finalList.addAll(silverTieInOffers);
            finalList.addAll(bronzeOffers);
            finalList.addAll(bronzeTieInOffers);
        } else {
            // Mark gold & silver as new if the user is neither silver nor gold.
            markGoldOffersNew();
            // Both mark calls run before the lists are added, so the favorite flag is already set
            // on those entries. OfferRecyclerAdapter turns that flag into a locked layout.
            markSilverOffersNew();

            finalList.addAll(bronzeOffers);
            finalList.addAll(bronzeTieInOffers);
            finalList.addAll(goldOffers);
            finalList.addAll(silverOffers);
            finalList.addAll(goldTieInOffers);
            finalList.addAll(silverTieInOffers);
        }

        // Exclude special offers when not sorting by distance.
        if (!sortByDistance) {
            // Removes type 3 offers from every group, black ones included.
            finalList = excludeSpecialOffers(finalList);
        }

        return finalList;
    }

    /**
     * Returns a new list without type 3 offers and leaves the input list unchanged.
     */
    private ArrayList<OfferData> excludeSpecialOffers(ArrayList<OfferData> finalList) {
        ArrayList<OfferData> newList = new ArrayList<>();
        for (OfferData offer : finalList) {
            if (offer.getOfferType() != 3) {
                newList.add(offer);
            }
        }

        return newList;
    }

    /**
     * Mark each silver offer flavor as 'new'.
     */
    private void markSilverOffersNew() {
        for (OfferData silver : silverOffers) {
            silver.setFavorite(true);
        }

        // Mark each silver tie-in offer flavor as 'new'.
        for (OfferData silverTie : silverTieInOffers) {
            silverTie.setFavorite(true);
        }
    }

    private void markGoldOffersNew() {
        // Sets the favorite flag on gold and gold tie-in offers, as markSilverOffersNew does for
        // silver.
        for (OfferData gold : goldOffers) {
            gold.setFavorite(true);
        }

        // Mark each gold tie-in offer flavor as 'new'.
        for (OfferData goldTie : goldTieInOffers) {
            goldTie.setFavorite(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffersLocalEvent(OffersByCategoryResult event) {
        // Unlike onOffersEvent, loading is hidden only after the local offers are drawn.
        handleLocalOffers(event);

        resetLoadingState();
    }

    private void handleLocalOffers(OffersByCategoryResult event) {
        // Associate each restaurant with its offers
        if (event.getOffersByCategory() != null) {
            // Offers are looked up under the first restaurant's id as a string, so restaurants
            // must already hold at least one entry; id 123 reads key "123".
            HashMap offersByCategory = new HashMap<>(event.getOffersByCategory());
            restaurant = restaurants.get(0);
            localOffers = (ArrayList<OfferData>) offersByCategory.get(String.valueOf(restaurants.get(0).getRestaurantId()));
            showRestaurantOffers(restaurant, localOffers);
        }
    }

    private void showRestaurantOffers(RestaurantData restaurant, ArrayList<OfferData> offers) {
        view.showOffers();
        // Nothing beyond showOffers happens without a restaurant or local offers. The section is
        // titled with the restaurant's name, and hasTieIn needs carouselOffers from an earlier
        // offers result.
        if (restaurant != null && offers != null && !offers.isEmpty()) {
            view.showOfferSections(offers, new RestaurantOfferSection(restaurant.getName()),
                    loyaltyManager.isLoggedIn(), sortByDistance,
                    hasTieIn());
        }
    }

    public List<OfferData> getCarouselOffers() {
        // Null until the first offers result is handled.
        return carouselOffers;
    }

    public List<OfferData> getListOffers() {
        // The ordered list from buildOfferList once offers are handled, null before that.
        return listOffers;
    }
}
