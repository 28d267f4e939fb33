/*
 * Looks up in a root view each view that FrontFragment binds by id, assigns it to the fragment's
 * fields and wires the banner to onClickOffer and the retry button to onClickRetry through
 * debouncing listeners. The banner view is both a bound field and a click target, so it is found
 * once and then cast. unbind nulls every field, detaches both listeners and throws on a second
 * call; any missing view or wrong type makes the constructor throw with a message naming the field
 * or method.
 */
package com.ralnotra.android.ui.front;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomViewPager;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FrontFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FrontFragment target;
    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View bannerView;
    private View retryView;

    public FrontFragment_ViewBinding(final FrontFragment target, View view) {
        this.target = target;
        target.progressViewNews = Utils.findRequiredViewAsType(view, R.id.front_news_progress, "field 'progressViewNews'", CircularProgressView.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.item_pager, "field 'viewPager'", CustomViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        // Looked up once as a plain View; the message names both the field and the click method
        // because this one view serves both.
        View banner = Utils.findRequiredView(view, R.id.imgBanner, "field 'imgBanner' and method 'onClickOffer'");
        // castView checks that the already found view is an ImageView, naming the field if it is
        // not.
        target.imgBanner = Utils.castView(banner, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
        this.bannerView = banner;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap on the banner sends one request.
        banner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOffer();
            }
        });
        target.layoutNoConnection = Utils.findRequiredView(view, R.id.layoutNoConnection, "field 'layoutNoConnection'");
        target.textConnectionProblem = Utils.findRequiredViewAsType(view, R.id.textConnectionProblem, "field 'textConnectionProblem'", BaseTextView.class);
        target.imageConnectionProblem = Utils.findRequiredViewAsType(view, R.id.imageConnectionProblem, "field 'imageConnectionProblem'", ImageView.class);
        // The root variable is reused for the retry button because every field lookup is already
        // done.
        view = Utils.findRequiredView(view, R.id.btnRetry, "method 'onClickRetry'");
        this.retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickRetry();
            }
        });
    }

    @Override
    public void unbind() {
        FrontFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressViewNews = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.imgBanner = null;
        target.layoutNoConnection = null;
        target.textConnectionProblem = null;
        target.imageConnectionProblem = null;

        // Detaching both listeners stops the banner and retry button from calling into a fragment
        // whose view fields are now null.
        bannerView.setOnClickListener(null);
        bannerView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
