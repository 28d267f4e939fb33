/*
 * Fills the fragment's two total-ticket text views, the ticket list and the progress bar from its
 * inflated view, and nulls them again in unbind.
 */
package com.ralnotra.android.ui.user.profile.tickets;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.Utils;

public class MyTicketsFragment_ViewBinding implements Unbinder {

    private MyTicketsFragment target;

    @UiThread
    public MyTicketsFragment_ViewBinding(MyTicketsFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is missing or holds another type,
        // so the my_tickets layout must contain all four.
        target.txtTotalTickets = Utils.findRequiredViewAsType(source, R.id.txtTotalTickets, "field 'txtTotalTickets'", BaseTextView.class);
        target.txtTotalTicketsInfo = Utils.findRequiredViewAsType(source, R.id.txtTotalTicketsInfo, "field 'txtTotalTicketsInfo'", BaseTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvTickets, "field 'recyclerView'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTicketsFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtTotalTickets = null;
        target.txtTotalTicketsInfo = null;
        // Afterwards hideProgress still returns quietly thanks to its null check, but showContent,
        // showTickets and setupRecyclerView use recyclerView and must not run.
        target.recyclerView = null;
        target.progress = null;
    }
}
