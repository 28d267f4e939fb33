package com.ralnotra.android.ui.user.profile.mydata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;

/**
 * A row with a caller-supplied prompt text and a button that reports a tap to an
 * AddRestaurantListener. initView inflates the layout, binds the text and button, and registers
 * this class as the button's click handler.
 */
public class FavouriteRestaurantLayoutAdd extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tvAddText) protected TextView tvAddText;
    @BindView(R.id.btnChange) protected Button btnChange;

    private AddRestaurantListener listener;

    public FavouriteRestaurantLayoutAdd(final Context context, String addText, final AddRestaurantListener listener) {
        super(context);

        this.listener = listener;

        initView();
        // setAddText must follow initView, since tvAddText is only assigned during binding.
        setAddText(addText);
    }

    /**
     * The layout-inflation constructor sets no text and no listener, so button taps are ignored.
     */
    public FavouriteRestaurantLayoutAdd(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.favourite_restaurant_layout_add, this);
        ButterKnife.bind(this, this);

        btnChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // With no listener, the click is dropped.
            listener.onAddClicked();
        }
    }

    private void setAddText(String str) {
        tvAddText.setText(str);
    }

    public interface AddRestaurantListener {
        void onAddClicked();
    }
}
