/*
 * Builds a new TextView on each call and shows it in a PopupWindow sized to its text, dropped
 * below the anchor view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnotra.android.R;

/**
 * Shows the text in a popup anchored below the view, white on the brand green, closed by a touch
 * outside it.
 */
public class ViewTooltipPresenter implements TooltipPresenter {

    /**
     * Pixels on all four sides, as setPadding takes them.
     */
    private static final int PADDING = 50;
    /**
     * The one-argument setTextSize reads this as scaled pixels.
     */
    private static final int TEXT_SIZE = 20;

    @Override
    public void show(Activity activity, View anchor, String text) {
        // The popup hangs on the anchor's window, so nothing is shown for a finishing activity or
        // a missing anchor.
        if (activity == null || activity.isFinishing() || anchor == null) {
            return;
        }
        TextView content = new TextView(activity);
        content.setText(text);
        content.setTextColor(Color.WHITE);
        content.setTextSize(TEXT_SIZE);
        content.setPadding(PADDING, PADDING, PADDING, PADDING);
        content.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_mcdonalds));

        // The true argument makes the popup focusable; together with outside touches, a tap
        // elsewhere closes it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }
}
