/*
 * Screen contract that RestaurantDetailPresenter calls to show the restaurant, its offers,
 * characteristics, favorite state, prompts, loading and share text. getSessionId is the one method
 * that returns data, and its value is sent as the device id when offers load.
 */
package unnamed;

import android.view.View;

import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.data.RestaurantData;

import java.util.ArrayList;
import java.util.List;

public interface RestaurantDetailView extends OffersActions {

    void showOfferActions();

    void showRestaurant(RestaurantData restaurant);

    void showPhone(String phone);

    /**
     * uri is a directions URL built from the user's and the restaurant's coordinates.
     */
    void showMap(String uri, String restaurantId);

    void showOffers(ArrayList<OfferData> offersUnlocked);

    /**
     * position comes from findOfferIndex and is -1 when no offer matched.
     */
    void showOffer(ArrayList<OfferData> offers, int position, View imageView);

    void showCharacteristics(List<CharacteristicData> data);

    void showShareText(String message);

    void showUnfavoriteMessage(String message);

    void showFavoriteMessage(String message);

    void showRegisterPrompt();

    void showNotServed();

    void showLoginRequired();

    void showFavoriteSiteSet();

    void showFavoriteState();

    void showNotFavoriteState();

    void showAddedAsFavorite();

    void showRemovedAsFavorite();

    void showLoading();

    void hideLoading();

    String getSessionId();

    void showLoyaltyUpdate();

}
