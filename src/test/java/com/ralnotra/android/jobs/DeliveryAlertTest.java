package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.delivery.alertDeliveryUnlogged.AlertDeliveryUnloggedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A guest leaves an e-mail to be told when delivery reaches an address it does not reach yet. */
@RunWith(Jobs.Runner.class)
public class DeliveryAlertTest {

    @Test
    public void guestSubscribesToDeliveryAlert() throws Exception {
        Application app = Jobs.app();
        // As the delivery tab starts it (request 987) with the token of the address check.
        Intent intent = new Intent(app, AlertDeliveryUnloggedActivity.class);
        intent.putExtra("extra_token", "Pide a domicilio · Atocha (67.3 km)");
        AlertDeliveryUnloggedActivity activity = Robolectric.buildActivity(AlertDeliveryUnloggedActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etEmail)).setText("ana@example.com");
        ((CompoundButton) activity.findViewById(R.id.swTermsConditions)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.swCookiesPolicy)).setChecked(true);
        activity.findViewById(R.id.btnAccept).performClick();

        // Privacy not accepted: the form says so and sends nothing.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delivery_policy_not_accepted), ((TextView) refused.findViewById(R.id.description)).getText().toString());
        refused.dismiss();
        // The button takes one tap per frame.
        shadowOf(Looper.getMainLooper()).idle();

        ((CompoundButton) activity.findViewById(R.id.swPrivacity)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.checkBusinessCommunications)).setChecked(true);
        activity.findViewById(R.id.btnAccept).performClick();
        Jobs.await(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog().isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delivery_alert_no_logged_thanks_title), ((TextView) thanks.findViewById(R.id.title)).getText().toString());

        thanks.findViewById(R.id.btn_positive).performClick();
        // Lets the tap's frame end: ButterKnife keeps one "clicks allowed" flag for the process.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("GO_MCDELIVERY", shadowOf(activity).getResultIntent().getStringExtra("GO_MCDELIVERY"));
    }
}
