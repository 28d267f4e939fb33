package com.ralnotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

/**
 * Starts the app the way a person would open it: the backend stand-in server first (its URL in
 * the "app.backend.url" property), then the manifest's launcher activity under Robolectric (or,
 * with -Dlaunch.link=URI, the screen that link opens), on the device that stubs/device sets up
 * (-Dlaunch.location=LAT,LNG gives it a location fix). Screens are kept as a device keeps them:
 * the one underneath is paused and stopped and comes back when the top one finishes, with its
 * result; CLEAR_TOP and SINGLE_TOP reuse a screen (onNewIntent), CLEAR_TOP with none open adds it
 * on top, a noHistory screen closes once another opens over it, and web links go to the browser.
 * -Dlaunch.steps runs these steps in order, each as soon as its view shows (a dialog on top is
 * searched first): ID (a finger's touch on that view), text:TEXT (on the view showing that text,
 * or on those linked words), type:ID=TEXT, row:ID=N (tap row N of a list), back (or back:ID, once
 * that view shows), wait:SECONDS, wheel:ID=TEXT (drag that wheel to its row TEXT).
 * It runs for -Dlaunch.seconds (default 40), prints every screen and step it passed and what the
 * last screen shows (and, with -Dlaunch.png=FILE, draws it); the permissions the app asks for
 * are granted.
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
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The screen that started each one for a result, and the request code. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();

    @Test
    public void show() throws Exception {
      Context app = RuntimeEnvironment.getApplication();
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
          android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
          android.Manifest.permission.CAMERA);
      // The device's browser, which opens the web links (http and https) that apps hand on.
      ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
      IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
      web.addCategory(Intent.CATEGORY_DEFAULT);
      web.addCategory(Intent.CATEGORY_BROWSABLE);
      web.addDataScheme("http");
      web.addDataScheme("https");
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
      String[] fix = System.getProperty("launch.location", "").split(",");
      if (fix.length == 2) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(fix[0]));
        location.setLongitude(Double.parseDouble(fix[1]));
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
      }
      Deque<String> steps = new ArrayDeque<>(Arrays.asList(System.getProperty("launch.steps", "").split(",")));
      steps.remove("");
      Intent first = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      String link = System.getProperty("launch.link", "");
      if (!link.isEmpty()) {
        first = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        ResolveInfo target = app.getPackageManager().resolveActivity(first, 0);
        if (target == null) {
          System.out.println("No app opens " + link);
          return;
        }
        first.setClassName(target.activityInfo.packageName, target.activityInfo.name);
      }
      start(first, -1);
      long end = System.currentTimeMillis() + 1000L * Long.getLong("launch.seconds", 40);
      long waiting = 0;
      while (System.currentTimeMillis() < end && !stack.isEmpty()) {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        follow();
        if (!stack.isEmpty()) {
          frame(stack.peek().get().getWindow().getDecorView());
        }
        if (dialog() != null) {
          frame(dialog().getWindow().getDecorView());
        }
        if (!stack.isEmpty() && !steps.isEmpty() && System.currentTimeMillis() >= waiting) {
          if (steps.peek().startsWith("wait:")) {
            waiting = System.currentTimeMillis() + 1000L * Long.parseLong(steps.peek().substring(5));
            System.out.println("Waiting " + steps.pop().substring(5) + " s");
          } else if (step(steps.peek(), stack.peek().get())) {
            steps.pop();
          }
        }
      }
      for (String step : steps) {
        System.out.println("Not done: " + step);
      }
      if (stack.isEmpty()) {
        System.out.println("The app closed");
        return;
      }
      Activity last = stack.peek().get();
      View root = last.getWindow().getDecorView();
      System.out.println("Showing " + last.getClass().getName() + " (" + last.getTitle() + ")");
      dump(root, "  ");
      if (dialog() != null) {
        root = dialog().getWindow().getDecorView();
        System.out.println("Under a dialog");
        dump(root, "  ");
      }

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

    /** Opens the screens the app started and closes the finished ones, as the device would. */
    private void follow() throws Exception {
      IntentForResult next = shadowOf(stack.peek().get()).getNextStartedActivityForResult();
      if (next != null && next.intent.getComponent() != null
          && next.intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
        start(next.intent, next.requestCode);
        // That screen may have started the next one and finished at once (a splash): open it first.
        follow();
        return;
      } else if (next != null) {
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next.intent, 0);
        System.out.println("Handed to " + (app != null ? app.activityInfo.packageName : "the system") + ": "
            + next.intent.getAction() + " " + next.intent.getDataString());
      }
      Activity top = stack.peek().get();
      for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
        ActivityController<? extends Activity> controller = it.next();
        if (controller.get().isFinishing()) {
          it.remove();
          close(controller);
        }
      }
      if (top.isDestroyed() && !stack.isEmpty()) {
        stopped.remove(stack.peek().get());
        stack.peek().restart().resume();
        System.out.println("Back to " + stack.peek().get().getClass().getName());
      }
    }

    private void start(Intent intent, int requestCode) throws Exception {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
      boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
          || mode == ActivityInfo.LAUNCH_SINGLE_TOP || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
      boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
      ActivityController<? extends Activity> existing = null;
      for (ActivityController<? extends Activity> controller : stack) {
        if (controller.get().getClass() == type && !controller.get().isFinishing()) {
          existing = controller;
          break;
        }
      }
      Activity caller = stack.isEmpty() ? null : stack.peek().get();
      boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
      if (clearTask) {
        existing = null;
      }
      // CLEAR_TOP closes the screens above the open one; with none open, the new one goes on top.
      if (clearTask || clearTop && existing != null) {
        while (!stack.isEmpty() && stack.peek() != existing) {
          close(stack.pop());
        }
        if (existing != null && !singleTop) {
          close(stack.pop());
          existing = null;
        }
      }
      if (existing != null && singleTop && stack.peek() == existing) {
        System.out.println("Handed a new intent to " + type.getName());
        if (stopped.remove(existing.get())) {
          existing.restart().newIntent(intent).resume();
        } else {
          existing.pause().newIntent(intent).resume();
        }
        return;
      }
      System.out.println("Started " + type.getName());
      ActivityController<? extends Activity> below = stack.peek();
      if (below != null && !below.get().isFinishing()) {
        below.pause();
      }
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
      if (below != null && !below.get().isFinishing()) {
        below.stop();
        stopped.add(below.get());
        // A noHistory screen leaves the stack once another opens over it.
        if ((below.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0
            || (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                below.get().getComponentName(), 0).flags & ActivityInfo.FLAG_NO_HISTORY) != 0) {
          below.get().finish();
        }
      }
      stack.push(controller);
      callers.put(controller.get(), caller);
      requestCodes.put(controller.get(), requestCode);
      shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys a screen and hands its result to the one that asked for it. */
    private void close(ActivityController<? extends Activity> controller) {
      Activity activity = controller.get();
      System.out.println("Finished " + activity.getClass().getName());
      if (!stopped.remove(activity)) {
        controller.pause().stop();
      }
      controller.destroy();
      Activity caller = callers.remove(activity);
      Integer requestCode = requestCodes.remove(activity);
      if (caller != null && requestCode != null && requestCode >= 0 && !caller.isDestroyed()) {
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
      }
    }

    /** Takes one step if its view shows; false to try again on the next turn. */
    private boolean step(String step, Activity activity) {
      String kind = step.contains(":") || step.equals("back") ? step.replaceAll(":.*", "") : "tap";
      String arg = step.substring(step.indexOf(':') + 1);
      Dialog dialog = dialog();
      if (kind.equals("back") && (step.equals("back") || activity.findViewById(
          activity.getResources().getIdentifier(arg, "id", activity.getPackageName())) != null)) {
        System.out.println("Pressed back");
        if (dialog != null) {
          dialog.onBackPressed();
        } else {
          activity.onBackPressed();
        }
        return true;
      } else if (kind.equals("back")) {
        return false;
      }
      String name = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
      String value = arg.substring(arg.indexOf('=') + 1);
      View view = null;
      for (View root : dialog != null
          ? new View[] {dialog.getWindow().getDecorView(), activity.getWindow().getDecorView()}
          : new View[] {activity.getWindow().getDecorView()}) {
        view = kind.equals("text") ? withText(root, name)
            : shownWithId(root, activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        // Shown: visible and laid out where it stands now.
        if (view != null && view.isShown() && !view.isLayoutRequested()) {
          break;
        }
        view = null;
      }
      if (view == null) {
        return false;
      }
      if (kind.equals("type")) {
        EditText field = view instanceof EditText ? (EditText) view : firstEditText(view);
        field.setText(value);
        System.out.println("Typed \"" + value + "\" into #" + name);
      } else if (kind.equals("row")) {
        int row = Integer.parseInt(value);
        if (view instanceof RecyclerView) {
          RecyclerView list = (RecyclerView) view;
          list.scrollToPosition(row);
          list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
          list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
          RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
          if (holder == null) {
            return false;
          }
          clickable(holder.itemView).performClick();
        } else {
          AdapterView<?> list = (AdapterView<?>) view;
          if (list.getAdapter() == null || list.getAdapter().getCount() <= row) {
            return false;
          }
          list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
        }
        System.out.println("Tapped row " + row + " of #" + name);
      } else if (kind.equals("wheel")) {
        View row = withText(((ViewGroup) view).getChildAt(0), value);
        if (row == null) {
          return false;
        }
        // A finger's drag by the row's distance from the middle (and the slop a drag starts with),
        // held still before it lifts so the wheel does not fling.
        float by = row.getTop() + row.getHeight() / 2f - view.getScrollY() - view.getHeight() / 2f;
        by += Math.signum(by) * ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        float[] at = middle(view);
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        for (int i = 1; i <= 10; i++) {
          root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, at[0], at[1] - by * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_MOVE, at[0], at[1] - by, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, at[0], at[1] - by, 0));
        System.out.println("Turned #" + name + " to \"" + value + "\"");
      } else {
        // A person scrolls the view into sight, then touches its middle (or the linked words).
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ClickableSpan link = kind.equals("text") ? link((TextView) view, name) : null;
        float[] at = middle(view);
        if (link != null) {
          // The linked words' line, at the left edge of their middle letter.
          TextView words = (TextView) view;
          Spanned text = (Spanned) words.getText();
          Layout layout = words.getLayout();
          int offset = (text.getSpanStart(link) + text.getSpanEnd(link)) / 2;
          int line = layout.getLineForOffset(offset);
          at[0] += words.getTotalPaddingLeft() - words.getScrollX() + layout.getPrimaryHorizontal(offset) + 1 - view.getWidth() / 2f;
          at[1] += words.getTotalPaddingTop() - words.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
              - view.getHeight() / 2f;
        }
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        boolean taken = root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println((taken ? "Tapped " : "Nothing took the touch on ")
            + (kind.equals("text") ? "\"" + name + "\"" : "#" + name));
      }
      return true;
    }

    /** What drawing a frame does to the views shown: a scroll under way goes on (Robolectric draws none). */
    private static void frame(View view) {
      if (view.getVisibility() != View.VISIBLE) {
        return;
      }
      view.computeScroll();
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
        frame(((ViewGroup) view).getChildAt(i));
      }
    }

    /** The middle of the view, in its window. */
    private static float[] middle(View view) {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** The link in that text view whose words are TEXT. */
    private static ClickableSpan link(TextView view, String words) {
      if (!(view.getText() instanceof Spanned)) {
        return null;
      }
      Spanned text = (Spanned) view.getText();
      for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
        if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim().equals(words)) {
          return link;
        }
      }
      return null;
    }

    private static Dialog dialog() {
      Dialog dialog = ShadowDialog.getLatestDialog();
      return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The first shown view with that id (a screen may hold hidden copies). */
    private static View shownWithId(View view, int id) {
      if (view.getVisibility() != View.VISIBLE) {
        return null;
      }
      if (view.getId() == id) {
        return view;
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
        View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
      return null;
    }

    private static View withText(View view, String text) {
      if (view.getVisibility() != View.VISIBLE) {
        return null;
      }
      if (view instanceof TextView && (((TextView) view).getText().toString().trim().equals(text)
          || link((TextView) view, text) != null)) {
        return view;
      }
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          View found = withText(((ViewGroup) view).getChildAt(i), text);
          if (found != null) {
            return found;
          }
        }
      }
      return null;
    }

    /** The row itself, or the first view in it that takes taps (adapters often bind an inner one). */
    private static View clickable(View view) {
      Deque<View> views = new ArrayDeque<>(Arrays.asList(view));
      while (!views.isEmpty()) {
        View next = views.poll();
        if (next.hasOnClickListeners()) {
          return next;
        }
        for (int i = 0; next instanceof ViewGroup && i < ((ViewGroup) next).getChildCount(); i++) {
          views.add(((ViewGroup) next).getChildAt(i));
        }
      }
      return view;
    }

    private static EditText firstEditText(View view) {
      if (view instanceof EditText) {
        return (EditText) view;
      }
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
          if (found != null) {
            return found;
          }
        }
      }
      return null;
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
