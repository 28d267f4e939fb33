/*
 * Lets the user photograph a ticket with the device camera and hands the capture to a presenter
 * for processing. A tap on the camera button goes to the presenter's takePhoto, and openCamera is
 * the view callback that starts the capture through launchCamera. launchCamera checks permissions,
 * stores the photo target in imageUri and starts the camera app. onActivityResult then previews
 * that file and asks the presenter to process it. The presenter drives the rest through the
 * ScanTicketView callbacks: the progress dialog, the result and error dialogs, and navigation to
 * the ticket list.
 */
package com.ralnotra.android.ui.user.profile.scan.camera;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.user.profile.tickets.MyTicketsActivity;
import com.ralnotra.android.widget.textview.BaseTextView;
import com.daltetra.mcmsdk.utils.Log;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

import javax.inject.Inject;

import unnamed.IntegerPreference;
import unnamed.AnalyticsTracker;
import unnamed.ScanConstants;
import unnamed.ScanTicketPresenter;
import unnamed.ScanTicketView;
import unnamed.TicketResult;

public class ScanTicketFragment extends BaseFragment implements ScanTicketView {

    /**
     * Injected in onAttach, so it is set before onCreateView attaches this view to it.
     */
    @Inject public ScanTicketPresenter presenter;
    @Inject public IntegerPreference favoriteRestaurantSitePreference;
    @Inject public AnalyticsTracker fireBaseAnalyticsManager;
    /**
     * Created on the first showProgress call and reused on later calls.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by launchCamera to the file the camera app writes to, and read by onActivityResult for
     * the preview; it stays null until a capture has been started.
     */
    private Uri imageUri;
    /**
     * Filled in goToTickets just before the ticket list is opened.
     */
    private Bundle analyticsBundle;

    @BindView(R.id.imgScanTutorial)
    ImageView imgScan;
    @BindView(R.id.txtDescription)
    BaseTextView txtDescription;

    public static Fragment newInstance() {
        return new ScanTicketFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, because onCreateView already calls into the
        // presenter.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_ticket_layout, container, false);
        ButterKnife.bind(this, view);
        // Binding happens first so that any presenter callback finds the bound views.
        presenter.attachView(this);
        // The tutorial string is passed to setHtml rather than set as plain text, so the string
        // can carry markup.
        txtDescription.setHtml(getString(R.string.profile_my_tickets_tutorial_description));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter's resume and pause follow the fragment's own resume and pause.
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @OnClick(R.id.btnOpenCamera)
    void onClickOpenCamera() {
        // The presenter receives the activity and decides whether to call back openCamera.
        presenter.takePhoto(getActivity());
    }

    @Override
    public void openCamera() {
        launchCamera();
    }

    @Override
    public void showConnectionError() {
        CustomDialog.with(getContext()).setMessage(R.string.connection_error).show();
    }

    /**
     * Opens the camera app so that it writes a full-size photo to a fixed file in the external
     * cache directory, with the location kept in imageUri.
     */
    protected void launchCamera() {
        // Camera and storage permissions are requested separately, with request codes 2 and 3. The
        // capture intent below is started only once the camera permission is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // Permission is not granted
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            // Returning here stops the capture; onRequestPermissionsResult calls this method again
            // once request 2 is granted.
            return;
        }
        // Unlike the camera check, this branch does not return, so the capture intent is still
        // started in the same call.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        }

        try {
                // The name is appended straight to the directory path with no separator added, so
                // ScanConstants.FILE_NAME must begin with its own separator for the file to land
                // inside the cache directory.
                File image = new File(getActivity().getExternalCacheDir().getPath() + ScanConstants.FILE_NAME);
                // Below API 21 a plain file URI is passed. From API 21 on, FileProvider builds a
                // content URI, and its authority string must match a provider that the app
                // declares.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    imageUri = Uri.fromFile(image);
                } else {
                    imageUri = FileProvider.getUriForFile(getContext(),
                            "com.ralnotra.android.provider", image);
                }

            Intent photoShootIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera app write the image to imageUri, so the result
                // Intent's data is never read.
                photoShootIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Request code 30 is the one that onActivityResult checks.
                startActivityForResult(photoShootIntent, 30);


        } catch (Exception ex) {
            // Any failure, such as a missing cache directory or no app that handles the capture
            // intent, is logged, sets a custom result code on the host activity and shows the
            // upload error dialog.
            Log.e(ex.getMessage());
            getActivity().setResult(160513);
            showUploadError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 with its first permission granted restarts the capture. A denial, or
        // the reply to request 3, leaves the screen as it is.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            // NO_CACHE makes the preview load the new photo from disk, because every capture
            // writes to the same URI.
            Picasso.with(getContext())
                    .load(imageUri)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(R.drawable.ic_mcdonalds_logo)
                    .into(imgScan);

            if (resultCode == Activity.RESULT_OK) {
                // Without a presenter, the server error dialog is shown instead of processing the
                // image.
                if (presenter != null) {
                    presenter.processImage(getActivity());
                } else {
                    showServerError();
                }
            }
        }
    }


    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setMessage(getResources().getString(R.string.loading_ticket));
        // The dialog can be cancelled with back, and it then stays hidden until the next
        // showProgress call.
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The guard makes a call before showProgress, or after the dialog has closed, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showResult(TicketResult result) {
        // TicketResult supplies the resource ids for the dialog's icon, title and message.
        showTicketDialog(result.getIconRes(), result.getTitleRes(), result.getMessageRes());
    }

    @Override
    public void showServerError() {
        CustomDialog.with(getActivity()).setMessage(R.string.connection_server_error).show();
    }

    @Override
    public void showUploadError() {
        CustomDialog.with(getActivity()).setMessage(R.string.profile_my_tickets_upload_error).show();
    }

    /**
     * The accept button is labelled "Ver tickets". Pressing it calls presenter.retry, and any
     * navigation then comes from the presenter calling goToTickets.
     */
    public void showTicketDialog(int icon, @StringRes int title, @StringRes int message) {
        CustomDialog.with(getActivity())
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setOnAcceptListener(() -> {
                    onRetry();
                })
                .setAcceptText("Ver tickets")
                .show();
    }

    private void onRetry() {
        presenter.retry();
    }

    @Override
    public void goToTickets() {
        // A new set of analytics parameters is built on each call and passed to
        // MyTicketsActivity.start.
        analyticsBundle = fireBaseAnalyticsManager.buildParams();
        MyTicketsActivity.start(getActivity(), analyticsBundle);
    }
    
}
