/*
 * Shows one page of the news pager: a single image loaded from a URL. newInstance stores the URL
 * in the arguments under "extraimage". onViewCreated binds the image view, reads the URL back and
 * passes both to ImageUtils, so each page depends only on its own arguments.
 */
package com.ralnotra.android.ui.mycombo.news;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;

import unnamed.ImageUtils;

public class MyComboNewsPageFragment extends BaseFragment {
    //region Fields
    @BindView (R.id.image_new) ImageView mImageViewNew;
    //endregion

    //region Private fields
    private String imageUrl;
    //endregion

    //region Life Cycle Activity
    public static MyComboNewsPageFragment newInstance(String imageNew) {
        MyComboNewsPageFragment fragmentFirst = new MyComboNewsPageFragment();
        Bundle args = new Bundle();
        args.putString("extraimage", imageNew);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.mycombo_new_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The URL is read from the arguments each time a view is made, so a re-created page still
        // finds it.
        imageUrl = getArguments().getString("extraimage");
        loadImage();
    }

    private void loadImage() {
        // The same drawable resource is passed for both drawable parameters.
        ImageUtils.loadImageWithPlaceholder(getActivity(), imageUrl, mImageViewNew, R.drawable.ic_mcdonalds_logo, R.drawable.ic_mcdonalds_logo, 100);
    }
    //endregion
}
