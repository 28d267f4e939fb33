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
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app's launcher activity under Robolectric, the way a person would open it, and
 * prints what it shows (and, with -Dlaunch.png=FILE, draws it to a PNG).
 *   mvn -B -q test-compile exec:exec@launch
 * Not a test: surefire's default includes do not match this class.
 */
public final class Launch {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(Request.method(Screen.class, "show"));
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Screen {
    @Test
    public void show() throws Exception {
      String pkg = RuntimeEnvironment.getApplication().getPackageName();
      Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
      Class<? extends Activity> type =
          Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, launch).setup().get();
      shadowOf(Looper.getMainLooper()).idle();

      View root = activity.getWindow().getDecorView();
      System.out.println("Launched " + type.getName() + " (" + activity.getTitle() + ")");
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
