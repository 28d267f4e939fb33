/*
 * Compound view that shows a restaurant name and a change button, and reports the stored
 * restaurant id to a listener. setupView inflates the layout into this view, binds its children
 * and wires up the button, so it must run before any bound field is used.
 */
package com.ralnotra.android.ui.user.widgets.favrestaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;

public class FavouriteRestaurantLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.btnChange)
    protected Button btnChange;

    @BindView(R.id.tvRestaurant)
    protected TextView tvRestaurant;


    private int restaurantId;
    private String restaurantName;

    private RestaurantChangeListener listener;

    public interface RestaurantChangeListener {
        void onChangeRequested(int restaurantId);
    }

    /**
     * The attribute constructor sets no id, name or listener. The label gets null text and clicks
     * do nothing.
     */
    public FavouriteRestaurantLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public FavouriteRestaurantLayout(Context context, int restaurantId, String restaurantName, RestaurantChangeListener listener) {
        super(context);

        // The fields are assigned before setupView because it reads restaurantName to fill the
        // label.
        this.restaurantId = restaurantId;
        this.restaurantName = restaurantName;
        this.listener = listener;

        setupView();
    }

    private void setupView() {
        inflate(getContext(), R.layout.favourite_restaurant_layout, this);
        ButterKnife.bind(this, this);
        tvRestaurant.setText(restaurantName);

        btnChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The click is ignored when no listener was given. Otherwise the stored id is passed, or 0
        // when none was set.
        if (listener != null) {
            listener.onChangeRequested(restaurantId);
        }
    }
}
