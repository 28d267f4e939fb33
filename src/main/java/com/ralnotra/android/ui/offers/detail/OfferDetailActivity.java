/*
 * Shows the details of a list of offers starting at a chosen position, inside an
 * OffersDetailTabFragment placed under a custom toolbar. Callers open it with start, or with
 * startForResult using request code 1313 and an extra bundle that is passed through to the
 * fragment. onCreate reads the extras, builds the toolbar and the fragment, and logs an analytics
 * event for the opened offer. While the fragment reports active playback, back and the toolbar
 * arrow ask for confirmation first; confirming sets result code 1212 and then closes.
 */
package com.ralnotra.android.ui.offers.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.TextHelper;

public class OfferDetailActivity extends NavigableActivity {

    /**
     * Filled by getAppComponent().inject in injectDependencies; onCreate uses it for the tracking
     * call.
     */
    @Inject public AnalyticsTracker mcdTracker;

    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private List<OfferData> offers;
    /**
     * Index into offers of the offer to show first; it defaults to 0 when the extra is missing.
     */
    private int currentPosition;
    /**
     * Defaults to 1 when the extras have no TAB_POSITION.
     */
    private int tabPosition;

    private OffersDetailTabFragment tabFragment;

    /**
     * The whole bundle is kept so setupTabFragment can pass every extra to the fragment, including
     * those added by startForResult.
     */
    private Bundle intentExtras;

    /**
     * Trigger Offer Detail screen.
     * @param activity Context.
     * @param offers Offers
     * @param currentPosition Offer position.
     * @param transitionImage Source image.
     * @param tabPosition Tab position.
     */
    public static void start(final Activity activity,
                             final ArrayList<OfferData> offers,
                             final int currentPosition,
                             final View transitionImage,
                             final int tabPosition){

        final Intent intent = new Intent(activity, OfferDetailActivity.class);

        intent.putParcelableArrayListExtra("OFFER_DATA_KEY", offers);
        intent.putExtra("CURRENT_POSITION_KEY", currentPosition);
        intent.putExtra("TAB_POSITION", tabPosition);

        activity.startActivity(intent);
        // Run right after startActivity, so the new screen slides in from the right while the
        // caller stays in place.
        activity.overridePendingTransition(R.anim.in_right, R.anim.stay);

    }

    public static void startForResult(final Activity activity,
                                      final ArrayList<OfferData> offers,
                                      final int currentPosition,
                                      final View transitionImage,
                                      final int tabPosition,
                                      Bundle extras){

        final Intent intent = new Intent(activity, OfferDetailActivity.class);

        // The caller's extras are added first, so the three keys below overwrite any entries with
        // the same names.
        intent.putExtras(extras);
        intent.putParcelableArrayListExtra("OFFER_DATA_KEY", offers);
        intent.putExtra("CURRENT_POSITION_KEY", currentPosition);
        intent.putExtra("TAB_POSITION", tabPosition);

        // The result arrives in the calling activity's onActivityResult with request code 1313,
        // and it is 1212 when the close was confirmed during playback.
        activity.startActivityForResult(intent,1313);
        activity.overridePendingTransition(R.anim.in_right, R.anim.stay);

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.offer_activity_layout);
        ButterKnife.bind(this);


        intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            offers = intentExtras.getParcelableArrayList("OFFER_DATA_KEY");
            currentPosition = intentExtras.getInt("CURRENT_POSITION_KEY");
            tabPosition = intentExtras.getInt("TAB_POSITION", 1);
        }

        setupToolbar(getString(R.string.offers_title));
        setupTabFragment();

        // This guard keeps get(currentPosition) in range; for example, with 3 offers, position 3
        // is not tracked.
        if(currentPosition < offers.size()) {
            //Tracking for offers
            String offerSource = AppUtils.buildTrackingKey(TextHelper.removeAccents(offers.get(currentPosition).getSubtitle()), offers.get(currentPosition).getOfferType());
            // The last value is the one-based position, so the first offer (index 0) is logged as
            // "1". The key comes from the subtitle with accents removed, plus the offer type.
            mcdTracker.trackEvent2("ofertas", offerSource , String.valueOf(currentPosition + 1));
        }

    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);

    }

    // region View preparation
    private void setupTabFragment() {
        // The fragment receives the whole list and the starting index, not just a single offer.
        tabFragment = OffersDetailTabFragment.newInstance(offers, currentPosition, tabPosition, intentExtras);
        showFragment(tabFragment, R.id.offer_frame, false);

        // FLAG_SECURE stops the window's content from appearing in screenshots and on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void setupToolbar(final String title) {

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        toolbarTitle.setText(title);

        toolbar.setNavigationOnClickListener((view) -> onNavigationClicked(view));

    }

    private void onNavigationClicked(final View view) {
        onBackPressed();
    }
    // endregion

    @Override
    public void onBackPressed() {

        // Closing during playback needs confirmation; in all other cases, including when the
        // fragment is not created yet, the screen closes at once.
        if (tabFragment != null && tabFragment.isPlaybackActive()) {
            showCloseConfirmation();
        } else {
            closeScreen();
        }

    }

    private void closeScreen() {
        // Only API levels above 21 use supportFinishAfterTransition, which runs any return
        // transition. Level 21 and below finish with the slide-out-right animation.
        if (Build.VERSION.SDK_INT > 21) {
            supportFinishAfterTransition();
        } else {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.out_right);
        }
    }

    protected void showCloseConfirmation() {
        // The negative button has text but no listener, so the screen stays open.
        CustomDialog.builder(this)
                .setTitleText(getString(R.string.attention_alert))
                .setDescriptionText(getString(R.string.offers_calendar_close_message_alert))
                .setPositiveText(getString(R.string.yes))
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        // The custom code 1212 is set only on this confirmed path; a plain close
                        // leaves the default cancelled result.
                        OfferDetailActivity.this.setResult(1212);
                        OfferDetailActivity.this.closeScreen();
                    }
                })
                .setNegativeText(getString(R.string.no))
                .show();

    }

}
