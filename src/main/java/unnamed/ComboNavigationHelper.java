package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Helpers of the combo screens: the state of their action buttons, the back stack around the
 * combo-building flow, and where a highlighted part sits inside a message.
 */
public class ComboNavigationHelper {

    private ComboNavigationHelper() {
    }

    /**
     * Greys the button out and stops it taking taps.
     */
    public static void disableButton(View button) {
        button.setEnabled(false);
        button.setAlpha(0.5f);
    }

    public static void enableButton(View button) {
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    /**
     * A new combo flow starts from an empty back stack, so back from it leaves the combo section.
     */
    public static void prepareNavigation(Activity activity) {
        clearBackStack(activity);
    }

    /**
     * After a save the flow's screens are dropped, and the keyboard left by the name dialog is
     * closed.
     */
    public static void resetNavigation(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        clearBackStack(activity);
    }

    private static void clearBackStack(Activity activity) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static boolean isEmpty(String text) {
        return AppUtils.isNullOrEmpty(text);
    }

    /**
     * Start of part inside text, or 0 when it is not there.
     */
    public static int getStartIndex(String text, String part) {
        return AppUtils.indexOf(text, part);
    }

    /**
     * End of part inside text, or 0 when it is not there.
     */
    public static int getEndIndex(String text, String part) {
        return AppUtils.indexAfter(text, part);
    }
}
