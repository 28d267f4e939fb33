/*
 * Compound view that inflates a benefit row layout into itself and fills its icon, title and
 * description from XML attributes. The child views must be looked up before the attributes are
 * applied, because applyAttributes writes into them. The only constructor takes an AttributeSet.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnotra.android.R;


public class CustomBenefit extends RelativeLayout {

    private ImageView icon;
    private TextView description;
    private TextView title;

    public CustomBenefit(final Context context, final AttributeSet attributeSet){
        super(context, attributeSet);
        initViews(context);
        applyAttributes(context, attributeSet);
    }

    private void initViews(Context context) {
        // Passing this as root attaches the inflated views directly under this RelativeLayout.
        LayoutInflater.from(context)
            .inflate(R.layout.benefit_level_item, this);

        icon = findViewById(R.id.ivLevel);
        description = findViewById(R.id.tvDescriptionLevel);
        title = findViewById(R.id.tvTitleLevel);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        // The default style attribute and resource are both 0, so values come only from the tag's
        // attributes and the theme.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.CustomBenefit,
                0, 0);

        try {
            // A missing attribute yields null.
            icon.setImageDrawable(a.getDrawable(R.styleable.CustomBenefit_cbTitleIcon));
            description.setText(a.getString(R.styleable.CustomBenefit_cbDescription));
            title.setText(a.getString(R.styleable.CustomBenefit_cbTitle));
        } finally {
            // Recycling in finally returns the array even if one of the setters throws.
            a.recycle();
        }
    }
}
