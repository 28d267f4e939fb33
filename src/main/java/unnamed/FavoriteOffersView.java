package unnamed;

import android.view.View;

import com.ralnotra.android.data.OfferData;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract of the favorite restaurant's offers list, driven by OffersPresenter.
 */
public interface FavoriteOffersView {

    void openLocator();

    void showUndoSnackbar(String title);

    void showDismissSnackbar(String offerTitle);

    void showRegisterSnackbar(String text);

    /**
     * view is null when the opening comes from code rather than from a tap.
     */
    void openOfferDetail(String title, ArrayList<OfferData> offers, int index, View view);

    void openMyMcDonaldsActivity();

    void showEmptyState();

    void showOffers(List<OfferData> offerDataList, OfferSection offersInfo);

    void stopRefreshing();

    void startRefreshing();

    void showConsumedDialog();

    void showLockedDialog();

    void showRegisterDialog(int messageResId);

    void hideEmptyText();

    void showEmptyFavorite();

    void hideEmptyFavorite();

    void hideError();

    void hideOffers();

    void showError();
}
