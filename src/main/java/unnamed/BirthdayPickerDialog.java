/*
 * Stores a month and day in the fragment arguments, reads them back in onCreateDialog to open a
 * DatePickerDialog on that day of the current year, and hands the chosen month and day to the
 * listener. The listener is a plain field, not an argument, so it must be set with setListener
 * after creation; a fragment the system recreates keeps its arguments but not the listener, and a
 * pick is then dropped.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Picks a child's birthday, day and month. Months are 1 to 12 in the arguments and in onDateSet.
 */
public class BirthdayPickerDialog extends DialogFragment {

    public interface Listener {
        void onDateSet(int monthOfYear, int dayOfMonth);
    }

    public static final String TAG = "BirthdayPickerDialog";

    /**
     * Not saved with the fragment; null makes the picked date go nowhere.
     */
    private Listener listener;

    /**
     * Opens on today.
     */
    public static BirthdayPickerDialog newInstance() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added; March (2) is stored as 3.
        return newInstance(today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public static BirthdayPickerDialog newInstance(int monthOfYear, int dayOfMonth) {
        BirthdayPickerDialog dialog = new BirthdayPickerDialog();
        Bundle args = new Bundle();
        args.putInt("month", monthOfYear);
        args.putInt("day", dayOfMonth);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No year is stored: the picker opens on this year, and the 1-based month goes back to
        // 0-based below, so 3 becomes 2 for March.
        int month = getArguments().getInt("month");
        int day = getArguments().getInt("day");
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            // The picker's month is 0-based.
            if (listener != null) {
                // Only month and day leave the dialog; the picked year is dropped.
                listener.onDateSet(monthOfYear + 1, dayOfMonth);
            }
        }, today.get(Calendar.YEAR), month - 1, day);
        // A child is already born: no day after today.
        picker.getDatePicker().setMaxDate(today.getTimeInMillis());
        return picker;
    }
}
