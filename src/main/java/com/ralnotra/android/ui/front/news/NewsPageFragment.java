/*
 * Shows one news item's image as a page and reports taps on it to the hosting component.
 * newInstance packs the item and its index into the fragment arguments, and onCreateView inflates
 * the layout, binds the views, reads both values back and starts the image load. onAttach takes
 * the callback from the attaching context. A tap on the image passes the stored item and index to
 * that callback.
 */
package com.ralnotra.android.ui.front.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.NewData;
import com.ralnotra.android.ui.common.BaseFragment;

import unnamed.ImageUtils;

public class NewsPageFragment extends BaseFragment {

    public static final String TAG = "NewsPageFragment";
    @BindView(R.id.image_new)
    ImageView mImageViewNew;
    private NewData newData;
    private int position;

    private OnNewClickListener listener;

    /**
     * Callback the host context must implement to receive taps; it gets the same item and index
     * that were given to newInstance.
     */
    public interface OnNewClickListener {
        void onNewSelected(NewData demandData, int position);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // If the context does not implement the callback, the cast fails and the error is logged.
        // listener then stays null, so later taps do nothing.
        try {
            listener = (OnNewClickListener) activity;
        } catch (ClassCastException e) {
            Log.e("CallbackFindStrongestBeacon",
                    activity.toString() + " must implement " + TAG + " CallbackFindStrongestBeacon");
        }
    }

    public static NewsPageFragment newInstance(NewData newData, int position) {
        NewsPageFragment newsPageFragment = new NewsPageFragment();
        // The keys written here must match the ones read back in onCreateView, or the item and
        // index are never restored.
        Bundle args = new Bundle();
        args.putParcelable("extranew", newData);
        args.putInt("extrapos", position);
        newsPageFragment.setArguments(args);
        return newsPageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.new_layout, container, false);
        // Binding must happen before loadImage, which writes into mImageViewNew.
        ButterKnife.bind(this, view);
        // A fragment created without newInstance has no arguments, so getArguments returns null.
        // The resulting exception is caught and logged, newData stays null, and loadImage skips
        // the load.
        try {
            if (getArguments().containsKey("extranew")) {
                newData = (NewData) getArguments().getParcelable("extranew");
            }
            if (getArguments().containsKey("extrapos")) {
                position = getArguments().getInt("extrapos");
            }
        } catch (Exception exc) {
            com.daltetra.mcmsdk.utils.Log.e(exc.getMessage());
        }
        loadImage();

        return view;
    }

    private void loadImage() {
        if(newData != null) {
            String url = newData.getImageUrl();
            // The same drawable serves as both the placeholder and the error image.
            ImageUtils.loadCroppedImage(getActivity(), url, mImageViewNew, R.drawable.ic_mcdonalds_logo, R.drawable.ic_mcdonalds_logo, 100);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick({R.id.image_new})
    public void onClickNew() {
        if (listener != null) {
            listener.onNewSelected(newData, position);
        }
    }


}
