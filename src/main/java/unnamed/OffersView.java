/*
 * Callbacks the presenter uses to drive the offers screen, from loading and empty states to
 * section lists, prompts and opening an offer, plus queries for login, location and the restaurant
 * id.
 */
package unnamed;

import android.view.View;

import com.ralnotra.android.data.OfferData;

import java.util.ArrayList;

public interface OffersView extends OffersActions {
    // Default offers.
    void showOfferList(ArrayList<OfferData> carouselOffers, OfferSection defaultOfferSection, boolean loginEnabled);

    /**
     * finalList arrives already ordered by loyalty type, with black offers first.
     */
    void showOfferSections(ArrayList<OfferData> finalList, OfferSection defaultOfferSection, boolean loginEnabled, boolean sortByDistance, boolean hasTieIn);

    void showRestaurantHeader(String sessionToken, String refreshToken);

    void showLoading();

    void hideLoading();

    void showNoOffers();

    void showOffers();

    void showMultipleCarouselOffers();

    void showSingleCarouselOffer();

    void showOffersHeader();

    void showNewBlackHeader();

    void showLockedOfferMessage();

    boolean isLoggedIn();

    String getRestaurantId();

    boolean isLocationEnabled();

    void showLoginPrompt();

    void showLocationPrompt();

    void showTieInHeader();

    /**
     * offerIndex may be -1 when the id was not found or the offer is locked, and view is null when
     * a scroll request opens the offer.
     */
    void showOfferAt(ArrayList<OfferData> list, int offerIndex, View view);

    void showRedeemOffer();

    void showConnectionError();

    /**
     * text may be empty for the default message; url is the image to show with it.
     */
    void showEmptyOffers(String text, String url);

    void hideCarousel();

    void trackBlackOfferView();

    void showOfferConsumed();

    void showOffersNotActive();

    void openLocationSourceSettings();

    void openLocator();

    boolean hasLocationPermission();

    String getDeviceId();
}
