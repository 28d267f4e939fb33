/*
 * Assigns the title TextView and background ImageView of a FamilyHolder from its row view,
 * throwing if either is missing or of the wrong type; unbind nulls both fields and throws when
 * called a second time.
 */
package com.ralnotra.android.ui.forYou.mcfamily;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class FamilyHolder_ViewBinding implements Unbinder {
    private FamilyHolder target;

    public FamilyHolder_ViewBinding(FamilyHolder target, View view) {
        this.target = target;
        target.textTitle = Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.imageBackground = Utils.findRequiredViewAsType(view, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    }

    @Override
    public void unbind() {
        FamilyHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textTitle = null;
        target.imageBackground = null;
    }
}
