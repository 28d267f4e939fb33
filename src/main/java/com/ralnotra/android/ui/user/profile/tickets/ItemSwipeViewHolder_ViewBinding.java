/*
 * Wires the delete button of an ItemSwipeViewHolder to its field and to onClickDelete through a
 * debouncing click listener, in addition to the views its parent binding fills. unbind undoes
 * both.
 */
package com.ralnotra.android.ui.user.profile.tickets;

import androidx.annotation.UiThread;
import android.view.View;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemSwipeViewHolder_ViewBinding extends MyTicketsHolder_ViewBinding {

    private ItemSwipeViewHolder target;

    private View btnDeleteView;

    @UiThread
    public ItemSwipeViewHolder_ViewBinding(final ItemSwipeViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws with the quoted description if the row view has no btnDelete, so layouts used
        // with this holder must contain one.
        view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClickDelete'");
        target.btnDelete = view;
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        ItemSwipeViewHolder target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnDelete = null;
        // The subclass clears its own field and click listener before super.unbind clears the
        // inherited row views.
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        super.unbind();
    }
}
