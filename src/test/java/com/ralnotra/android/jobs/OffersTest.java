package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.offers.detail.OfferDetailActivity;

import java.util.Calendar;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RedeemOfferRequest;

/**
 * The home screen's offers tab shows what the stand-in computes for a guest (offers.json: offer 13
 * in the grid, the once-only offer 11 in the carousel); the carousel offer opens its detail, where
 * activating it issues a code shown as QR with its countdown.
 */
@RunWith(Jobs.Runner.class)
public class OffersTest {

    private Application app;
    private ActivityController<HomeActivity> controller;
    private Activity home;
    private final String device = UUID.randomUUID().toString();

    @Before
    public void setUp() {
        app = Jobs.app();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location off: the offers load with no position, as the presenter does when none is known
        // (the fused client answers only in the first test of a run under Robolectric).
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        controller = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(app)).setup();
        home = controller.get();
        // The user picks the offers tab (the home layout's own TabLayout is its last child).
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        ((TabLayout) root.getChildAt(root.getChildCount() - 1)).getTabAt(HomeActivity.TAB_OFFERS).select();
    }

    @Test
    public void offersTabShowsTheServersOffers() throws Exception {
        RecyclerView grid = home.findViewById(R.id.rvOffersGridLayout);
        Jobs.await(() -> find(grid, "Patatas medianas a 1 €") != null);
        RecyclerView carousel = (RecyclerView) ((ViewGroup) home.findViewById(R.id.viewPagerCarousel)).getChildAt(0);
        assertEquals(1, carousel.getAdapter().getItemCount());
        // The members-only offer 12 is not given to a guest.
        assertNull(find(grid, "Café gratis"));
    }

    /** Logging in from home comes back to the same home, whose offers tab then shows the member's offers. */
    @Test
    public void loginReloadsTheOffersTab() throws Exception {
        RecyclerView grid = home.findViewById(R.id.rvOffersGridLayout);
        Jobs.await(() -> find(grid, "Patatas medianas a 1 €") != null);
        controller.newIntent(Jobs.logIn(app, "o"));
        // The members' breakfast offer (offers.json: offer 12) joins the carousel.
        Jobs.await(() -> {
            RecyclerView.Adapter<?> carousel = ((RecyclerView) ((ViewGroup) home.findViewById(R.id.viewPagerCarousel)).getChildAt(0)).getAdapter();
            return carousel != null && carousel.getItemCount() == 2;
        });
    }

    @Test
    public void carouselOfferOpensDetailAndActivationShowsTheIssuedCode() throws Exception {
        Activity detail = openCarouselOffer();
        assertEquals("Todos los martes", ((TextView) detail.findViewById(R.id.offer_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.textUniqueExchange)).getText().toString().contains("días"));

        detail.findViewById(R.id.offer_qr_button).performClick();
        // Unique exchange: the bigger size costs price minus base price, then comes the countdown.
        assertTrue(dialogText().contains("por 1€"));
        tapDialog(R.id.btn_negative);
        assertTrue(dialogText().contains("Tienes 10 minutos para mostrar"));
        tapDialog(R.id.btn_positive);

        TextView code = detail.findViewById(R.id.offer_qr_code);
        Jobs.await(() -> code.isShown() && code.getText().length() == 10);
        // The ten minutes the code may be shown count down.
        String countDown = ((TextView) detail.findViewById(R.id.txt_count_down)).getText().toString();
        assertTrue(countDown, countDown.matches("(09|10):[0-5][0-9]"));
    }

    /** A device that already redeemed at a kiosk today gets 820, which the app keeps as today. */
    @Test
    public void kioskRefusal820IsKeptAsTodaysRedemption() throws Exception {
        Jobs.api(app).redeemOfferOnKiosko(new RedeemOfferRequest(device, 13, 1)).execute();
        Activity detail = openCarouselOffer();
        detail.findViewById(R.id.offer_qr_button).performClick();
        tapDialog(R.id.btn_negative);
        tapDialog(R.id.btn_positive);

        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        Jobs.await(() -> today.equals(app.getSharedPreferences("com.ralnotra.android.PREFERENCES", 0)
                .getString("reedem_kiosk_preference", "")));
    }

    private Activity openCarouselOffer() throws Exception {
        ViewGroup carousel = home.findViewById(R.id.viewPagerCarousel);
        Jobs.await(() -> carousel.findViewById(R.id.image) != null);
        carousel.findViewById(R.id.image).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(OfferDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OfferDetailActivity.class, intent).setup().get();
    }

    /** Bound clicks ignore a second tap in the same main-loop turn, so the looper runs first. */
    private static void tapDialog(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static String dialogText() {
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description)).getText().toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
