package com.ralnotra.android.utils;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.daltetra.mcmsdk.utils.Log;

/**
 *  An extension of the original linear layout manager. This acts on the adapter when measuring it.
 *  it is used to properly measure the adapter and give it the needed dimensions.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    //variable to hold the measured specs of each child.
    private int[] measuredSizes = new int[2];

    /**
     * Constructor - creates a new instance of the custom linear layout manager.
     * @param context App context
     * @param orientation Desired orientation.
     * @param reverseLayout if set to true the adapter is displayed on reverse way.
     */
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Wraps the list to its content: lengths along the orientation are summed and the cross size
     * comes from the first item only. Example, horizontal items 40, 50 and 60 px wide give width
     * 150, with the height of item 0.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        //get the widht and height specs to set the modes for measuring
        int widthmSpecMode = MeasureSpec.getMode(widthSpec);
        int heightSpecMode = MeasureSpec.getMode(heightSpec);
        int widthSpecSize = MeasureSpec.getSize(widthSpec);
        int heightSpecSize = MeasureSpec.getSize(heightSpec);

        //initialize the dimensions to use when measuring.
        int width = 0;
        int height = 0;

        //Setup the current measured size acording to the widht-height and orientation.
        for(int i=0; i<getItemCount(); i++){
            if(getOrientation() == HORIZONTAL){
                //we measure a single child in a horizontal list
                measureChild(recycler, i, MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED), heightSpec, measuredSizes);
                //count the total width change.
                width = width + measuredSizes[0];
                //if is the first item we consider it to be the height of the container.
                if(i==0){
                    height = measuredSizes[1];
                }
            } else {
                //we measure a single child in a vertical list
                measureChild(recycler, i, widthSpec, MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED), measuredSizes);
                //we count the total height change
                height = height+measuredSizes[1];
                //if is the first item we consider it to be the width of the container.
                if(i==0){
                    width = measuredSizes[0];
                }
            }
        }
        //Setup the measured dimensions to properly resize the adapter acording to the modes and sizes of the
        //modified specs.
        switch (widthmSpecMode){
            // The fall-through into the empty cases is harmless.
            case MeasureSpec.EXACTLY:
                width = widthSpecSize;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }
        switch (heightSpecMode){
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }
        // With no items and no EXACTLY spec this sets 0 x 0.
        setMeasuredDimension(width, height);
    }

    /**
     * Method to measure the position of layout child.
     * @param recycler recycler of the adapter that should be measured
     * @param position position to measure
     * @param widthSpec the new desired start widht dimensions
     * @param heightSpec the new desired start height dimensions
     * @param measuredDimension variable to return the new dimensions of the measured position
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension){
        // A stale position throws IndexOutOfBoundsException; it is only logged, and
        // measuredDimension keeps the values from the previous child.
        try{
            //get the new view to measure
            View view = recycler.getViewForPosition(position);
            //store the new position relative to the provided recycler postion to allow proper returns to
            //getvieForPosition
            recycler.bindViewToPosition(view, position);

            if(view != null){
                //get the new layout params of the measured child.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int widthUsed;
                int heightUsed;
                // Padding is passed as used space so the child spec shrinks by it.
                widthUsed = 0 + getPaddingLeft() + getPaddingRight();
                heightUsed = 0 + getPaddingTop() + getPaddingBottom();
                //gest the new spec for widht and height,
                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec,
                        widthUsed,
                        params.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        heightUsed,
                        params.height);
                //measure the child width the resulting specs.
                view.measure(childWidthSpec, childHeightSpec);
                //setup the measured size variable with the new estimated measure data.
                measuredDimension[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                //recycle the new view created before.
                recycler.recycleView(view);
            }
        }catch (IndexOutOfBoundsException e){
            Log.e(e.getMessage());
        }
    }

}
