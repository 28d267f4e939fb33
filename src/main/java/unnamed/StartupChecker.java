package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Tells the splash screen whether this launch should start the app. A launcher tap that lands on
 * top of a task already running the app is not a new start.
 */
public class StartupChecker {

    private Activity activity;

    public StartupChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ready unless the activity is finishing, or the launcher opened it over a running task.
     */
    public boolean isReady() {
        if (activity.isFinishing()) {
            return false;
        }
        Intent intent = activity.getIntent();
        boolean fromLauncher = intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
        return activity.isTaskRoot() || !fromLauncher;
    }
}
