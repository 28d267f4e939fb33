package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * View helpers for the locator: distance labels and hiding the keyboard.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * A distance in metres as the list shows it: whole metres below one kilometre ("850 m"),
     * kilometres with one decimal from there on ("1.2 km").
     */
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            return String.format(Locale.getDefault(), "%d m", Math.round(meters));
        }
        return String.format(Locale.getDefault(), "%.1f km", meters / 1000);
    }

    /**
     * Hides the soft keyboard opened for the given view.
     */
    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
