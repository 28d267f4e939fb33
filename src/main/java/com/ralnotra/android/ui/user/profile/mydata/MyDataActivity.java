/*
 * Runs the profile "my data" screen: a toolbar, an avatar header fragment and a MyDataFragment,
 * with the header background taken from the profile theme that the presenter holds. The avatar
 * changes through PhotoOptionsDialog callbacks. The camera path writes to a cache file, then reads
 * it back, scales it, saves it as JPEG and uploads it through the avatar fragment. Gallery and
 * crop results come back from ImageCropper and are handed to the avatar fragment as a bitmap.
 * Restaurant picks returned from LocatorActivity are passed to MyDataFragment. The presenter is
 * attached in onCreate and is resumed and paused along with the activity.
 */
package com.ralnotra.android.ui.user.profile.mydata;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.user.profile.avatar.UserAvatarFragment;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

import unnamed.TrackingEvents;
import unnamed.AvatarAppBarBehavior;
import unnamed.IntegerPreference;
import unnamed.AnalyticsTracker;
import unnamed.ImageCropper;
import unnamed.PhotoConstants;
import unnamed.PhotoOptionsDialog;
import unnamed.ProfileTheme;
import unnamed.ProfileThemeProvider;

/**
 * Acts as the presenter's view and as the listener for the photo dialog, the cropper, the avatar
 * fragment and the data fragment, so every callback below arrives on this activity.
 */
