/*
 * Shows the user profile with a toolbar, an avatar fragment and a second fragment whose Navigator
 * callbacks open the scan, ticket and benefit screens. A photo picked from the gallery or taken
 * with the camera goes through ImageCropper to an 800 by 800 crop, is decoded to a Bitmap and is
 * handed to the avatar fragment, which also gets crop progress. On every resume the presenter
 * resumes and the profile is read again to color the header and the avatar arc from the user's
 * theme; onPause pauses the presenter. The analytics bundle built in onCreate is logged as a page
 * view and then passed on to each screen opened from here.
 */
package com.ralnotra.android.ui.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.user.benefit.BenefitActivity;
import com.ralnotra.android.ui.user.profile.avatar.UserAvatarFragment;
import com.ralnotra.android.ui.user.profile.mydata.MyDataActivity;
import com.ralnotra.android.ui.user.profile.mymcd.MyMcdFragment;
import com.ralnotra.android.ui.user.profile.scan.MyScanActivity;
import com.ralnotra.android.ui.user.profile.tickets.MyTicketsActivity;
import com.daltetra.mcmsdk.utils.Log;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import unnamed.TrackingEvents;
import unnamed.IntegerPreference;
import unnamed.AnalyticsTracker;
import unnamed.ImageCropper;
import unnamed.ProfilePresenter;
import unnamed.ProfileTheme;
import unnamed.ProfileThemeProvider;
import unnamed.ProfileView;

public class ProfileActivity extends NavigableActivity implements ProfileView, ImageCropper.Listener,
        UserAvatarFragment.UserAvatarFragmentListener, MyMcdFragment.Navigator {

    @BindView(R.id.userAvatarFrame)
    FrameLayout avatar;

    @BindView(R.id.toolbar)
    Toolbar mToolbarUserData;

    @BindView(R.id.tvTitle)
    TextView mTvUserName;

    @BindView(R.id.appBar)
    AppBarLayout mAppBar;

    @BindView(R.id.clParent)
    CoordinatorLayout clParent;

    /**
     * Created in setupImageCropper with this activity as its listener, and it is the source of
     * every photo and progress callback below.
     */
    private ImageCropper imageCropper;

    private Bundle analyticsBundle;

    @Inject
    public AnalyticsTracker fireBaseAnalyticsManager;
    @Inject
    public IntegerPreference favoriteRestaurantSitePreference;

    @Inject
    public ProfilePresenter mProfilePresenter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_layout);
        ButterKnife.bind(this);

        // Attached before the fragments are added and before onResume, which calls the presenter's
        // resume and getUserProfile.
        mProfilePresenter.attachView(this);
        setupViews();
        setupImageCropper();

        TrackingEvents.trackScreen(this, "Perfil");
        // Assigned after setupViews, so trackPageView and the open methods below read a bundle
        // that is already built.
        analyticsBundle = fireBaseAnalyticsManager.buildParams();
        trackPageView();
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    private void setupViews() {
        setupToolbar();

        setupAvatar();

        setupMyMcdFragment();


    }

    private void setupAvatar() {
        // Raises the avatar frame by 8 pixels so it is drawn above the app bar content.
        ViewCompat.setElevation(avatar, 8);
        UserAvatarFragment newInstance = UserAvatarFragment.newInstance();
        // getAvatarFragment finds this fragment by the tag UserAvatarFragment.class.toString() and
        // returns null if it was not registered under that tag.
        addFragment(newInstance, R.id.userAvatarFrame, false);
    }

    private void setupMyMcdFragment() {
        MyMcdFragment newFragment = MyMcdFragment.newInstance();
        addFragment(newFragment, R.id.container, false);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    private void setupImageCropper() {
        imageCropper = new ImageCropper(this);
        imageCropper.setListener(this);
    }

    @Override
    public void onPhotoPickedFromGallery(Uri uri, File source) {
        // Gallery and camera photos use the same crop call, and the result comes back through
        // onPhotoCropped.
        imageCropper.crop(uri, 800, 800, 16, 16);
    }

    @Override
    public void onPhotoTakenWithCamera(Uri uri, File source) {
        imageCropper.crop(uri, 800, 800, 16, 16);
    }

    @Override
    public void onPhotoCropped(Uri uri, File file) {
        Bitmap bitmap;
        try {
            // If decoding fails, the IOException is logged and the avatar keeps its current image.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            getAvatarFragment().onPhotoCaptured(uri, bitmap);
        } catch (IOException e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void onAvatarClicked() {
        TrackingEvents.trackEvent(this, "perfil", "home", "ver datos");

        MyDataActivity.start(this);
        overridePendingTransition(R.anim.in_right, R.anim.stay);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mProfilePresenter.resume();
        // The profile is read on every resume, not just in onCreate, so returning from another
        // screen updates the header and the arc color.
        refreshUserData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mProfilePresenter.pause();
    }

    public void refreshUserData() {
        UserProfileData userData = mProfilePresenter.getUserProfile();
        showUserProfile(userData);
    }

    public void setupToolbar() {
        setSupportActionBar(mToolbarUserData);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Back is handled here rather than by the default up behavior, so the close event is
        // tracked and the slide-down exit runs.
        mToolbarUserData.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        TrackingEvents.trackEvent(this, "perfil", "home", "cerrar");
        onBackPressed();
        // Applied after onBackPressed so that the closing screen slides out downward.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public void showUserProfile(UserProfileData userData) {
        // The title is always set, but the theme is applied only when both the user data and a
        // theme for its id exist; otherwise the header keeps its current look.
        mTvUserName.setText(getString(R.string.profile_title));

        if (userData == null) {
            return;
        }

        ProfileTheme profile = ProfileThemeProvider.getInstance().getTheme(userData.getThemeId());

        if (profile != null) {
            final int headerColor = profile.getHeaderBackground();
            mAppBar.setBackgroundResource(headerColor);
            getAvatarFragment().setArcColor(profile.getArcColor());
        }
    }

    /**
     * Marks this page as "datos" in the shared bundle before logging; the added keys stay in the
     * bundle passed to the scan, ticket and benefit screens.
     */
    public void trackPageView() {
        if(analyticsBundle != null) {
            analyticsBundle.putString(AnalyticsParams.PAGE_TYPE.getValue(),"datos");
            analyticsBundle.putString(AnalyticsParams.PAGE_SECTION.getValue(),"my_mcdonalds");
            fireBaseAnalyticsManager.logEvent("virtualpageview", analyticsBundle);
        }
    }
    @Override
    public void openScan() {
        TrackingEvents.trackEvent(this, "perfil", "home", "scan");

        MyScanActivity.start(this,analyticsBundle);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    @Override
    public void openMyTickets() {
        TrackingEvents.trackEvent(this, "perfil", "home", "mis tickets");

        MyTicketsActivity.start(this, analyticsBundle);
        overridePendingTransition(R.anim.in_left, R.anim.stay);
    }

    @Override
    public void openBenefits() {
        TrackingEvents.trackEvent(this, "perfil", "home", "ventajas");

        BenefitActivity.start(this, analyticsBundle);
        overridePendingTransition(R.anim.in_right, R.anim.stay);
    }

    @Override
    public void onProgress(float progress) {
        // Forwards crop progress straight to the avatar fragment.
        getAvatarFragment().setProgress(progress);
    }

    /**
     * The cast succeeds only because this tag is used for the avatar fragment, and the method
     * returns null while no fragment holds that tag.
     */
    private UserAvatarFragment getAvatarFragment() {
        return (UserAvatarFragment) getSupportFragmentManager().findFragmentByTag(UserAvatarFragment.class.toString());
    }
}
