/*
 * Displays one invitation card template and lets the user share it as an image. newInstance stores
 * the template and a mode flag in the arguments. onViewCreated binds the views, reads the
 * arguments back and sets the template images. It then shows either the detail layout (title,
 * subtitle, detail footer, background) or the selection layout. Tapping share first checks storage
 * write permission. If granted, the card view is drawn to a bitmap, inserted into the media store
 * and offered through a share chooser. Otherwise a permission dialog is shown, and the host
 * activity calls shareImage after a grant.
 */
package com.ralnotra.android.ui.happyBirthday.invitationCard;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.data.TemplateData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.daltetra.mcmsdk.utils.Log;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.CameraPermissionHandler;
import androidx.core.app.ActivityCompat;

public class InvitationCardFragment extends BaseFragment
{
    //VARIABLES

    private TemplateData templateData;
    /**
     * False means selection layout. The real value is read from the arguments in onViewCreated.
     */
    private boolean detailMode = false;

    //View

    @BindView(R.id.textTitle)
    protected TextView textTitle;
    @BindView(R.id.textSubTitle)
    protected TextView textSubTitle;
    @BindView(R.id.footerDetail)
    protected ConstraintLayout footerDetail;
    @BindView(R.id.footerSelection)
    protected ConstraintLayout footerSelection;
    @BindView(R.id.imageAvatar)
    protected ImageView imageAvatar;
    @BindView(R.id.imageBackground)
    protected ImageView imageBackground;
    @BindView(R.id.imageLogo)
    protected ImageView imageLogo;
    @BindView(R.id.imageBack)
    protected ImageView imageBack;
    @BindView(R.id.imageFront)
    protected ImageView imageFront;
    @BindView(R.id.viewDetail)
    protected View viewDetail;
    @BindView(R.id.viewCard)
    protected View viewCard;

    @Inject
    public AnalyticsTracker mcdTracker;

    private CameraPermissionHandler storageDialog;

    private Unbinder unbinder;


    //lIFE CYCLE

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Injection happens on attach, so mcdTracker is set before any share tap can reach
        // shareCard.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_invitarion_card, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (unbinder != null)
        {
            // Clears the bound view fields and the share click listener. Setting unbinder to null
            // stops a repeat onDestroyView from unbinding twice, which would throw.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before bindTemplateImages and the mode methods, since they all use
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        // These keys must match the ones written in newInstance. Arguments are required here, so
        // the fragment has to be created through newInstance.
        templateData = getArguments().getParcelable("TEMPLATE_DATA_FRAGMENT_KEY");
        detailMode = getArguments().getBoolean("DETAIL_MODE_FRAGMENT_KEY");
        bindTemplateImages();
        // Both branches set the footers, detail view and background to opposite visibilities, so
        // the screen is consistent in either mode.
        if (detailMode)
        {
            showDetailMode();
        }
        else
        {
            showSelectionMode();
        }
    }

    //PRIVATE

    private void bindTemplateImages()
    {
        // Each value is a drawable resource ID taken from the template and applied as is.
        imageAvatar.setImageResource(templateData.getAvatarResId());
        imageLogo.setImageResource(templateData.getLogoResId());
        imageFront.setImageResource(templateData.getFrontResId());
        imageBack.setImageResource(templateData.getBackResId());
        SpannableString mySpannableString =
                new SpannableString(getString(R.string.happybirthday_template_change));
        mySpannableString.setSpan(new UnderlineSpan(), 0, mySpannableString.length(), 0);
    }

    private void showDetailMode()
    {
        textTitle.setText(getString(R.string.happybirthday_template_fillandshare));
        textSubTitle.setText(getString(R.string.happybirthday_template_subtitle));
        showDetailFooter();
        viewDetail.setVisibility(View.VISIBLE);
        showBackground();
    }

    private void showBackground()
    {
        imageBackground.setVisibility(View.VISIBLE);
    }

    private void showSelectionMode()
    {
        // Selection mode sets only the title, so textSubTitle keeps whatever text the layout gives
        // it.
        textTitle.setText(getString(R.string.family_template_list_title));
        viewDetail.setVisibility(View.GONE);
        showSelectionFooter();
        hideBackground();
    }

    private void hideBackground()
    {
        imageBackground.setVisibility(View.GONE);
    }

    /**
     * Use this rather than the constructor, so the template and mode live in the arguments and
     * survive fragment recreation.
     */
    public static InvitationCardFragment newInstance(TemplateData templateData, boolean detailMode)
    {
        InvitationCardFragment fragment = new InvitationCardFragment();
        Bundle args = new Bundle();
        args.putParcelable("TEMPLATE_DATA_FRAGMENT_KEY", templateData);
        args.putBoolean("DETAIL_MODE_FRAGMENT_KEY", detailMode);
        fragment.setArguments(args);
        return fragment;
    }

    private void showDetailFooter()
    {
        footerDetail.setVisibility(View.VISIBLE);
        footerSelection.setVisibility(View.GONE);
    }

    private void showSelectionFooter()
    {
        footerSelection.setVisibility(View.VISIBLE);
        footerDetail.setVisibility(View.GONE);
    }


    //LISTENERS

    @OnClick(R.id.buttonShare)
    public void onClickShare()
    {
        shareCard();
    }

    //SHARED CARD

    private void shareCard()
    {
        // The event is recorded on every tap, before the permission check and whatever its
        // outcome.
        mcdTracker.trackEvent("navegacion", "invitacion", "enviar");
        int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only an already granted write-storage permission shares at once. Otherwise the dialog is
        // shown, and sharing waits for the activity's permission callback.
        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED)
        {
            shareImage();
        }
        else
        {
            storageDialog = new CameraPermissionHandler(getActivity());
            storageDialog.show();
        }

    }

    public void shareImage()
    {
        // ACTION_SEND with a wildcard image type lets any app that accepts images receive the
        // card.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        Bitmap capture = captureView(viewCard);
        // Null when the media store insert fails, in which case the stream extra is null too.
        Uri imageUri = saveBitmap(capture);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);

        try
        {
            // The chooser makes the user pick a target. If no activity can handle it, the
            // exception is only logged.
            startActivity(Intent.createChooser(share, ""));
        }
        catch (ActivityNotFoundException activityNotFoundException)
        {
            Log.e(activityNotFoundException.getMessage());
        }
    }

    public static Bitmap captureView(View view)
    {
        // Width and height come from the view's current layout, so viewCard must already be laid
        // out. A zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        // Paints the view's background first, or opaque white when it has none, so transparent
        // parts of the card are not left empty in the image.
        if (bgDrawable!=null)
        {
            bgDrawable.draw(canvas);
        }
        else
        {
            canvas.drawColor(Color.WHITE);
        }
        // The view then draws itself over that background on the same canvas.
        view.draw(canvas);
        return bitmap;
    }

    public Uri saveBitmap(Bitmap bitmap)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage returns the new item's content URI as a string, or null on failure. A null
        // string becomes a null Uri below.
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                bitmap,"Title",null);
        Uri imageUri =  path != null ? Uri.parse(path) : null;
        return imageUri;
    }
}
