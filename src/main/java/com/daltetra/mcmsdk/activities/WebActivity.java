/*
 * Full-screen activity that shows the address passed in the "WEB" extra, either as a video in a
 * VideoView or as a page in a JavaScript-enabled WebView. As a TrackingActivity it also gets the
 * lifecycle tracking and notification handling. Closing through the close button, the back key, a
 * link to URL_CLOSE, or a missing address all go through finishNotification. That method tells the
 * Tracker's close context, when it implements INotificationClosed, before finishing. Links other
 * than the starting address are also reported to the Tracker's web notification context when it
 * implements IWebNotification.
 */
package com.daltetra.mcmsdk.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.INotificationClosed;
import com.daltetra.mcmsdk.interfaces.IWebNotification;
import com.daltetra.mcmsdk.utils.Utils;

/**
 * The lint warning is suppressed because JavaScript is turned on for the WebView in onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends TrackingActivity {

    private WebView mWebView;
    private Button closeButton;
    /**
     * A page link to exactly this address closes the activity instead of being loaded.
     */
    private final String URL_CLOSE = "mo2o://closewebview";
    /**
     * The address from the "WEB" extra; the web client compares later navigations with it to tell
     * the start page from followed links.
     */
    private String mURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Context context = getBaseContext();

            // The no-title feature has to be requested before setContentView, or Android throws
            // once content has been added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The layout and view ids are looked up by name at run time through
            // Utils.getResourceIdentifier.
            int mt_web_layout = Utils.getResourceIdentifier(context, "mt_web_layout", "layout");
            setContentView(mt_web_layout);

            int vistalid = Utils.getResourceIdentifier(context, "vista1", "id");
            int closeButtonId = Utils.getResourceIdentifier(context, "buttonClose", "id");
            mWebView = (WebView) findViewById(vistalid);
            closeButton = (Button) findViewById(closeButtonId);
            mWebView.getSettings().setJavaScriptEnabled(true);

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mURL = bundle.getString("WEB");
            }

            // If there are no extras or "WEB" is null or empty, the close context is told and the
            // activity ends without loading anything.
            if(TextUtils.isEmpty(mURL)){
                finishNotification();
                return;
            }

            // Chosen by isVideo's substring test; for example "clip.mp4?t=1" plays in a VideoView,
            // and anything else opens in the WebView.
            if (isVideo(mURL)) {
                plaVideoView(mURL);
            } else {
                openUrl(mURL);
            }

            if (closeButton != null) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishNotification();
                    }
                });
            }
        }catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    private void openUrl(String url) {
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new HelloWebViewClient());
        mWebView.getSettings().setBuiltInZoomControls(true);
        //Permite cargar contenido mixto (http dentro de https)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop on, so older devices keep the WebView
            // default.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    /**
     * Hides the WebView and adds a VideoView to the first child of the content frame. That child
     * has to be a LinearLayout; otherwise the cast throws and the catch in onCreate finishes the
     * activity.
     */
    private void plaVideoView(String url) {
        mWebView.setVisibility(View.GONE);
        VideoView vistaVideo = new VideoView(this);
        FrameLayout layout = (FrameLayout) this.findViewById(android.R.id.content);
        //asumimos que el primer hijo es el layout servido por el fw
        LinearLayout webLayout = (LinearLayout) layout.getChildAt(0);
        webLayout.addView(vistaVideo);
        Uri video = Uri.parse(url);
        vistaVideo.setVideoURI(video);
        MediaController media = new MediaController(this);
        vistaVideo.setMediaController(media);
        vistaVideo.requestFocus();
        vistaVideo.start();
    }

    /**
     * The instanceof test is false for null, so a missing close context just finishes; otherwise
     * it gets the tracker's current notification first.
     */
    private void finishNotification() {
        Tracker tracker = Tracker.getInstance(this);
        Context closeContext = tracker.getNotifCloseContext();
        if(closeContext != null && closeContext instanceof INotificationClosed) {
            ((INotificationClosed) closeContext).onNotificationClosed(tracker.getmMCMNotification());
        }

        finish();
    }

    class HelloWebViewClient extends WebViewClient {

        /**
         * Returns true only for URL_CLOSE, so the WebView does not load it. Any other address that
         * differs from mURL is reported to the web notification context when it implements
         * IWebNotification, and returning false lets the WebView load it itself.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals(URL_CLOSE)) {
                finishNotification();
                return true;
            } else if (!url.equals(mURL)) {
                Context openNotifContext = Tracker.getInstance(WebActivity.this).getWebNotifContext();
                if (openNotifContext instanceof IWebNotification) {
                    ((IWebNotification) openNotifContext).onOpenUrl(url);
                }
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. In video mode nothing was ever loaded, so
        // canGoBack is false and back closes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finishNotification();
            super.onBackPressed();
        }
    }

    /**
     * Comprueba si la URL es de un video
     */
    private boolean isVideo(String url) {
       // The check is case-sensitive and matches anywhere in the address, so ".MP4" is not a video
       // but "/a.mpg/page" is.
       return ((url.contains(".mp4")) || (url.contains(".avi")) || (url.contains(".3gp")) || (url.contains(".mpg")) || (url.contains(".mpeg")) || (url.contains(".webm")));
    }

}
