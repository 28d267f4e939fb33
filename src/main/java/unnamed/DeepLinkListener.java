package unnamed;

import com.ralnotra.android.data.ProductData;

import java.util.ArrayList;

/**
 * The screens a deep link can lead to. DeepLinkHandler calls one of these once it has read the
 * link.
 */
public interface DeepLinkListener {

    void openSplash();

    void openPlanMcNificoOffer();

    void openProductDetail(int id, ArrayList<ProductData> products);

    void openSubcategory(String id);

    void openPromoNotAvailable();

    void openMyData(int osl);

    void openLogin();

    void openOffers();

    void openOfferDetail(int id);

    void openRestaurants();

    void openRestaurantDetail(int id);

    void openProfile();

    void openProfileData();

    void close();

    void openCategories();

    void openDelivery();

    void openForYou();

    void openMcFamily();

    void openAddChildren();

    void openPollMcAuto(long id);

    void openPollMcAutoOfferRedeemed(long id);

    void openWebView(String url);

    void showErrorDialog();
}
