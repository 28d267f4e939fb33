package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Shows a short help text next to a view, such as the info icon of the birthday field.
 */
public interface TooltipPresenter {

    void show(Activity activity, View anchor, String text);

    /**
     * The same call under the name the register screen uses.
     */
    default void showTooltip(Activity activity, View anchor, String text) {
        show(activity, anchor, text);
    }
}
