package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.domain.persistence.PersistCookieData;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The in-app web page as the For-you tab opens it: the page loads, a registration page's session
 * id is kept as the session cookie, and the go-login page hands over to the login screen.
 */
@RunWith(Jobs.Runner.class)
public class WebPageTest {

    @Test
    public void webPageKeepsSessionCookieAndRoutesToLogin() throws Exception {
        Application app = Jobs.app();
        Intent intent = new Intent(app, WebViewActivity.class);
        intent.putExtra("TITLE", "Ventajas");
        intent.putExtra("URL", " https://app.example/landing/webview/ventajas.html");
        intent.putExtra("FINISH_DIRECTLY", true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Ventajas", ((TextView) activity.findViewById(R.id.toolbar_title_text)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        assertEquals("https://app.example/landing/webview/ventajas.html", shadowOf(web).getLastLoadedUrl());

        // The device's web view reports the pages it finished.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://app.example/register/step2/true/es/a1b2c3d4");
        Jobs.await(() -> PersistCookieData.getByKey("PHPSESSID=") != null);
        assertEquals("PHPSESSID=a1b2c3d4", PersistCookieData.getByKey("PHPSESSID=").getValue());

        shadowOf(web).getWebViewClient().onPageFinished(web, "https://app.example/register/go-login");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
