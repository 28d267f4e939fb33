/*
 * Connects FormularyTicketFragment to its inflated layout. The constructor finds the four input
 * layouts and stores them in the fragment's fields. Taps on the date and hour inputs go to
 * clickDate and clickHour, and taps on the send button go to clickSend. Each view that gets a
 * listener is also kept here, so that unbind can remove the listener and null every field.
 */
package com.ralnotra.android.ui.user.profile.scan.formulary;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomTextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormularyTicketFragment_ViewBinding implements Unbinder {
    private FormularyTicketFragment target;

    private View btnSendView;
    private View tilTicketHourView;
    private View tilTicketDateView;

    @UiThread
    public FormularyTicketFragment_ViewBinding(final FormularyTicketFragment target, View source) {
        this.target = target;

        View view;
        // The date input is both a field and a click target, so it is found once and then cast to
        // the field's type. The same view then receives the listener.
        view = Utils.findRequiredView(source, R.id.tilTicketDate, "field 'tilTicketDate' and method 'clickDate'");
        target.tilTicketDate = Utils.castView(view, R.id.tilTicketDate, "field 'tilTicketDate'", CustomTextInputLayout.class);
        tilTicketDateView = view;
        // The debouncing listener drops rapid repeat taps, so only one date picker opens per burst
        // of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickDate();
            }
        });
        // The number and price inputs get no listener; only their text is read, in buildTicket.
        target.tilTicketNumber = Utils.findRequiredViewAsType(source, R.id.tilTicketNumber, "field 'tilTicketNumber'", CustomTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.tilTicketHour, "field 'tilTicketHour' and method 'clickHour'");
        target.tilTicketHour = Utils.castView(view, R.id.tilTicketHour, "field 'tilTicketHour'", CustomTextInputLayout.class);
        tilTicketHourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickHour();
            }
        });
        target.tilTicketPrice = Utils.findRequiredViewAsType(source, R.id.tilTicketPrice, "field 'tilTicketPrice'", CustomTextInputLayout.class);
        // The send button is not stored on the fragment. It is kept here only so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'clickSend'");
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickSend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FormularyTicketFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to the views of a destroyed
        // layout.
        target.tilTicketDate = null;
        target.tilTicketNumber = null;
        target.tilTicketHour = null;
        target.tilTicketPrice = null;

        // Each stored view drops its listener, which would otherwise keep a reference to the
        // fragment.
        tilTicketDateView.setOnClickListener(null);
        tilTicketDateView = null;
        tilTicketHourView.setOnClickListener(null);
        tilTicketHourView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
