/*
 * Shows one tutorial offer inside TutorialActivity: an image, an animated image or a video, chosen
 * by the layout type of the first screen in the parceled tutorial. Tapping the image plays the
 * second screen's video if there is one. The buttons lead to the home screen, to an offer deep
 * link, or back to the activity's close flow. Every button reports its click through the host's
 * trackNavigation, so the fragment must be hosted by TutorialActivity. The videoPrepared flag
 * lasts across plays, so the progress bar only covers the first preparation.
 */
package com.ralnotra.android.ui.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.tutorial.ScreenData;
import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.ui.home.HomeActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.ImageUtils;

public class TutorialOfferFragment extends Fragment {

    @BindView(R.id.imageTutorial)
    ImageView imageTutorial;

    @BindView(R.id.viewTutorial)
    VideoView viewTutorial;

    @BindView(R.id.buttonSkip)
    Button buttonSkip;

    @BindView(R.id.buttonPlay)
    Button buttonPlay;

    @BindView(R.id.buttonSeeOffer)
    Button buttonSeeOffer;

    @BindView(R.id.closeOfferTutorial)
    ImageView closeOfferTutorial;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.progressBar)
    View progressBar;


    private TutorialData tutorial;
    private List<ScreenData> screens;
    private boolean videoPrepared = false;

    /**
     * The tutorial travels in the arguments so the fragment can rebuild it when it is recreated.
     */
    public static TutorialOfferFragment newInstance(TutorialData tutorialData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("tutorialfragment.extra.tutorial", tutorialData);
        TutorialOfferFragment fragment = new TutorialOfferFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offer_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        readArguments();
        bindScreen();
    }

    private void bindScreen() {
        // Needs at least one screen: an empty list throws IndexOutOfBoundsException, and without
        // arguments screens stays null.
        ScreenData current = screens.get(0);
        // The layout checks run in the order three, one, two. Layout three autoplays because mute
        // is passed as true. A screen that matches none leaves the views as they were inflated.
        if (current.isLayoutThree()) {
            showVideo(current, true);
        } else if (current.isLayoutOne()) {
            showImage(current);
        } else if (current.isLayoutTwo()) {
            showAnimatedImage(current);
        }
        if (current.getAnchor() != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for an unknown value.
            container.setBackgroundColor(Color.parseColor(current.getAnchor()));
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            tutorial = getArguments().getParcelable("tutorialfragment.extra.tutorial");
            screens = tutorial.getScreens();
        }
    }

    private void showImage(final ScreenData screen) {
        buttonPlay.setVisibility(View.GONE);
        viewTutorial.setVisibility(View.GONE);
        imageTutorial.setVisibility(View.VISIBLE);
        // The body is used as the image source here, and Picasso fills the view asynchronously.
        Picasso.with(getActivity()).load(screen.getBody()).into(imageTutorial);
    }

    private void showAnimatedImage(final ScreenData screen) {
        buttonPlay.setVisibility(View.GONE);
        viewTutorial.setVisibility(View.GONE);
        imageTutorial.setVisibility(View.VISIBLE);
        ImageUtils.loadImage(getActivity(), screen.getBody(), imageTutorial);
    }

    private void showVideo(final ScreenData screen, boolean mute) {
        imageTutorial.setVisibility(View.GONE);
        viewTutorial.setVideoURI(Uri.parse(screen.getLink()));
        // Plays at once when the screen is skippable or muted; otherwise the play button waits for
        // a tap. Example: onClickImage passes mute as false, so a second screen that is not
        // skippable shows the play button.
        if (screen.isSkippable() || mute) {
            buttonPlay.setVisibility(View.GONE);
            playVideo();
        } else {
            buttonPlay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.imageTutorial)
    protected void onClickImage() {
        // Index 1 holds the video behind the image; with only one screen the tap does nothing.
        if (screens.size() > 1) {
            showVideo(screens.get(1), false);
        }
    }

    @OnClick(R.id.buttonSkip)
    protected void onClickSkip() {
        trackEvent("listado_productos");
        HomeActivity.launchWithProfileCall(getActivity(), false);
        getActivity().finish();
    }

    @OnClick(R.id.buttonPlay)
    protected void onClickPlay() {
        trackEvent("play");
        buttonPlay.setVisibility(View.GONE);
        playVideo();
    }

    @OnClick(R.id.buttonSeeOffer)
    protected void onClickSeeOffer() {
        trackEvent("promocion_detalle");
        // The tutorial's count value, converted to a string, becomes the id in the deep link.
        openDeepLink(String.valueOf(tutorial.getCount()));
    }

    @OnClick(R.id.closeOfferTutorial)
    protected void onClickCloseOfferTutorial() {
        trackEvent("cerrar");
        closeOffer();
    }

    private void closeOffer () {
        // After the fragment is detached, getActivity is null and the close request is dropped.
        if (getActivity() != null) {
            ((TutorialActivity) getActivity()).skipTutorial();
        }
    }

    private void playVideo() {
        // The progress bar appears only before the first preparation; replays after completion
        // skip it because the flag stays true.
        if (!videoPrepared) {
            progressBar.setVisibility(View.VISIBLE);
        }
        viewTutorial.setVisibility(View.VISIBLE);
        viewTutorial.start();
        // Both listeners are set again on every play and replace the earlier ones.
        viewTutorial.setOnPreparedListener(player -> onVideoPrepared(player));
        viewTutorial.setOnCompletionListener(player -> onVideoCompleted(player));
    }

    private void onVideoPrepared(MediaPlayer player) {
        progressBar.setVisibility(View.GONE);
        videoPrepared = true;
    }

    private void onVideoCompleted(MediaPlayer player) {
        // Shows the play button again so the video can be replayed.
        buttonPlay.setVisibility(View.VISIBLE);
    }

    private void openDeepLink(String idOferta) {
        // The URL is built as schema + "://" + offers section + "/" + id, with the first two parts
        // taken from string resources.
        String url = getContext().getString(R.string.deeplink_schema) + "://" + getContext().getString(R.string.deeplink_section_offers) + "/" + idOferta;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        getActivity().startActivity(i);
        // The tutorial activity finishes once the deep link intent has been sent.
        getActivity().finish();
    }

    private void trackEvent(String buttonName) {
        ((TutorialActivity) getActivity()).trackNavigation(buttonName);
    }
}
