package com.ralnotra.android.ui.user.profile.mydata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;

/**
 * A row that shows a favourite restaurant's name with a change button. A tap on the button reports
 * the restaurant id stored at construction to the RestaurantSelectListener. Both constructors
 * inflate the same layout and bind its views in initView.
 */
public class FavouriteRestaurantLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.tvRestaurant) protected TextView tvRestaurant;
    @BindView(R.id.tvNotification) protected TextView tvNotification;
    @BindView(R.id.btnChange) protected Button btnChange;

    private RestaurantSelectListener listener;
    private int restaurantId;
    private String restaurantName;

    /**
     * The fields are assigned before initView because initView reads restaurantName.
     */
    public FavouriteRestaurantLayout(final Context context, int restaurantId, String restaurantName, final RestaurantSelectListener listener) {
        super(context);

        this.restaurantId = restaurantId;
        this.restaurantName = restaurantName;
        this.listener = listener;

        initView();
    }

    /**
     * The layout-inflation constructor sets no id, name or listener. The text gets a null name,
     * and clicks are ignored because the listener is null.
     */
    public FavouriteRestaurantLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.favourite_restaurant_layout, this);
        // The layout was inflated into this view itself, so binding uses this as both target and
        // source.
        ButterKnife.bind(this, this);

        tvRestaurant.setText(restaurantName);
        btnChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, a tap does nothing.
        if (listener != null) {
            listener.onRestaurantSelected(restaurantId);
        }
    }

    public interface RestaurantSelectListener {
        void onRestaurantSelected(int restaurantId);
    }
}
