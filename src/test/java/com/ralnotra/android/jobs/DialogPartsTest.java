/*
 * One test opens the offer detail after writing a random ANDROID_ID, waits for the exchange button
 * and taps it. It idles the main looper so the dialog is shown, then reads each part of the latest
 * dialog through the text helper.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A dialog shows each part its caller gives where it belongs: the calendar promo's "do it bigger" question. */
@RunWith(Jobs.Runner.class)
public class DialogPartsTest {

    @Test
    public void doItBiggerDialogShowsIconTitlePriceAndBothButtons() throws Exception {
        Application app = Jobs.app();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        Intent intent = new Intent(app, PlanMcNificoOfferDetailActivity.class).putExtra("FROM_SPLASH", false);
        Activity promo = Robolectric.buildActivity(PlanMcNificoOfferDetailActivity.class, intent).setup().get();
        Jobs.await(() -> promo.findViewById(R.id.btn_exchange) != null && promo.findViewById(R.id.btn_exchange).isShown());
        promo.findViewById(R.id.btn_exchange).performClick();
        // Idling the looper lets the dialog the tap opens be shown before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.icon).isShown());
        assertEquals("Hazlo grande", text(dialog, R.id.title));
        // The description is also the failure message, so a mismatch shows the real text; e.g.
        // "¿Hacer grande Menú por 1,50€?" matches the pattern.
        assertTrue(text(dialog, R.id.description), text(dialog, R.id.description).matches("¿Hacer grande .+ por [0-9,.]+€\\?"));
        assertEquals("Entendido", text(dialog, R.id.btn_positive));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_negative).getVisibility());
        assertEquals("No, gracias", text(dialog, R.id.btn_negative));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
