/*
 * Shows a web page in a WebView and turns certain URLs into app navigation. After onAttach injects
 * the analytics tracker and the cookie consent presenter, onCreateView makes this fragment the
 * presenter's view, and onViewCreated asks the presenter to check the cookie banner.
 * showCookieBanner configures the WebView and loads the URL from the arguments, while
 * hideCookieBanner shows an error dialog that closes the activity. The WebViewClient intercepts
 * navigation, and on each finished page handleUrl matches URL fragments to open home or login or
 * to save a session cookie. Downloads go through DownloadManager once storage permission is
 * granted.
 */
package com.ralnotra.android.ui.webview;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.CookieBannerView;
import unnamed.CookieConsentPresenter;
import unnamed.FragmentNavigator;

public class WebViewFragment extends BaseFragment implements CookieBannerView {

    /**
     * Argument keys written by newInstance and read both when loading and in isStartHost.
     */
    private static final String WEB_VIEW_URL_KEY = "com.ralnotra.android.WebViewFragment.WEB_VIEW_URL_KEY";

    private static final String WEB_VIEW_TITLE_KEY = "com.ralnotra.android.WebViewFragment.WEB_VIEW_TITLE_KEY";

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.progress_view_yellow)
    RelativeLayout mProgressViewYellow;

    @BindView(R.id.image_error)
    ImageView mImageView;

    @BindView(R.id.loading_text)
    TextView loadingText;

    private FragmentNavigator component;

    private Unbinder unbinder;

    /**
     * These fragments are matched with contains, so they may appear anywhere in a URL, including
     * its query.
     */
    private final String closeWebUrl = "register/close-web";
    private final String closeWebPrefix = "register/close-web/";
    private final String goLoginUrl = "register/go-login";
    private final String personalDataUrl = "access/personal-data";
    private final String step2Prefix = "register/step2/true/";
    private final String autoAndGoKey = "mcautoandgo";
    private final String goHomePrefix = "go-home/";

    /**
     * Empty until a download is requested. startDownload does nothing while it is empty.
     */
    private String downloadUrl = "";

    /**
     * Both injected fields are filled in onAttach, which runs before onCreateView uses the
     * presenter.
     */
    @Inject
    public AnalyticsTracker mcdTracker;

    @Inject
    public CookieConsentPresenter presenter;

    /**
     * Fragments need a public no-argument constructor so they can be recreated, so arguments are
     * passed through newInstance instead.
     */
    public WebViewFragment() {
    }

    public static WebViewFragment newInstance(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_VIEW_URL_KEY, url);
        bundle.putString(WEB_VIEW_TITLE_KEY, title);

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets this fragment as its CookieBannerView before onViewCreated asks it to
        // check the banner.
        presenter.setView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.checkCookieBanner();
        injectDependencies();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which is why the WebView callbacks below check them for
        // null before using them.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter listens on its bus only while the fragment is resumed.
        presenter.registerBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterBus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getAppComponent().inject(this);
    }

    @Override
    public void hideCookieBanner() {
        // Shows a connection error dialog whose positive action finishes the host activity.
        CustomDialog.builder(getActivity())
                .setTitleRes(R.string.ups)
                .setDescriptionRes(R.string.error_server_connection)
                .setPositiveListener(this::closeActivity)
                .show();
    }

    private void closeActivity() {
        getActivity().finish();
    }

    @Override
    public void showCookieBanner() {
        // The activity is read once here and passed to handleUrl on every finished page.
        Activity activity = getActivity();
        if(mProgressViewYellow != null) {
            mProgressViewYellow.setVisibility(View.VISIBLE);
        }
        if(loadingText != null) {
            loadingText.setVisibility(View.VISIBLE);
        }

        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);

        // DOM storage and JavaScript are turned on for the loaded pages. Zoom is allowed by
        // gesture, with the on-screen zoom buttons hidden.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains(goHomePrefix)) {
                    String[] parts = url.split(goHomePrefix);
                    if(parts.length > 1 && parts[1] != null) {
                        String id = parts[1];
                    }
                    HomeActivity.launchWithProfileCall(getActivity(), true);
                    return false;
                }
                if (isAppUrl(url)) {
                    openExternalUrl(url);
                } else if (mWebView != null) {
                    mWebView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if(mWebView != null) {
                    mWebView.setVisibility(View.GONE);
                }
                if(mImageView != null) {
                    mImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.d("mcautogo onLoadResource", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading indicator before handleUrl runs, since handleUrl may leave the
                // screen.
                Log.d("mcautogo onPageFinished", url);
                if(mProgressViewYellow != null) {
                    mProgressViewYellow.setVisibility(View.GONE);
                }
                if(loadingText != null) {
                    loadingText.setVisibility(View.GONE);
                }
                handleUrl(activity, url);
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Checked first: if the permission is missing, this starts a request whose result
                // arrives in onRequestPermissionsResult, which then downloads the URL stored
                // below.
                boolean permit = checkStoragePermission();
                // Only http and https URLs are downloaded, since DownloadManager.Request accepts
                // only http and https URIs.
                String scheme = Uri.parse(url).getScheme();
                if (getActivity() != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                    downloadUrl = url;
                    if (permit) {
                        startDownload();
                    }
                }
            }
        });

        // A missing argument bundle leaves the empty string, which is still loaded. A bundle
        // without the URL key gives null, and nothing is loaded. History, form data and cache are
        // cleared unless the URL contains autoAndGoKey.
        String url = "";
        if(getArguments() != null) {
            url = getArguments().getString(WEB_VIEW_URL_KEY);
        }
        if (url != null) {
            if(!url.contains(autoAndGoKey)) {
                mWebView.clearHistory();
                mWebView.clearFormData();
                mWebView.clearCache(true);
            }

            mWebView.loadUrl(url.trim());
        }
    }

    /**
     * Runtime permission applies from Android M on, and earlier versions or a missing activity
     * count as granted. When the permission is not granted, this requests it with request code 1
     * and returns false.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers no results
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload();
        }
    }

    /**
     * Queues the stored URL with DownloadManager into the public Downloads folder under a fixed
     * file name, with a notification that stays visible after completion. Nothing is queued if the
     * URL is empty or the service is unavailable.
     */
    private void startDownload() {
        if (!AppUtils.isNullOrEmpty(downloadUrl)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "examplebrand_spain.pdf");
            DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm != null) {
                dm.enqueue(request);
            }
        }
    }

    /**
     * With back history, a page whose URL contains personalDataUrl closes the activity instead of
     * stepping back. Without history, the home screen is opened through
     * HomeActivity.launchWithProfileCall.
     */
    public void goBack() {
        if(mWebView.canGoBack()) {
            if (mWebView.getUrl().contains(personalDataUrl)) {
                if(getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                mWebView.goBack();
            }
        } else {
            if(getActivity() != null) {
                HomeActivity.launchWithProfileCall(getActivity(), true);
            }
        }
    }

    /**
     * Only the first matching rule runs, and nothing runs without an activity. The session rule
     * needs the presenter not to have accepted yet and the page to share the start URL's host. For
     * example, /register/step2/true/a/b splits to parts[1] = a/b, whose second segment b is saved
     * as PHPSESSID=b. With only a, nothing is saved.
     */
    public void handleUrl(Activity activity, String url) {
        if(activity != null) {
            if (url.contains(closeWebUrl)) {
                HomeActivity.launchWithProfileCall(getActivity(), true);
            } else if (url.contains(goLoginUrl)) {
                LoginActivity.start(activity);
                activity.finish();
            } else if (url.contains(step2Prefix) && !presenter.isAccepted() && isStartHost(url)) {
                String[] parts = url.split(step2Prefix);
                if (parts.length > 1 && parts[1].split("/").length > 1) {
                    String id = parts[1].split("/")[1];
                    if (id != null) {
                        presenter.saveCookie("PHPSESSID=" + id);
                    }
                }
            }
        }
    }

    private void injectDependencies() {
        // The found parent is cast to FragmentNavigator, so it must implement that interface.
        component = (FragmentNavigator) findParent(FragmentNavigator.class);
        component.showFragment(this);
    }

    /**
     * Compares hosts case-insensitively with the trimmed start URL from the arguments. A missing
     * start URL, or a URL without a host, gives false.
     */
    private boolean isStartHost(String url) {
        String startUrl = getArguments() != null ? getArguments().getString(WEB_VIEW_URL_KEY) : null;
        if (startUrl == null || url == null) {
            return false;
        }
        String startHost = Uri.parse(startUrl.trim()).getHost();
        String host = Uri.parse(url).getHost();
        return startHost != null && startHost.equalsIgnoreCase(host);
    }

    private boolean isAppUrl(String url) {
        return url.contains("examplebrandes://");
    }

    private void openExternalUrl(final String url) {
        // Only the scheme's letter case is rewritten before the URL is opened with ACTION_VIEW by
        // whichever app handles it.
        final String newUrl = url.replace("examplebrandes://", "examplebrandES://");
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(newUrl));
        startActivity(intent);
    }

}
