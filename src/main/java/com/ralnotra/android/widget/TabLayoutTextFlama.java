/*
 * Restyles each tab's label as it is added: the font is loaded once at construction, and addTab
 * applies it to every TextView inside the new tab's view.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import com.google.android.material.tabs.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * TabLayout whose tab labels use the ArchSans font and are not forced to all caps.
 */
public class TabLayoutTextFlama extends TabLayout {

    private Typeface typeface;

    public TabLayoutTextFlama(Context context) {
        super(context);
        this.applyFont();
    }


    public TabLayoutTextFlama(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyFont();
    }


    public TabLayoutTextFlama(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.applyFont();
    }


    private void applyFont(){
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/ArchSans-Regular.otf");
    }


    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);

        // The TabLayout's first child is the strip holding one view per tab, so the new tab's view
        // is found at its position, e.g. the third tab at index 2.
        ViewGroup vg = (ViewGroup) getChildAt(0);
        ViewGroup tabsContainer = (ViewGroup) vg.getChildAt(tab.getPosition());
        int tabChildsCount = tabsContainer.getChildCount();
        // Only direct children of the tab view are checked; an icon or other non-text child is
        // skipped.
        for (int i = 0; i < tabChildsCount; i++) {
            View tabViewChild = tabsContainer.getChildAt(i);
            // setAllCaps(false) keeps the label's own casing.
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
                ((TextView) tabViewChild).setAllCaps(false);
            }
        }

    }

}
