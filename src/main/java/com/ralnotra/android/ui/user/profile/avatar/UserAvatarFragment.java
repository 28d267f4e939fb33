/*
 * A fragment that shows the user's avatar inside an ArcProgress ring and reports its loading and
 * taps to a host activity. The host must implement UserAvatarFragmentListener. The presenter flow
 * matches the home avatar: it is injected on attach, attached after binding, and forwarded resume
 * and pause. Its profile and photo-URL callbacks choose the image. The host drives the fragment
 * through public methods for the arc colour and progress, the action and default icons, and photo
 * upload or clearing, all of which go to the presenter or the bound views.
 */
package com.ralnotra.android.ui.user.profile.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.ralnotra.android.widget.ArcProgress;

import java.io.File;

import javax.inject.Inject;

import unnamed.AvatarPresenter;
import unnamed.AvatarView;
import unnamed.ImageUtils;
import unnamed.ImageUrls;
import unnamed.LoyaltyResources;

/**
 * User avatar fragment that represents the photo of the user.
 */
public class UserAvatarFragment extends BaseFragment implements AvatarView {

    public static final String TAG = "UserAvatarFragment";

    /**
     * onLoadStart is called once each time the view is created. onAvatarClicked is called on every
     * tap on the ring or the circle.
     */
    public interface UserAvatarFragmentListener {
        void onLoadStart();
        void onAvatarClicked();
    }

    @Inject
    public AvatarPresenter presenter;

    @BindView(R.id.arcProgress) ArcProgress arcProgress;
    @BindView(R.id.ivCircle) ImageView ivCircle;
    @BindView(R.id.ivAction) ImageView ivAction;

    private UserAvatarFragmentListener callback;

    private UserProfileData userProfile;

    /**
     * Shown when there is neither a custom avatar nor a usable photo URL. setDefaultIcon changes
     * it, which only affects loads that happen after the change.
     */
    private int defaultIconRes = R.drawable.ico_profile;

    public static UserAvatarFragment newInstance() {
        Bundle args = new Bundle();
        UserAvatarFragment fragment = new UserAvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getAppComponent().inject(this);
        try {
            // The cast enforces the host contract. A host that does not implement the listener
            // fails immediately with a message that includes the context's toString.
            callback = (UserAvatarFragmentListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + TAG + " CallbackFindStrongestBeacon");
        }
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
        presenter.attachView(this);

        // Fire up the loading animation and notify
        // the listener that the loading has started
        arcProgress.setVisibility(View.VISIBLE);
        // callback is non-null here because onAttach runs first. The ring stays visible until the
        // host calls hideProgress.
        callback.onLoadStart();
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
        // The profile must be stored before loadAvatar runs, because hasCustomAvatar reads this
        // field.
        this.userProfile = userProfile;
        if (userProfile != null) {
            loadAvatar(userProfile.getPhotoUrl());
        } else {
            showLoyaltyIcon();
        }
    }

    public void setActionImage(final int icon) {
        ivAction.setImageResource(icon);
    }

    public void setArcColor(final int color) {
        // The argument is a colour resource id, resolved through the fragment's context, so this
        // needs the fragment to be attached.
        arcProgress.setColor(ContextCompat.getColor(getContext(), color));
    }

    public void hideProgress() {
        arcProgress.setVisibility(View.GONE);
    }

    @Override
    public void onPhotoUrlReceived(String photoUrl) {
        loadAvatar(photoUrl);
    }

    private void loadAvatar(String photoUrl) {
        // Priority order is custom avatar path first, then the photo URL, then defaultIconRes.
        if (hasCustomAvatar()) {
            ImageUtils.loadImage(getActivity(), ImageUrls.fromPath(userProfile.getAvatarPath()), ivCircle,
                        R.drawable.avatar_placeholder, R.drawable.avatar_placeholder);
        } else if (isValidUrl(photoUrl)) {
            ImageUtils.loadProfilePhoto(getActivity(), photoUrl, ivCircle, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder, 40);
        } else {
            ivCircle.setImageResource(defaultIconRes);
        }
    }

    private boolean isValidUrl(String photoUrl) {
        // Null and the empty string are rejected, while a whitespace-only string such as " "
        // passes.
        return photoUrl != null && !photoUrl.equalsIgnoreCase("");
    }

    private void showLoyaltyIcon() {
        if (userProfile != null && userProfile.getLoyaltyLevel() != null) {
            // The icon comes from the LoyaltyResources entry for the profile's level; a null level
            // leaves the current image unchanged.
            int placeholder = LoyaltyResources.getInstance().getLevel(userProfile.getLoyaltyLevel()).getAvatarIcon();

            ivCircle.setImageResource(placeholder);
        }
    }

    /**
     * Both the ring and the circle route to this one handler, so a tap anywhere on the avatar
     * reaches the host.
     */
    @OnClick({R.id.arcProgress, R.id.ivCircle}) public void clickAvatarPhoto() {
        callback.onAvatarClicked();
    }

    public void clearPhoto() {
        // The cast to File selects the presenter's File overload and passes null to it.
        presenter.uploadPhoto((File) null);
    }

    public void onPhotoCaptured(final Uri photoURI, final Bitmap photo) {
        if (photo != null) {
            presenter.uploadPhoto(new File(photoURI.getPath()));
        }
    }

    public void uploadPhoto(File file) {
        presenter.uploadPhoto(file);
    }

    public void setDefaultIcon(int iconRes) {
        this.defaultIconRes = iconRes;
    }

    public boolean hasCustomAvatar() {
        // This reads userProfile, so onProfileLoaded must already have delivered a non-null
        // profile.
        return userProfile.hasAvatar();
    }

    public boolean hasAvatarUrl() {
        // Unlike isValidUrl, this returns true for an empty string.
        return userProfile.getPhotoUrl() != null;
    }

    public void setProgress(float progress) {
        arcProgress.setProgress(progress);
    }
}
