/*
 * Connects ScanTicketFragment to its inflated layout. The constructor looks up the description
 * text and the tutorial image and stores them in the fragment's fields. It also routes taps on the
 * camera button to onClickOpenCamera. unbind clears these links.
 */
package com.ralnotra.android.ui.user.profile.scan.camera;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanTicketFragment_ViewBinding implements Unbinder {
    private ScanTicketFragment target;

    private View btnOpenCameraView;

    @UiThread
    public ScanTicketFragment_ViewBinding(final ScanTicketFragment target, View source) {
        this.target = target;

        View view;
        // The view is required: if the id is missing or has the wrong type, the lookup fails with
        // an error that names the field given in the string.
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", BaseTextView.class);
        target.imgScan = Utils.findRequiredViewAsType(source, R.id.imgScanTutorial, "field 'imgScan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnOpenCamera, "method 'onClickOpenCamera'");
        btnOpenCameraView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // captures.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOpenCamera();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanTicketFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDescription = null;
        target.imgScan = null;

        // Removing the listener stops the button from keeping a reference to the fragment.
        btnOpenCameraView.setOnClickListener(null);
        btnOpenCameraView = null;
    }
}
