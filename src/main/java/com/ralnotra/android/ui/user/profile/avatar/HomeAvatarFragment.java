/*
 * Shows the user's avatar in a circle on a home screen and opens a profile-related screen when it
 * is tapped. The app component injects the presenter in onAttach. Once the views are bound, the
 * presenter is attached, and it is started and stopped with onResume and onPause. It reports back
 * through onProfileLoaded and onPhotoUrlReceived. The stored profile is shared state: it decides
 * which image loadAvatar picks and which activity a tap opens.
 */
package com.ralnotra.android.ui.user.profile.avatar;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.user.myMcdonalds.MyMcDonaldsActivity;
import com.ralnotra.android.ui.user.profile.ProfileActivity;

import javax.inject.Inject;

import unnamed.AvatarPresenter;
import unnamed.AvatarView;
import unnamed.ImageUtils;
import unnamed.ImageUrls;

public class HomeAvatarFragment extends BaseFragment implements AvatarView {

    public static final String TAG = "HomeAvatarFragment";

    @Inject
    public AvatarPresenter presenter;

    @BindView(R.id.ivCircle) ImageView ivCircle;
    @BindView(R.id.ivAction) ImageView ivAction;

    /**
     * Last profile the presenter delivered. It stays null until onProfileLoaded runs, and is null
     * again if the presenter reports no profile; null selects the bronze placeholder and the
     * non-profile destination on tap.
     */
    private UserProfileData userProfile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here because onAttach runs before onViewCreated, which is the
        // first place the presenter is used.
        getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_avatar_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter is attached only after binding, so any callback it makes already finds
        // ivCircle and ivAction set.
        presenter.attachView(this);

        // The action icon is set once here, and nothing else in this class changes it.
        showDefaultAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onProfileLoaded(UserProfileData userProfile) {
        // The profile is stored even when it is null, so a later tap and the placeholder choice
        // always reflect the latest report.
        this.userProfile = userProfile;
        if (userProfile != null) {
            loadAvatar(userProfile.getPhotoUrl());
        } else {
            showLoyaltyPlaceholder();
        }
    }

    private void showDefaultAction() {
        ivAction.setImageResource(R.drawable.altramuz);
    }

    @Override
    public void onPhotoUrlReceived(String photoUrl) {
        loadAvatar(photoUrl);
    }

    private void loadAvatar(String photoUrl) {

        // A stored avatar path outranks the photoUrl argument. An empty path counts as absent,
        // because comparing to "" ignoring case only matches the empty string.
        final String avatarUrl = userProfile.getAvatarPath();

        if (avatarUrl != null && !avatarUrl.equalsIgnoreCase("")) {
            ImageUtils.loadImage(getActivity(),
                    ImageUrls.fromPath(avatarUrl), ivCircle, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder);
        } else if (photoUrl != null && !photoUrl.equalsIgnoreCase("")) {
            ImageUtils.loadProfilePhoto(getActivity(), photoUrl, ivCircle, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder, 40);
        } else {
            showLoyaltyPlaceholder();
        }
    }

    private void showLoyaltyPlaceholder() {
        // Bronze is the fallback for a null profile and for any level other than SILVER or GOLD.
        // For example, a GOLD level switches the image to foto_oro.
        int placeholder = R.drawable.foto_bronce;
        if (userProfile != null) {
            switch (UserProfileData.LoyaltyType.fromValue(userProfile.getLoyaltyLevel())) {
                case SILVER:
                    placeholder = R.drawable.foto_plata;
                    break;
                case GOLD:
                    placeholder = R.drawable.foto_oro;
                    break;
            }
        }
        ivCircle.setImageResource(placeholder);
    }

    @OnClick(R.id.ivCircle) public void clickAvatarPhoto() {
        if (userProfile != null) {
            ProfileActivity.launch(getActivity());
        } else {
            MyMcDonaldsActivity.launch(getActivity());
        }

        // The slide-in transition is applied after either launch, so both destinations animate the
        // same way.
        getActivity().overridePendingTransition(R.anim.in_right, R.anim.stay);
    }
}
