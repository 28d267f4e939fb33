/*
 * Each test builds the intent a link would deliver, builds DeeplinkActivity with Robolectric and
 * follows the chain by hand. It takes each started intent from the activity's shadow and builds
 * the next activity from it, since Robolectric launches nothing on its own. The restaurant case
 * goes through home and the locator, the add-children case through home, the product case waits
 * for the catalogue load, and links without a target are expected to end at the splash.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.persistence.PersistProduct;
import com.ralnotra.android.ui.deeplink.DeeplinkActivity;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;
import com.ralnotra.android.ui.products.detail.ProductDetailActivity;
import com.ralnotra.android.ui.splash.SplashActivity;
import com.ralnotra.android.ui.user.register.registerKid.RegisterKidsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A restaurant link in the app's scheme opens that restaurant's detail through home and the locator. */
@RunWith(Jobs.Runner.class)
public class DeepLinkTest {

    @Test
    public void restaurantLinkOpensItsDetail() throws Exception {
        Application app = Jobs.app();
        // Granted at the location onboarding.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Resolving through the package manager checks that the manifest's intent filter routes
        // the scheme to DeeplinkActivity, not just that the activity can be built.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("examplebrandES://restaurant/102"));
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeeplinkActivity.class.getName(), target.activityInfo.name);

        // Making the intent explicit lets the built activity receive the link exactly as resolved,
        // with its data kept.
        link.setClassName(app, target.activityInfo.name);
        Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        // The restaurant id from the link path reaches home as an int extra; the default 0 in
        // getIntExtra would show if it were missing.
        Intent home = shadowOf(deeplink).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(102, home.getIntExtra("RESTAURANT_DETAIL_ID", 0));

        Activity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent locator = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(LocatorActivity.class.getName(), locator.getComponent().getClassName());

        Activity locatorActivity = Robolectric.buildActivity(LocatorActivity.class, locator).setup().get();
        // The locator starts the detail only after its data arrives, so the test polls; peek
        // leaves the intent in place for getNextStartedActivity to take.
        Jobs.await(() -> shadowOf(locatorActivity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(locatorActivity).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the whole restaurant as a parcelable, so both its id and its name
        // come from the served data.
        RestaurantData restaurant = detail.getParcelableExtra("KEY_DATA");
        assertEquals(102, (int) restaurant.getRestaurantId());
        assertEquals("Atocha", restaurant.getName());
    }

    /** The add-children link opens the kids registration over home; the link's own screen keeps out of the back stack. */
    @Test
    public void addChildrenLinkOpensKidsRegistration() {
        Application app = Jobs.app();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("examplebrandES://addchildren")).setClass(app, DeeplinkActivity.class);
        // FLAG_NO_HISTORY is read from the manifest entry the package manager resolves.
        assertTrue((app.getPackageManager().resolveActivity(link, 0).activityInfo.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        Intent home = shadowOf(Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get()).getNextStartedActivity();
        Activity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(RegisterKidsActivity.class.getName(), shadowOf(homeActivity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A product link as the app's first screen loads the catalogue from the server and opens that product's detail. */
    @Test
    public void productLinkOpensItsDetail() throws Exception {
        Application app = Jobs.app();
        // With the stored products cleared, the detail can only show a product loaded from the
        // server.
        PersistProduct.clear();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("examplebrandES://category/12/product/1002")).setClass(app, DeeplinkActivity.class);
        Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        // AccountScreensTest.awaitStarted yields the intent for ProductDetailActivity that the
        // next screen is built from.
        Intent detail = AccountScreensTest.awaitStarted(deeplink, ProductDetailActivity.class);
        Activity product = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        assertEquals("Hamburguesa clásica", ((TextView) product.findViewById(R.id.product_name)).getText().toString());
    }

    /** A promo link that names no promo, or a start with no link at all, opens the splash screen. */
    @Test
    public void linkWithoutATargetOpensTheSplash() {
        Application app = Jobs.app();
        // Two starts: a promo link with no promo in its path, and a plain intent with no data at
        // all.
        for (Intent start : new Intent[] {
                new Intent(Intent.ACTION_VIEW, Uri.parse("examplebrandES://promo")).setClass(app, DeeplinkActivity.class),
                new Intent(app, DeeplinkActivity.class)}) {
            Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, start).setup().get();
            assertEquals(SplashActivity.class.getName(), shadowOf(deeplink).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
