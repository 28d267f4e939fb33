/*
 * Connects ChildrenHolder's five row views and attaches a TextWatcher to the name field. The
 * watcher forwards every text change to onNameChanged. Only the name field gets a listener; the
 * date, images and layout are plain field assignments. unbind nulls the holder's fields and
 * removes the exact watcher instance it added, which needs the stored references to both the view
 * and the watcher.
 */
package com.ralnotra.android.ui.user.profile.mydata;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomEditText;

import butterknife.internal.Utils;

public class ChildrenHolder_ViewBinding implements Unbinder {
    private ChildrenHolder target;

    private View inputNameView;

    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is held here
     * until unbind.
     */
    private TextWatcher inputNameTextWatcher;

    @UiThread
    public ChildrenHolder_ViewBinding(final ChildrenHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.inputName, "field 'inputName' and method 'onNameChanged'");
        target.inputName = Utils.castView(view, R.id.inputName, "field 'inputName'", CustomEditText.class);
        inputNameView = view;
        inputNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires when ChildrenHolder.bind calls setText on the name, so the
                // listener receives the name at every bind. castParam fails with a message naming
                // both methods if s is not an Editable.
                target.onNameChanged(Utils.castParam(s, "onTextChanged", 0, "onNameChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(inputNameTextWatcher);
        // The remaining views are assigned without listeners; clicks on them are set up by the
        // holder itself.
        target.inputDate = Utils.findRequiredViewAsType(source, R.id.inputDate, "field 'inputDate'", CustomEditText.class);
        target.imageKid = Utils.findRequiredViewAsType(source, R.id.imageKid, "field 'imageKid'", ImageView.class);
        target.imageDelete = Utils.findRequiredViewAsType(source, R.id.imageDelete, "field 'imageDelete'", ImageView.class);
        target.layoutKid = Utils.findRequiredViewAsType(source, R.id.layoutKid, "field 'layoutKid'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildrenHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputName = null;
        target.inputDate = null;
        target.imageKid = null;
        target.imageDelete = null;
        target.layoutKid = null;

        ((TextView) inputNameView).removeTextChangedListener(inputNameTextWatcher);
        inputNameTextWatcher = null;
        inputNameView = null;
    }
}
