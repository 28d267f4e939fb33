/*
 * One row of the family list: bind shows an item's name as the title and loads an image from its
 * description into the background, and a tap on the row reports the last bound item and position
 * to the ItemClickListener. findActivity walks the view's context chain to find the Activity that
 * the image loader receives.
 */
package com.ralnotra.android.ui.forYou.mcfamily;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.McFamilyData;

import unnamed.AppUtils;
import unnamed.FamilyAdapter;
import unnamed.ImageUtils;

public class FamilyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageBackground)
    ImageView imageBackground;
    private McFamilyData item;
    /**
     * Set by bind and read on click; a tap before any bind reports a null item and position 0.
     */
    private int position = 0;
    private FamilyAdapter.ItemClickListener listener;

    public FamilyHolder(View view, FamilyAdapter.ItemClickListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
        // The whole row view is the tap target, not only the title or image.
        view.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(final View view) {
        notifyListener();
    }

    private void notifyListener() {
        // With no listener a tap is simply ignored.
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    public void bind(final McFamilyData item, int position) {
        this.item = item;
        this.position = position;

        // A null item is still stored for clicks, but the title and image keep whatever the view
        // showed before.
        if (item != null) {
            showTitle(item);
            loadBackground(item);
        }
    }

    private void loadBackground(McFamilyData item) {
        // An empty description skips loading, leaving any image already in the view.
        if (!AppUtils.isNullOrEmpty(item.getDescription())) {
            ImageUtils.loadTranscodedImage(findActivity(imageBackground.getContext()), item.getDescription(), imageBackground, 40);
        }
    }

    // Unwraps context wrappers until the hosting activity is found
    private Activity findActivity(Context context) {
        // For example, a theme wrapper around an activity fails the Activity check, its base
        // context is the activity, and the second pass returns it; a chain that ends before any
        // Activity yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showTitle(McFamilyData item) {
        // An empty name leaves the title text unchanged.
        if (!AppUtils.isNullOrEmpty(item.getName())) {
            textTitle.setText(item.getName());
        }
    }
}
