package com.ralnotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app the way a person would open it: the backend stand-in server first (its URL in
 * the "app.backend.url" property), then the manifest's launcher activity under Robolectric. It
 * follows each screen that the current one starts, for -Dlaunch.seconds (default 40), prints
 * every screen it passed and what the last one shows (and, with -Dlaunch.png=FILE, draws it).
 * -Dlaunch.tap=id1,id2 taps those views, in that order, as each one shows up; the permissions
 * the app asks for are granted, as a person answering the system dialog would.
 *   mvn -B -q test-compile exec:exec@launch
 * Not a test: surefire's default includes do not match this class.
 */
public final class Launch {
  public static void main(String[] args) {
    StubServer server = StubServer.start(0);
    System.setProperty("app.backend.url", server.url());
    System.out.println("Backend stand-in at " + server.url());
    Result result = new JUnitCore().run(Request.method(Screen.class, "show"));
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    server.stop();
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(qualifiers = "w411dp-h891dp-xxhdpi")
  public static class Screen {
    @Test
    public void show() throws Exception {
      String pkg = RuntimeEnvironment.getApplication().getPackageName();
      Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
          android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
          android.Manifest.permission.CAMERA);
      java.util.Deque<String> taps = new java.util.ArrayDeque<>(
          java.util.Arrays.asList(System.getProperty("launch.tap", "").split(",")));
      taps.remove("");
      Activity activity = start(intent);
      long end = System.currentTimeMillis() + 1000L * Long.getLong("launch.seconds", 40);
      while (System.currentTimeMillis() < end) {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
          next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null
            && next.getComponent().getPackageName().equals(pkg)) {
          activity = start(next);
        } else if (!taps.isEmpty()) {
          int id = activity.getResources().getIdentifier(taps.peek(), "id", pkg);
          View view = id == 0 ? null : activity.findViewById(id);
          if (view != null && view.isShown()) {
            System.out.println("Tapped #" + taps.pop());
            view.performClick();
          }
        }
      }
      View root = activity.getWindow().getDecorView();
      System.out.println("Showing " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
      dump(root, "  ");

      String png = System.getProperty("launch.png");
      if (png != null && !png.isEmpty()) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drew " + root.getWidth() + "x" + root.getHeight() + " to " + png);
      }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      System.out.println("Started " + type.getName());
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      return activity;
    }

    private static void dump(View view, String indent) {
      if (view.getVisibility() != View.VISIBLE) return;
      StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
      if (view.getId() != View.NO_ID) {
        try {
          line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        } catch (RuntimeException ignored) {
          // an id with no name
        }
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
        line.append(" \"").append(((TextView) view).getText()).append('"');
      }
      line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
      System.out.println(line);
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          dump(group.getChildAt(i), indent + "  ");
        }
      }
    }
  }
}
