/*
 * Builds the expected news from the server's data file, keeping items that are not loyalty-only
 * and whose minVersion is 1.0. It then opens HomeActivity, finds its FrontFragment and waits for
 * the news pager. The pager and the tab layout must each hold all but the first expected item. A
 * click on the first page's image must open WebViewActivity with the second expected item's title
 * and url.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.front.FrontFragment;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.NewsPagerAdapter;

/** The home's news tab: the server's news for this app version, the first one as the banner. */
@RunWith(Jobs.Runner.class)
public class NewsTest {

    @Test
    public void newsPagesComeFromTheServerAndOpenInTheWebView() throws Exception {
        Application app = Jobs.app();
        // Guest news for version 1.0: no member-only item, none needing a later version.
        List<JsonObject> expected = new ArrayList<>();
        // Items are kept in file order, and the pager's order has to match it for the index used
        // below.
        for (JsonElement e : Jobs.data("news.json").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("loyalty").getAsBoolean() && n.get("minVersion").getAsString().equals("1.0")) {
                expected.add(n);
            }
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(app)).setup().get();
        FrontFragment front = null;
        // The front fragment is found by type among the home's fragments, and the test needs it to
        // be there before the pager is read.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrontFragment) {
                front = (FrontFragment) f;
            }
        }
        ViewPager pager = front.getView().findViewById(R.id.item_pager);
        // The adapter being set marks that the news has loaded.
        Jobs.await(() -> pager.getAdapter() != null);
        // The first one is the banner; the rest are pages with one tab each.
        assertEquals(expected.size() - 1, pager.getAdapter().getCount());
        assertEquals(expected.size() - 1, front.tabLayout.getTabCount());

        // Page 0 of the pager shows the second expected item, since the first is the banner; hence
        // expected.get(1) below.
        Fragment page = ((NewsPagerAdapter) pager.getAdapter()).getItem(0);
        page.getView().findViewById(R.id.image_new).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        JsonObject opened = expected.get(1);
        assertEquals(opened.get("title").getAsString(),
                ((TextView) screen.findViewById(R.id.toolbar_title_text)).getText().toString());
        // The web view's load is recorded asynchronously, so the test waits until the shadow has a
        // url before comparing it.
        Jobs.await(() -> shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        assertEquals(opened.get("url").getAsString(), shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
