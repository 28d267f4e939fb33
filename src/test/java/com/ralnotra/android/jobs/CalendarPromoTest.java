package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.intersitial.IntersitialActivity;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;
import com.ralnotra.android.ui.splash.SplashActivity;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calendar promo as the deep link opens it: the day's offer the stand-in computes (offer 31 of
 * offers.json) is shown, exchanged, and its issued code shown as QR with the day's validity.
 */
@RunWith(Jobs.Runner.class)
public class CalendarPromoTest {

    @Test
    public void daysOfferIsExchangedForAnIssuedCode() throws Exception {
        Application app = Jobs.app();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        Intent intent = new Intent(app, PlanMcNificoOfferDetailActivity.class);
        intent.putExtra("FROM_SPLASH", false);
        Activity promo = Robolectric.buildActivity(PlanMcNificoOfferDetailActivity.class, intent).setup().get();

        Jobs.await(() -> promo.findViewById(R.id.btn_exchange) != null && promo.findViewById(R.id.btn_exchange).isShown());
        promo.findViewById(R.id.btn_exchange).performClick();
        tapDialog();  // the bigger size, for the difference in price
        tapDialog();  // activate now

        // The QR step replaces the exchange step once the server has issued the code.
        Jobs.await(() -> promo.findViewById(R.id.txt_qr_code) != null && promo.findViewById(R.id.txt_qr_code).isShown());
        assertEquals(10, ((TextView) promo.findViewById(R.id.txt_qr_code)).getText().length());
        View qr = promo.findViewById(R.id.fragment_qr);
        assertEquals("Hamburguesa doble al 40%", ((TextView) qr.findViewById(R.id.txt_name)).getText().toString());
        assertTrue(((TextView) promo.findViewById(R.id.txt_legal_text)).getText().toString().startsWith("Válida del "));
    }

    /** The splash stores the served start promo; the router then opens the day's offer before any exchange. */
    @Test
    public void routerOpensTheStartPromo() throws Exception {
        Application app = Jobs.app();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Jobs.await(() -> "DECEMBER2020".equals(app.getSharedPreferences("com.ralnotra.android.PREFERENCES", 0)
                .getString("com.ralnotra.android.ConfigPreference.START_PROMOTION", "")));

        Activity router = Robolectric.buildActivity(IntersitialActivity.class).setup().get();
        Intent open = AccountScreensTest.awaitStarted(router, PlanMcNificoOfferDetailActivity.class);
        Activity promo = Robolectric.buildActivity(PlanMcNificoOfferDetailActivity.class, open).setup().get();
        Jobs.await(() -> promo.findViewById(R.id.btn_exchange) != null && promo.findViewById(R.id.btn_exchange).isShown());
        assertEquals("Hamburguesa doble al 40%", ((TextView) promo.findViewById(R.id.txt_name)).getText().toString());
        assertTrue(promo.findViewById(R.id.button_start).isShown());
        assertFalse(promo.findViewById(R.id.txt_redeem).isShown());
    }

    /** Bound clicks ignore a second tap in the same main-loop turn, so the looper runs first. */
    private static void tapDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
    }
}
