package com.ralnotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.jobs.Jobs;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;
import com.ralnotra.android.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start chain through the real Application and component: splash, onboarding (location
 * permission granted, buttonContinue tapped), the interstitial router and the calendar promo it
 * opens (closed with back) up to the home screen, against the backend stand-in (the one server of the whole run: the
 * SDK's Tracker and the Retrofit instances keep the address they were made with).
 */
@RunWith(Jobs.Runner.class)
public class StartChainTest {

  @Test
  public void launcherReachesHomeWithFiveTabs() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof McDonaldsApp);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    String[] taps = {"buttonContinue"};
    int tap = 0;
    Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    long end = System.currentTimeMillis() + 60_000;
    while (!(activity instanceof HomeActivity) && System.currentTimeMillis() < end) {
      Thread.sleep(200);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next == null) {
        next = shadowOf(app).getNextStartedActivity();
      }
      if (next != null && next.getComponent() != null
          && next.getComponent().getPackageName().equals(app.getPackageName())) {
        activity = Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
            .setup().get();
      } else if (activity instanceof PlanMcNificoOfferDetailActivity && activity.findViewById(R.id.btn_exchange) != null
          && activity.findViewById(R.id.btn_exchange).isShown()) {
        activity.onBackPressed();
      } else if (tap < taps.length) {
        View view = activity.findViewById(app.getResources().getIdentifier(taps[tap], "id", app.getPackageName()));
        if (view != null && view.isShown()) {
          view.performClick();
          tap++;
        }
      }
    }
    assertTrue("home not reached, stopped at " + activity.getClass().getName(), activity instanceof HomeActivity);
    shadowOf(Looper.getMainLooper()).idle();

    // The home's own TabLayout is a direct child of its layout's root (the news page has another).
    ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    TabLayout tabs = null;
    for (int i = 0; i < root.getChildCount(); i++) {
      if (root.getChildAt(i).getId() == R.id.tabs) {
        tabs = (TabLayout) root.getChildAt(i);
      }
    }
    assertNotNull(tabs);
    String[] titles = {
        app.getString(R.string.front_title), app.getString(R.string.offers_title),
        app.getString(R.string.delivery_title), app.getString(R.string.products_title),
        app.getString(R.string.tab_foryou_title)};
    assertEquals(titles.length, tabs.getTabCount());
    for (int i = 0; i < titles.length; i++) {
      TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.textTab);
      assertEquals(titles[i], text.getText().toString());
    }
  }
}