public class MyDataActivity extends NavigableActivity implements MyDataView,
        PhotoOptionsDialog.Listener, ImageCropper.Listener, UserAvatarFragment.UserAvatarFragmentListener, MyDataFragment.Callback {

    /**
     * Starts the screen for a result under request code 23 with show_otp set to true;
     * shouldShowOtp reads that flag and setupContainerFragment passes it to MyDataFragment, while
     * start() leaves it false.
     */
    public static void startWithOtpForResult(Activity parent) {
        Intent intent = new Intent(parent, MyDataActivity.class);
        intent.putExtra("show_otp", true);
        parent.startActivityForResult(intent, 23);
    }

    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, MyDataActivity.class));
    }

    @Inject
    public MyDataPresenter presenter;
    @Inject
    public IntegerPreference favoriteRestaurantSitePreference;
    @Inject
    public AnalyticsTracker fireBaseAnalyticsManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.clParent)
    CoordinatorLayout clParent;
    @BindView(R.id.userAvatarFrame)
    FrameLayout avatar;

    private UserAvatarFragment avatarFragment;
    /**
     * Filled by trackScreen; if buildParams returns null, no pageview event is logged.
     */
    private Bundle analyticsBundle;
    /**
     * The URI given to the camera as EXTRA_OUTPUT; it is not saved in instance state, unlike
     * photoPath.
     */
    private Uri photoUri;
    private ImageCropper imageCropper;
    /**
     * The same camera file as a "file:" string; it is saved and restored so the camera result can
     * still be read after the activity is recreated.
     */
    String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the path here lets request 21 in onActivityResult load the photo even if the
        // activity was destroyed while the camera app was in front.
        if (savedInstanceState != null) {
            this.photoPath = savedInstanceState.getString("photo_path");
        }
        setContentView(R.layout.my_data_layout);
        ButterKnife.bind(this);
        // The presenter must be attached before onResume, because refreshProfile and
        // presenter.resume both rely on it.
        presenter.attachView(this);
        initViews();
        setupImageCropper();
        TrackingEvents.logScreen(this, "Perfil_VerDatos");
        trackScreen();
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    private void trackScreen() {
        this.analyticsBundle = this.fireBaseAnalyticsManager.buildParams();
        // The empty onPostSave hook runs after the params are built and before the page fields are
        // added.
        onPostSave();
        if (this.analyticsBundle != null) {
            this.analyticsBundle.putString(AnalyticsParams.PAGE_TYPE.getValue(), "datos_detalle");
            this.analyticsBundle.putString(AnalyticsParams.PAGE_SECTION.getValue(), "my_mcdonalds");

            this.fireBaseAnalyticsManager.logEvent("virtualpageview", this.analyticsBundle);
        }
    }

    public void onPostSave() {
    }

    private void initViews() {
        AvatarAppBarBehavior avatarBehavior = new AvatarAppBarBehavior(this.appBar, this.avatar);
        avatarBehavior.attach();

        setupToolbar();
        setupAvatarFragment();
        setupContainerFragment();
    }

    public boolean shouldShowOtp() {
        return getIntent().getBooleanExtra("show_otp", false);
    }

    public int getOtpKey() {
        // Returns 0 when the launch intent has no KEY_OPT extra; neither start method here adds
        // one.
        return getIntent().getIntExtra("KEY_OPT", 0);
    }

    private void setupAvatarFragment() {
        this.avatarFragment = UserAvatarFragment.newInstance();
        addFragment(avatarFragment, R.id.userAvatarFrame, false);
    }

    private void setupContainerFragment() {
        addFragment(MyDataFragment.newInstance(shouldShowOtp(), getOtpKey()), R.id.container, false);
    }

    private void setupImageCropper() {
        this.imageCropper = new ImageCropper(this);
        imageCropper.setListener(this);
    }

    @Override
    public void onPhotoPickedFromGallery(Uri imageUri, File imageFile) {
        // Hands the picked image to the cropper; the cropped result returns through
        // onPhotoCropped.
        this.imageCropper.crop(imageUri, 800, 800, 16, 16);
    }

    @Override
    public void onPhotoTakenWithCamera(Uri photoUri, File imageFile) {
        try {
            // Decodes the full image at the URI and passes it to the avatar fragment; on
            // IOException the error is only logged and the avatar stays as it was.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
            getAvatarFragment().onPhotoCaptured(photoUri, bitmap);
        } catch (IOException e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void onPhotoCropped(Uri photoUri, File imageFile) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
            getAvatarFragment().onPhotoCaptured(photoUri, bitmap);
        } catch (IOException e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void onAvatarClicked() {
        // Taps do nothing while a custom avatar is set; otherwise the options dialog opens and is
        // told whether an avatar URL exists.
        if (getAvatarFragment().hasCustomAvatar()) {
            return;
        }
        PhotoOptionsDialog optionsFragment = PhotoOptionsDialog.newInstance(getAvatarFragment().hasAvatarUrl());
        optionsFragment.setListener(this);
        optionsFragment.show(getSupportFragmentManager(), PhotoOptionsDialog.TAG);
    }

    @Override
    public void onLoadStart() {
        getAvatarFragment().setArcColor(R.color.light_gray);
        getAvatarFragment().setActionImage(R.drawable.camera);
        getAvatarFragment().hideProgress();
    }

    public ImageCropper getImageCropper() {
        return this.imageCropper;
    }

    /**
     * Looks the fragment up by a tag built from the class's toString(); findFragmentByTag returns
     * null if no fragment carries that tag.
     */
    private UserAvatarFragment getAvatarFragment () {
        String avatarFragTag = UserAvatarFragment.class.toString();
        return (UserAvatarFragment) getSupportFragmentManager().findFragmentByTag(avatarFragTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached profile is applied before presenter.resume, so the header is themed before
        // the presenter does its own work.
        refreshProfile();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only photoPath is persisted; photoUri and the cropper are rebuilt or reassigned later.
        outState.putString("photo_path", this.photoPath);
    }

    public void refreshProfile() {
        if (presenter.getUserProfile() != null) {
            updateProfile(presenter.getUserProfile());
        }
    }

    @Override
    public void updateProfile(UserProfileData profile) {
        tvTitle.setText(getString(R.string.profile_option_mydata));
        // The title is always set, but a null profile leaves the background unchanged.
        if (profile != null) {
            ProfileTheme theme =
                    ProfileThemeProvider.getInstance().getTheme(profile.getThemeId());
            this.clParent.setBackgroundResource(theme.getHeaderBackground());
        }
    }

    @Override
    public void onRestaurantReset() {
        LocatorActivity.startForResult(this);
    }

    @Override
    public void showSaveProgress() {
        // Clears the tracker's user document, then opens HomeActivity with LOGOUT set to true and
        // a slide-down transition; this activity is not finished here.
        clearTrackerUser();
        Intent intent = HomeActivity.createIntent(this);
        intent.putExtra("LOGOUT", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
    }

    private void clearTrackerUser() {
        Tracker tracker = Tracker.getInstance(this);
        tracker.setUserDoc(null);
    }

    @Override
    public void hideSaveProgress() {
        // This callback's only action is to show the generic error dialog.
        showErrorDialog();
    }

    public void setupToolbar() {
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Navigation behaves like back, with the same slide-out animation that showSaveProgress
        // uses.
        this.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        onBackPressed();
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
    }

    private void setRestaurantFromIntent(Intent data) {
        // Only passes the restaurant to the fragment; saving it is a separate call made in
        // onActivityResult.
        RestaurantData restaurant = data.getParcelableExtra("EXTRA_RESTAURANT");
        getMyDataFragment().onFavoriteRestaurantSet(restaurant);
    }

    public void showErrorDialog() {
        CustomDialog.create(this).setMessage(R.string.error_default).show();
    }

    private MyDataFragment getMyDataFragment() {
        String dataFragTag = MyDataFragment.class.toString();
        return (MyDataFragment) getSupportFragmentManager().findFragmentByTag(dataFragTag);
    }

    @Override
    public void onTakePhotoSelected() {
        launchCamera();
    }

    @Override
    public void onChoosePhotoSelected() {
        getImageCropper().pickImage();
    }

    @Override
    public void onDeletePhotoSelected() {
        getAvatarFragment().clearPhoto();
    }

    /**
     * The permission requests do not block. When camera permission is missing it is requested and
     * the capture starts once it is granted.
     */
    protected void launchCamera() {
        // Without camera permission, this requests it under code 2 and returns;
        // onRequestPermissionsResult calls this method again once permission is granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 2);
            return;
        }

        // The storage request under code 3 does not stop the flow: the capture intent is still
        // sent while that dialog is pending, and no handler reruns for code 3.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
        }

        try {
            File photo;
            // The file lives in the external cache directory, with PhotoConstants.PHOTO_FILE_NAME
            // appended to the directory path.
            photo = new File(getExternalCacheDir().getPath().concat(PhotoConstants.PHOTO_FILE_NAME));
            // The "file:" prefix makes Uri.parse in loadAvatarFromPath produce a file URI that
            // getBitmap can open.
            photoPath = "file:" + photo.getAbsolutePath();
            // Below API 21 a raw file URI is passed to the camera app. From 21 on, a FileProvider
            // content URI under the "com.ralnotra.android.provider" authority is used instead.
            if (Build.VERSION.SDK_INT < 21) {
                this.photoUri = Uri.fromFile(photo);
            } else {
                this.photoUri = FileProvider.getUriForFile(this, "com.ralnotra.android" +
                        ".provider", photo);
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.photoUri);
            startActivityForResult(intent, 21);
        } catch (Exception e) {
            Log.e(e.getMessage());
            // Any failure, including a null external cache directory, is logged and sets this
            // result code; no camera intent is sent.
            setResult(160513);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 2 restarts the capture; a denial, an empty result or code 3
        // does nothing.
        if (requestCode == 2 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results, such as a cancelled camera, are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // photo taken with the camera
                case 21:
                    // Loads from photoPath rather than photoUri because only the path survives
                    // recreation.
                    loadAvatarFromPath(this.photoPath);
                    break;
                case 20:
                case 22:
                    // Requests 20 and 22 belong to the cropper, so they are forwarded to it
                    // unchanged.
                    imageCropper.onActivityResult(requestCode, resultCode, data);
                    break;
                // a restaurant was chosen
                case 10:
                    setRestaurantFromIntent(data);
                    // The restaurant is set on the fragment and then saved; the case falls into
                    // default, which only breaks.
                    RestaurantData restaurant = data.getParcelableExtra("EXTRA_RESTAURANT");
                    getMyDataFragment().saveFavoriteRestaurant(restaurant);
                default:
                    break;
            }
        }
    }

    private void loadAvatarFromPath(String path) {
        try {
            Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                    Uri.parse(path));
            saveAvatarBitmap(imageBitmap);
        } catch (IOException e) {
            Log.e(e.getMessage());
        }
    }

    public void saveAvatarBitmap(Bitmap imageBitmap) {
        File pictureFileDir = getFilesDir();
        File pictureFile = new File(pictureFileDir, "image.jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(pictureFile);
            // Scales to a fixed width of 512 while keeping the aspect ratio: 2048x1536 gives a
            // factor of 0.25 and a height of 384, and 400x300 gives 1.28 and is scaled up to
            // 512x384.
            double factor = 512 / (double) imageBitmap.getWidth();
            int newHeight = (int) (factor * imageBitmap.getHeight());
            Bitmap scaledImageBitmap = Bitmap.createScaledBitmap(imageBitmap, 512, newHeight, true);
            // Writes the scaled image as JPEG at quality 50 to image.jpg in the app's files
            // directory, overwriting any earlier file.
            scaledImageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
            // Uses the avatarFragment field set in setupAvatarFragment, not the tag lookup.
            avatarFragment.uploadPhoto(pictureFile);
        } catch (Exception e) {
            // a failed save leaves the avatar unchanged
            Log.e(e.getMessage());
            // Any exception, including one thrown by the upload, shows the error dialog.
            showErrorDialog();
        } finally {
            try {
                // On success the stream was already closed, and closing a FileOutputStream a
                // second time has no effect.
                if (out != null) out.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }
}
