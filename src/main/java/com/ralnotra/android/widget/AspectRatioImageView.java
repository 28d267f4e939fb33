/*
 * Sizes an image view so its height follows its width: after the normal measure pass, the size
 * from the width spec is scaled by 0.847 and set as the height.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {
    /**
     * Standard constructor
     */
    public AspectRatioImageView(Context context) {
        super(context);
    }

    /**
     * Standard constructor
     */
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Standard constructor
     */
    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a spec size of 1000 px gives (int) 847.0 = 847; the cast truncates, so 10
        // px gives 8.
        int height = (int) (width * 0.847f);
        // A width of 0 or 1 gives height 0, and then the size chosen by super.onMeasure is kept.
        if(height > 0)
            setMeasuredDimension(width, height);
    }

}
