/*
 * Each test opens HomeActivity on its delivery tab through openDeliveryTab, which first rewrites
 * the stored configuration, then supplies an address and presses send to load the partner rows.
 * The first test gets its address as the result of the search screen, picks the first partner and
 * checks the https view intent for its order page. The second test simulates a device location
 * instead. The main looper is idled between taps, and asynchronous steps are waited for with
 * Jobs.await.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.DirectionData;
import com.ralnotra.android.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ConfigPreference;

/**
 * The delivery tab: the address from the search screen is checked against the delivery partners
 * and the chosen partner's order page opens for the nearest restaurant.
 */
@RunWith(Jobs.Runner.class)
public class DeliveryTest {

    @Test
    public void addressInRangeOpensPartnerOrderPage() throws Exception {
        Application app = Jobs.app();
        // The device has a browser for the partner's page.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // A browser activity with a VIEW, DEFAULT, https filter on the shadow package manager lets
        // an https view intent resolve to an activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        // The served configuration's usePlacesAPI lets the tab take a typed address.
        HomeActivity home = openDeliveryTab(app, true);
        Jobs.await(() -> home.findViewById(R.id.btn_direction) != null && home.findViewById(R.id.btn_direction).isShown());
        home.findViewById(R.id.btn_direction).performClick();
        ShadowActivity shadow = shadowOf(home);
        // The captured search intent is answered with receiveResult, which hands the picked
        // DirectionData back to home as if the search screen had finished with RESULT_OK.
        Intent search = shadow.getNextStartedActivity();
        Intent picked = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_DIRECTION", new DirectionData(40.4194, -3.6963, "Calle de Alcalá, 45, 28014 Madrid", "Calle de Alcalá, 45"));
        picked.putExtras(extras);
        shadow.receiveResult(search, Activity.RESULT_OK, picked);
        // The bar is expected to show the full address string, the third DirectionData argument.
        assertEquals("Calle de Alcalá, 45, 28014 Madrid", ((TextView) home.findViewById(R.id.tvDirectionBar)).getText().toString());

        // The buttons take one tap per frame.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btnSend).performClick();
        ViewGroup partners = home.findViewById(R.id.partners);
        // Partner rows arrive asynchronously after send, so the test waits until the list is shown
        // and has children.
        Jobs.await(() -> partners.isShown() && partners.getChildCount() > 0);
        // Both partners reach the nearest restaurant (Gran Vía, 0.8 km away).
        assertEquals(2, partners.getChildCount());
        // Takes the first partner, lets the frame end so the next tap counts, then asks for the
        // order.
        partners.getChildAt(0).findViewById(R.id.imagePartner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.deliveryOrder).performClick();

        Jobs.await(() -> shadow.peekNextStartedActivity() != null);
        Intent order = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, order.getAction());
        // Only the part before the first '&' is compared: for restaurant 101 the data string must
        // start with the partner's order path and restaurant=101.
        assertEquals("https://delivery-one.example/order?restaurant=101", order.getDataString().split("&")[0]);
        // The address panel must still be shown after the order page opens.
        View address = home.findViewById(R.id.fragment_delivery_address);
        assertEquals(View.VISIBLE, address.getVisibility());
    }

    @Test
    public void withoutTypedAddressesTheDeviceLocationIsTheAddress() throws Exception {
        Application app = Jobs.app();
        // The simulated fix uses the same coordinates as the typed address in the other test, and
        // the bar is expected to show the same address.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4194);
        here.setLongitude(-3.6963);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        HomeActivity home = openDeliveryTab(app, false);
        TextView direction = home.findViewById(R.id.tvDirectionBar);
        // Send becomes enabled only once the address is known, so the test waits for it before
        // reading the bar.
        Jobs.await(() -> home.findViewById(R.id.btnSend) != null && home.findViewById(R.id.btnSend).isEnabled());
        assertEquals("Calle de Alcalá, 45, 28014 Madrid", direction.getText().toString());

        home.findViewById(R.id.btnSend).performClick();
        ViewGroup partners = home.findViewById(R.id.partners);
        Jobs.await(() -> partners.isShown() && partners.getChildCount() > 0);
        assertEquals(2, partners.getChildCount());
    }

    /** Home on its delivery tab, with the splash's stored configuration taking typed addresses or not. */
    private static HomeActivity openDeliveryTab(Application app, boolean placesApi) {
        // The flag is saved into the same preferences file and key the splash uses before
        // HomeActivity is built, so the activity sees it at creation.
        ConfigPreference config = new ConfigPreference(app.getSharedPreferences("com.ralnotra.android.PREFERENCES", Context.MODE_PRIVATE), "config_preference");
        ConfigData served = config.load();
        served.setDebugMode(placesApi);
        config.save(served);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Searches only the direct children of the content view's first child; if no TabLayout is
        // there, home stays on its default tab, and getTabAt(2) needs at least three tabs.
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) {
                ((TabLayout) root.getChildAt(i)).getTabAt(2).select();
            }
        }
        return home;
    }
}
