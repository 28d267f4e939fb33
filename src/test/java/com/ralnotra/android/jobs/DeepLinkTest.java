package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.ui.deeplink.DeeplinkActivity;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;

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
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("examplebrandES://restaurant/102"));
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeeplinkActivity.class.getName(), target.activityInfo.name);

        link.setClassName(app, target.activityInfo.name);
        Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        Intent home = shadowOf(deeplink).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(102, home.getIntExtra("RESTAURANT_DETAIL_ID", 0));

        Activity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent locator = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(LocatorActivity.class.getName(), locator.getComponent().getClassName());

        Activity locatorActivity = Robolectric.buildActivity(LocatorActivity.class, locator).setup().get();
        Jobs.await(() -> shadowOf(locatorActivity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(locatorActivity).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        RestaurantData restaurant = detail.getParcelableExtra("KEY_DATA");
        assertEquals(102, (int) restaurant.getRestaurantId());
        assertEquals("Atocha", restaurant.getName());
    }
}
