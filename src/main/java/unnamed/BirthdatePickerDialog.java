/*
 * Shows a month-and-year picker made of two wheels inside an alert dialog, and reports the chosen
 * pair to a listener when the accept button is pressed. A factory method stores the starting month
 * (1 to 12) and year in the fragment arguments. onCreateDialog copies them into the month and year
 * fields, points each wheel at its starting item and installs wheel listeners that overwrite those
 * fields as the user scrolls. onAccept then reads the fields, so the listener gets whatever the
 * wheels last reported.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.WheelView;

import java.util.Calendar;

public class BirthdatePickerDialog extends DialogFragment {

    /**
     * Receives the year and month held when accept is pressed; the month uses the numbering the
     * month wheel listener produces.
     */
    public interface OnDateSelectedListener {
        void onSelect(int year, int month);
    }

    public static final String TAG = "axu";

    private OnDateSelectedListener listener;
    /**
     * These are defaults only; onCreateDialog replaces both from the arguments before any wheel is
     * built.
     */
    private int month = 1;
    private int year = 2000;

    /**
     * An empty string falls back to the current month and year; text must not be null.
     * Calendar.MONTH counts from 0, so the +1 turns March (2) into the 3 that newInstance expects.
     */
    public static BirthdatePickerDialog fromDateString(String text) {
        if (text.isEmpty()) {
            return newInstanceForToday();
        }

        Calendar calendar = DateUtils.parseMonthYear(text);
        return BirthdatePickerDialog.newInstance(
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR));
    }

    public static BirthdatePickerDialog newInstance(int month, int year) {
        BirthdatePickerDialog dialog = new BirthdatePickerDialog();
        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("year", year);
        dialog.setArguments(args);
        return dialog;
    }

    public static BirthdatePickerDialog newInstanceForToday() {
        BirthdatePickerDialog dialog = new BirthdatePickerDialog();
        Bundle args = new Bundle();
        args.putInt("month", DateUtils.getCurrentMonth());
        args.putInt("year", DateUtils.getCurrentYear());
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BirthdatePickerDialog picker = this;

        // Only the factory methods fill the arguments, so a dialog built with the plain
        // constructor has none here.
        month = getArguments().getInt("month");
        year = getArguments().getInt("year");

        View wheelView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        WheelView yearWheel = setupYearWheel(wheelView);
        WheelView monthWheel = setupMonthWheel(wheelView);
        monthWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // After the dialog opens, this is the only place the month changes: it becomes the
                // wheel position minus one.
                month = position - 1;
            }
        });

        yearWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // The item text is parsed as the year, so every year wheel item must be a plain
                // integer or parseInt throws.
                year = Integer.parseInt(item);
            }
        });
        String title = "Selecciona una fecha";
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(wheelView)
                .setPositiveButton(getContext().getString(R.string.accept), (dialog, which) -> picker.onAccept(dialog, which))
                .create();
    }

    private void onAccept(DialogInterface dialog, int which) {
        // Padding to two digits and parsing back yields the same number for any month from 0 up: 7
        // becomes "07" and then 7 again.
        String date = month < 10 ? "0" + month : String.valueOf(month);
        // With no listener set, accept only closes the dialog.
        if (listener != null) {
            listener.onSelect(year, Integer.valueOf(date));
        }
    }

    private WheelView setupMonthWheel(View wv) {
        WheelView monthWheel = (WheelView) wv.findViewById(R.id.wheelMonth);
        monthWheel.setOffset(2);
        monthWheel.setItems(DateUtils.getMonthNames());
        monthWheel.setSeletion(monthSelection());
        return monthWheel;
    }

    private WheelView setupYearWheel(View wv) {
        WheelView yearWheel = (WheelView) wv.findViewById(R.id.wheelYear);
        yearWheel.setOffset(2);
        yearWheel.setItems(DateUtils.getYears());
        yearWheel.setSeletion(yearSelection());
        return yearWheel;
    }

    /**
     * A year three years before the current one gives index 3; a year after the current one gives
     * a negative index.
     */
    private int yearSelection() {
        return DateUtils.getCurrentYear() - year;
    }

    /**
     * Turns the 1-based month into a 0-based index, so month 1 selects item 0.
     */
    private int monthSelection() {
        return month - 1;
    }
}
