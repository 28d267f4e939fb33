/*
 * Connects the fragment's @BindView fields and @OnClick methods to the inflated layout. The
 * constructor looks up each id in the source view, assigns the fields and puts a debouncing click
 * listener on five views, keeping those five views so that unbind can detach them. unbind reverses
 * this: it clears the fragment's fields and the listeners and drops its target, so it can run only
 * once per binding.
 */
package com.ralnotra.android.ui.planMcnifico.offer.exchange;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanMcNificoOfferExchangeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null means the bindings have been cleared.
     */
    private PlanMcNificoOfferExchangeFragment target;
    /**
     * Kept only so that unbind can remove their listeners; img_info, txt_last_day_additional,
     * button_start and go_to_offer have no matching fragment field.
     */
    private View btnExchangeView;
    private View imgInfoView;
    private View txtLastDayAdditionalView;
    private View buttonStartView;
    private View goToOfferView;

    public PlanMcNificoOfferExchangeFragment_ViewBinding(final PlanMcNificoOfferExchangeFragment target, View source) {
        this.target = target;

        // The findRequiredView helpers throw IllegalStateException naming the quoted field when
        // the id is missing from the inflated layout. The AsType variants also check the view's
        // class, so a layout mismatch shows up at bind time.
        target.containerRedeemed = Utils.findRequiredViewAsType(source, R.id.container_redeemed, "field 'containerRedeemed'", ConstraintLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        target.linearIncludeOffer = Utils.findRequiredView(source, R.id.linear_include_offer, "field 'linearIncludeOffer'");
        target.linearIncludeCalendar = Utils.findRequiredView(source, R.id.linear_include_calendar, "field 'linearIncludeCalendar'");
        target.containerLastDay = Utils.findRequiredView(source, R.id.container_last_day, "field 'containerLastDay'");
        target.containerOffer = Utils.findRequiredViewAsType(source, R.id.container_offer, "field 'containerOffer'", RelativeLayout.class);
        target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.sceneRoot = Utils.findRequiredViewAsType(source, R.id.scene_root, "field 'sceneRoot'", ViewGroup.class);
        target.layoutAnimation2 = Utils.findRequiredView(source, R.id.layout_animation_marzo_2, "field 'layoutAnimation2'");
        target.layoutAnimation3 = Utils.findRequiredView(source, R.id.layout_animation_marzo_3, "field 'layoutAnimation3'");
        View view;
        // btn_exchange fills both a field and a click binding, hence the combined description used
        // in any lookup error.
        view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClickExchangeOffer'");
        target.btnExchange = view;
        btnExchangeView = view;
        // Taps go through DebouncingOnClickListener, whose doClick forwards to the fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickExchangeOffer();
            }
        });
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
        target.totalFlowers = Utils.findRequiredViewAsType(source, R.id.total_flowers, "field 'totalFlowers'", TextView.class);
        target.congratulationsText2 = Utils.findRequiredViewAsType(source, R.id.congratulations_text2, "field 'congratulationsText2'", BaseTextView.class);
        target.gameContainer = Utils.findRequiredViewAsType(source, R.id.gameContainer, "field 'gameContainer'", RelativeLayout.class);
        target.textRedeem = Utils.findRequiredViewAsType(source, R.id.txt_redeem, "field 'textRedeem'", BaseTextView.class);
        target.textIntro = Utils.findRequiredViewAsType(source, R.id.textIntro, "field 'textIntro'", BaseTextView.class);
        // Views bound only for clicks are looked up with a method description and are not stored
        // on the fragment.
        view = Utils.findRequiredView(source, R.id.img_info, "method 'showMessageLegalText'");
        imgInfoView = view;
        // DebouncingOnClickListener instances share one debounce state, so a second quick tap on
        // any bound view is dropped before it reaches the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showMessageLegalText();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_last_day_additional, "method 'onClickQuieroVerlas'");
        txtLastDayAdditionalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickQuieroVerlas();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_start, "method 'onClickStart'");
        buttonStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickStart();
            }
        });
        view = Utils.findRequiredView(source, R.id.go_to_offer, "method 'onClickSeeOffer'");
        goToOfferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSeeOffer();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after target is nulled; a second call throws
        // instead of touching cleared views.
        PlanMcNificoOfferExchangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's view references; fragment methods that touch these fields
        // afterwards would find null.
        target.containerRedeemed = null;
        target.rootView = null;
        target.linearIncludeOffer = null;
        target.linearIncludeCalendar = null;
        target.containerLastDay = null;
        target.containerOffer = null;
        target.imgOffer = null;
        target.txtPrice = null;
        target.txtName = null;
        target.sceneRoot = null;
        target.layoutAnimation2 = null;
        target.layoutAnimation3 = null;
        target.btnExchange = null;
        target.timer = null;
        target.totalFlowers = null;
        target.congratulationsText2 = null;
        target.gameContainer = null;
        target.textRedeem = null;
        target.textIntro = null;

        // Removing the listeners stops the kept views from holding the fragment through the
        // anonymous listener classes.
        btnExchangeView.setOnClickListener(null);
        btnExchangeView = null;
        imgInfoView.setOnClickListener(null);
        imgInfoView = null;
        txtLastDayAdditionalView.setOnClickListener(null);
        txtLastDayAdditionalView = null;
        buttonStartView.setOnClickListener(null);
        buttonStartView = null;
        goToOfferView.setOnClickListener(null);
        goToOfferView = null;
    }
}
