/*
 * Shows one invitation card template full-screen under a titled toolbar. A caller uses start() to
 * put the template and title into the intent. onCreate inflates the layout and binds the views. It
 * then places an InvitationCardFragment in detail mode into the container and fills the toolbar
 * from the same extras. The fragment is kept so that a storage permission grant can be passed on
 * to its shareImage().
 */
package com.ralnotra.android.ui.happyBirthday.invitationCard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.TemplateData;
import com.ralnotra.android.ui.common.NavigableActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class InvitationCardActivity extends NavigableActivity
{

    //CONSTANTS

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    /**
     * Key for the parcelable template in the launching intent. It is private, so only start() puts
     * the template there.
     */
    private static final String TEMPLATE_DATA_KEY = "TEMPLATE_DATA_KEY";


    //VARIABLES

    private String title = "";
    /**
     * Set only when the intent carries template data. onRequestPermissionsResult calls into it.
     */
    private InvitationCardFragment fragment;

    //View elements

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_text)
    TextView textToolbarTitle;

    //LIFE CYCLE

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_cart);
        // Binding must happen before setupToolbar, which reads the toolbar and textToolbarTitle
        // fields.
        ButterKnife.bind(this);
        loadFragment();
        setupToolbar();
    }

    private void loadFragment()
    {
        // Expects the intent to have extras, as start() always supplies. If the template is
        // absent, nothing is added, the container stays empty and fragment stays null.
        TemplateData data = getIntent().getExtras().getParcelable(TEMPLATE_DATA_KEY);
        if (null != data)
        {
            // Passing true selects detail mode, so the fragment shows the fill-and-share title,
            // subtitle, detail footer and background.
            fragment = InvitationCardFragment.newInstance(data, true);
            addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }
    }


    //PUBLIC

    public static void start(final Activity context, TemplateData templateData, String title)
    {
        final Intent intent = new Intent(context, InvitationCardActivity.class);
        intent.putExtra(TEMPLATE_DATA_KEY, templateData);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
        // Slides the new screen in from the right while the caller stays put. It has to follow
        // startActivity to apply to that transition.
        context.overridePendingTransition(R.anim.in_right, R.anim.stay);
    }

    //PRIVATE

    private void addFragment(final FragmentManager fragmentManager, Fragment fragment,
                             @IdRes int containerViewId)
    {

        if (containerViewId == -1)
        {
            throw new IllegalAccessError("Must provide a valid view container ID");
        }

        if (fragmentManager != null)
        {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace swaps out any fragment already in the container instead of stacking a second
            // one. The tag is the fragment class's string form.
            transaction.replace(containerViewId, fragment, fragment.getClass().toString());
            // Commits even after state has been saved, accepting that the change may be lost if
            // the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void injectDependencies()
    {

    }

    //TOOLBAR

    public void setupToolbar()
    {
        // With no extras, title keeps its empty-string default.
        if (null != getIntent().getExtras())
        {
            title = getIntent().getExtras().getString(EXTRA_TITLE);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar's own title is blanked so that only the custom TextView shows the text.
        getSupportActionBar().setTitle("");
        textToolbarTitle.setText(title);
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view)
    {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            // storage permission request
            case 2:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // Shares only when the first result is granted. An empty result array, as from
                    // a cancelled request, does nothing.
                    fragment.shareImage();
                }
                break;
            }
        }
    }
}
