/*
 * Compound view with a label and a button that asks a listener to add a restaurant. Unlike the
 * change layout, it holds no restaurant data, only the label text.
 */
package com.ralnotra.android.ui.user.widgets.favrestaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;

public class FavouriteRestaurantLayoutAdd extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.btnChange)
    protected Button btnChange;

    @BindView(R.id.tvAddText)
    protected TextView tvAddText;

    private AddRestaurantListener listener;

    public interface AddRestaurantListener {
        void onAddClicked();
    }

    /**
     * The attribute constructor sets no listener, so clicks are ignored and the label keeps the
     * text from the layout.
     */
    public FavouriteRestaurantLayoutAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public FavouriteRestaurantLayoutAdd(Context context, String text, AddRestaurantListener listener) {
        super(context);

        this.listener = listener;
        setupView();
        // setAddText must run after setupView, because tvAddText is only bound there.
        setAddText(text);
    }

    private void setupView() {
        inflate(getContext(), R.layout.favourite_restaurant_layout_add, this);
        ButterKnife.bind(this, this);

        btnChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAddClicked();
        }
    }

    /**
     * Overwrites whatever text the inflated layout gave the label.
     */
    private void setAddText(String text) {
        tvAddText.setText(text);
    }
}
