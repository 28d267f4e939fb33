/*
 * Fills a ticket row holder's six view fields from the row view and nulls them again in unbind.
 */
package com.ralnotra.android.ui.user.profile.tickets;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.Utils;

public class MyTicketsHolder_ViewBinding implements Unbinder {

    private MyTicketsHolder target;

    @UiThread
    public MyTicketsHolder_ViewBinding(MyTicketsHolder target, View source) {
        this.target = target;

        View view;
        // parent is looked up as a plain View under the ticketItem id.
        view = Utils.findRequiredView(source, R.id.ticketItem, "field 'parent'");
        target.parent = view;
        target.imgSatus = Utils.findRequiredViewAsType(source, R.id.ivTicketStatus, "field 'imgSatus'", ImageView.class);
        target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tvTicket, "field 'tvTicket'", BaseTextView.class);
        target.tvTicketDatetime = Utils.findRequiredViewAsType(source, R.id.tvTicketDatetime, "field 'tvTicketDatetime'", BaseTextView.class);
        // notificationStatus and llActionContainer are also fetched as plain Views, matching their
        // field types.
        target.notificationStatus = Utils.findRequiredView(source, R.id.notificationStatus, "field 'notificationStatus'");
        target.llActionContainer = Utils.findRequiredView(source, R.id.llActionContainer, "field 'llActionContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTicketsHolder target = this.target;
        // A repeated unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // bindTicket, getSwipeWidth and setTranslation all read these fields, so the holder must
        // not be bound or swiped after unbind.
        target.parent = null;
        target.imgSatus = null;
        target.tvTicket = null;
        target.tvTicketDatetime = null;
        target.notificationStatus = null;
        target.llActionContainer = null;
    }
}
