/*
 * Checks that a link in the app's own scheme on a web page opens the screen it names. The test
 * opens the web view screen on a page and hands the page's web view client the link, as the device
 * would. The intent this starts is resolved through the manifest to the deeplink screen, which is
 * then run and must start the restaurant detail for restaurant 102.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.deeplink.DeeplinkActivity;
import com.ralnotra.android.ui.user.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A link in the app's scheme on one of its web pages opens the screen it names. */
@RunWith(Jobs.Runner.class)
public class AppLinkTest {

    @Test
    public void pageAppLinkOpensItsScreen() {
        Application app = Jobs.app();
        Intent page = new Intent(app, WebViewActivity.class).putExtra("TITLE", "Ventajas").putExtra("URL", "https://app.example/landing/webview/ventajas.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView web = activity.findViewById(R.id.webview);

        // The page's restaurant link, as the device's web view hands it over.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "examplebrandes://restaurant/102"));
        Intent link = shadowOf(activity).getNextStartedActivity();
        // Resolution uses the manifest's intent filters, so this checks that the scheme is routed
        // to the deeplink screen.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeeplinkActivity.class.getName(), target.activityInfo.name);

        // Made explicit, as the system does after resolution, before the screen is built with it.
        link.setClassName(app, target.activityInfo.name);
        Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        // The 102 from the link's path must reach the extra; 0 is the default if it is missing.
        assertEquals(102, shadowOf(deeplink).getNextStartedActivity().getIntExtra("RESTAURANT_DETAIL_ID", 0));
    }
}
