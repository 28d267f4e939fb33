/*
 * Shows a cancelable alert whose title and message come from the fragment's arguments, as string
 * resource ids or as plain strings, with optional positive and negative buttons. newInstance
 * stores only resource ids. onCreateDialog reads the arguments back when the framework builds the
 * dialog, so a listener has to be set before that happens to get its button. Each listener handles
 * the click and also supplies its own button label.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnotra.android.R;

public class AlertDialogFragment extends DialogFragment {

    /**
     * The two id keys hold ints. The two _STR_ keys hold ready strings, which onCreateDialog reads
     * only when the matching id key is absent.
     */
    private static final String TITLE_KEY = "com.ralnotra.android.AlertDialog.TITLE_KEY";
    private static final String MESSAGE_KEY = "com.ralnotra.android.AlertDialog.MESSAGE_KEY";
    private static final String TITLE_STR_KEY = "com.ralnotra.android.AlertDialog.TITLE_STR_KEY";
    private static final String MESSAGE_STR_KEY = "com.ralnotra.android.AlertDialog.MESSAGE_STR_KEY";

    private DialogButtonListener positiveListener;

    private DialogButtonListener negativeListener;

    public static AlertDialogFragment newInstance(int titleId, int messageId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(TITLE_KEY, titleId);
        bundle.putInt(MESSAGE_KEY, messageId);
        AlertDialogFragment dialogFragment = new AlertDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception thrown by super.show is caught and dropped, so a failed call shows no
        // dialog and the caller is not told.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    public void setPositiveListener(DialogButtonListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // containsKey picks the source, and an id key wins over the string key. With neither key
        // present, getString returns null and the title is null.
        String title = bundle.containsKey(TITLE_KEY) ? getString(bundle.getInt(TITLE_KEY)) :
                bundle.getString(TITLE_STR_KEY);

        String message = bundle.containsKey(MESSAGE_KEY) ? getString(bundle.getInt(MESSAGE_KEY)) :
                bundle.getString(MESSAGE_STR_KEY);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true);

        // A label id of zero or less selects the default R.string.accept; a positive id is passed
        // through unchanged. The negative button below follows the same rule with R.string.cancel.
        if (positiveListener != null) {
            int buttonLabelId = positiveListener.getLabelRes();
            builder.setPositiveButton(buttonLabelId <= 0 ? R.string.accept : buttonLabelId, positiveListener);
        }
        if (negativeListener != null) {
            int buttonLabelId = negativeListener.getLabelRes();
            builder.setNegativeButton(buttonLabelId <= 0 ? R.string.cancel : buttonLabelId, negativeListener);
        }
        return builder.create();
    }

    /**
     * Button callback that also names its label resource. A value of 0 or below falls back to the
     * dialog's default label.
     */
    public interface DialogButtonListener extends DialogInterface.OnClickListener {

        int getLabelRes();

    }
}
