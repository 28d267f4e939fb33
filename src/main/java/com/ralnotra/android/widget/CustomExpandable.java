/*
 * Lays out a titled section whose body holds either an add entry or one chosen restaurant,
 * optionally collapsible by tapping the header. The constructor inflates the layout into itself,
 * reads the title, subtitle, add label, visible level and expandable flag from XML attributes, and
 * puts the add entry in the body. addRestaurantLayout later swaps the body for the chosen
 * restaurant, and both child layouts report back through the listener methods, which forward to
 * the ExpandableCallback.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.user.profile.mydata.FavouriteRestaurantLayout;
import com.ralnotra.android.ui.user.profile.mydata.FavouriteRestaurantLayoutAdd;


public class CustomExpandable extends LinearLayout implements FavouriteRestaurantLayoutAdd.AddRestaurantListener, FavouriteRestaurantLayout.RestaurantSelectListener {
    private final int layoutId = R.layout.my_data_view_favorite_restaurant;
    private RelativeLayout header;
    private LinearLayout content;
    private ImageView arrow;
    private Context context;
    private int visibleLevel;
    private FavouriteRestaurantLayoutAdd addLayout;
    private ExpandableCallback callback;
    private boolean expandable;

    public CustomExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below search them.
        inflater.inflate(layoutId, this);

        arrow = (ImageView) findViewById(R.id.ivExpandable);

        content = (LinearLayout) findViewById(R.id.llExpandable);
        header = (RelativeLayout) findViewById(R.id.rlExpandable);

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomExpandable, 0, 0);

        try {

            // The defaults are visibleLevel 1 and expandable true.
            visibleLevel = styledAttributes.getInt(R.styleable.CustomExpandable_ceLevelVisible, 1);

            expandable = styledAttributes.getBoolean(R.styleable.CustomExpandable_ceExpandable, true);

            TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
            tvTitle.setText(styledAttributes.getString(R.styleable.CustomExpandable_ceTitle));

            // The subtitle view keeps its layout text when no ceSubtitle attribute is given.
            if(styledAttributes.getString(R.styleable.CustomExpandable_ceSubtitle) != null)
            {
                TextView tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
                tvSubTitle.setText(styledAttributes.getString(R.styleable.CustomExpandable_ceSubtitle));
            }
            String addTitle = styledAttributes.getString(R.styleable.CustomExpandable_ceAddTitle);
            addLayout = new FavouriteRestaurantLayoutAdd(context, addTitle, this);

            content.addView(addLayout);
        } finally {
            // A TypedArray must be recycled after use; the finally block does it even if a lookup
            // or cast above throws.
            styledAttributes.recycle();
        }

        if (expandable) {
            arrow.setVisibility(View.VISIBLE);
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The arrow's selected state doubles as the expanded flag: each tap flips it,
                    // and the body is shown when selected and set to GONE otherwise.
                    arrow.setSelected(!arrow.isSelected());
                    content.setVisibility(arrow.isSelected() ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    public void setCallback(ExpandableCallback callback) {
        this.callback = callback;
    }

    public void addRestaurantLayout(int level, String restaurant) {
        // Clearing the body drops the add entry and any earlier restaurant, so only the new
        // restaurant view remains.
        content.removeAllViews();
        content.addView(new FavouriteRestaurantLayout(context, level, restaurant, this));

        // The add entry is marked GONE when level is within visibleLevel: with the default
        // visibleLevel 1, level 1 hides it and level 2 leaves it as is.
        if (visibleLevel >= level) {
            addLayout.setVisibility(GONE);
        }
    }

    public interface ExpandableCallback {
        void onSelected(int level);

        void onDismissed();
    }

    @Override
    public void onRestaurantSelected(int level) {
        // setCallback must run before either child event fires, since callback is used here
        // without a null check.
        callback.onSelected(level);
    }

    @Override
    public void onAddClicked() {
        callback.onDismissed();
    }
}
