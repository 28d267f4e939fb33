/*
 * Builds and shows MaterialDialog instances around a layout resource, with the app's white
 * background and shared button and ripple colors. Each method returns the shown dialog so callers
 * can dismiss it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnotra.android.R;

public class DialogUtils {
    public static MaterialDialog showCustomView(Context context, int layout) {
        // Sets only the button colors, with no button texts or callbacks.
        return new MaterialDialog.Builder(context)
                .customView(layout, true)
                .backgroundColorRes(R.color.white)
                .positiveColorRes(R.color.green_mcdonalds)
                .negativeColorRes(R.color.green_mcdonalds)
                .buttonRippleColorRes(R.color.light_gray)
                .show();
    }

    public static MaterialDialog showCustomViewNoButtons(Context context, int layout) {
        // Empty labels and null callbacks fail both button checks, and cancelable is false, so
        // back presses and outside taps don't dismiss it; the caller must dismiss the returned
        // dialog.
        return showCustomViewWithButtons(context, layout, "", null, "", null, false);
    }

    public static MaterialDialog showCustomViewWithButtons(Context context, int layout,
                                                           String buttonLeft, MaterialDialog.SingleButtonCallback callbackLeft,
                                                           String buttonRight, MaterialDialog.SingleButtonCallback callbackRight,
                                                           boolean cancelable) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(layout, true)
                .backgroundColorRes(R.color.white)
                .buttonRippleColorRes(R.color.light_gray)
                .cancelable(cancelable);
        // Left maps to the negative button and right to the positive one. Each is added only when
        // its label is non-empty and its callback non-null.
        if (buttonLeft != null && !TextUtils.isEmpty(buttonLeft) && callbackLeft != null) {
            builder.negativeText(buttonLeft)
                    .negativeColorRes(R.color.green_mcdonalds)
                    .onNegative(callbackLeft);
        }
        if (buttonRight != null && !TextUtils.isEmpty(buttonRight) && callbackRight != null) {
            builder.positiveText(buttonRight)
                    .positiveColorRes(R.color.green_mcdonalds)
                    .onPositive(callbackRight);
        }
        MaterialDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

}
