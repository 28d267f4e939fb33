package unnamed;

import android.widget.ImageView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.OfferLocalFavoriteDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantFavoriteDataInteractor;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the offers of the user's favorite restaurant. It reads the stored favorite, asks
 * for that restaurant's offers and decides what a tap on an offer opens. Bus handlers run on the
 * main thread.
 */
public class OffersPresenter {

    private BusRegistry eventBus;
    private InteractorScheduler interactorExecutor;
    private RestaurantFavoriteDataInteractor favoriteRestaurantInteractor;
    private OfferLocalFavoriteDataInteractor favoriteOffersInteractor;
    private UserProfileRepository loyaltyManager;
    private FavoriteOffersView view;
    private RestaurantData restaurant;
    private ArrayList<OfferData> offers = new ArrayList<>();

    @Inject
    public OffersPresenter(BusRegistry eventBus,
                           InteractorScheduler interactorExecutor,
                           RestaurantFavoriteDataInteractor favoriteRestaurantInteractor,
                           OfferLocalFavoriteDataInteractor favoriteOffersInteractor,
                           UserProfileRepository loyaltyManager) {
        this.eventBus = eventBus;
        this.interactorExecutor = interactorExecutor;
        this.favoriteRestaurantInteractor = favoriteRestaurantInteractor;
        this.favoriteOffersInteractor = favoriteOffersInteractor;
        this.loyaltyManager = loyaltyManager;
    }

    public void attachView(FavoriteOffersView view) {
        this.view = view;
    }

    /**
     * Registers with the bus; a second call while registered does nothing.
     */
    public void start() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void stop() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Reads the stored favorite restaurant first; its offers are asked for once it arrives.
     */
    public void loadOffers() {
        view.startRefreshing();
        view.hideError();
        view.hideEmptyText();
        interactorExecutor.submitAll(favoriteRestaurantInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteRestaurantEvent(RestaurantResult result) {
        restaurant = result.getData();
        // Without a favorite restaurant there are no offers to ask for: the screen offers to pick
        // one instead.
        if (restaurant == null || restaurant.getRestaurantId() == null) {
            view.stopRefreshing();
            view.hideOffers();
            view.showEmptyFavorite();
            return;
        }
        view.hideEmptyFavorite();
        favoriteOffersInteractor.setRestaurant(restaurant.getRestaurantId());
        favoriteOffersInteractor.setUserLogged(loyaltyManager.isLoggedIn());
        interactorExecutor.submitAll(favoriteOffersInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteOffersEvent(OffersByCategorySetResult result) {
        view.stopRefreshing();
        // The offers come grouped by restaurant id; a failed call leaves no map at all.
        if (result.getOffersByCategory() == null || restaurant == null) {
            view.hideOffers();
            view.showError();
            return;
        }
        ArrayList<OfferData> restaurantOffers = result.getOffersByCategory().get(String.valueOf(restaurant.getRestaurantId()));
        offers = restaurantOffers != null ? restaurantOffers : new ArrayList<OfferData>();
        if (offers.isEmpty()) {
            view.showEmptyState();
        } else {
            view.showOffers(offers, new RestaurantOfferSection(restaurant.getName()));
        }
    }

    /**
     * Same lock rules as the offers tab: a logged-out user is asked to register for any offer
     * above the restaurant level, and an offer marked for a higher level stays locked.
     */
    public void onOfferImageClicked(int position, ImageView imageView) {
        if (position < 0 || position >= offers.size() || offers.get(position) == null) {
            return;
        }
        OfferData offer = offers.get(position);
        if (!loyaltyManager.isLoggedIn() && offer.getLoyaltyId() != 0) {
            view.showRegisterDialog(R.string.offer_locked_register);
        } else if (offer.isFavorite()) {
            view.showLockedDialog();
        } else {
            view.openOfferDetail(offer.getTitle(), offers, position, imageView);
        }
    }

    /**
     * Opens the offer at this position as if it had been tapped, without a shared image.
     */
    public void onOfferSelected(int position) {
        onOfferImageClicked(position, null);
    }

    public void onRegisterRequested() {
        view.openMyMcDonaldsActivity();
    }

    /**
     * The server holds the list: undoing asks for it again.
     */
    public void undoRemove() {
        loadOffers();
    }

    /**
     * Once the snackbar is gone its change is final, and the list is asked for again.
     */
    public void onSnackDismissed() {
        loadOffers();
    }
}
