/*
 * Binds one KidData entry to a RecyclerView row that has a name field, a read-only birthday field
 * that opens a month-and-year picker, and a clear button. bind must run before any user input,
 * because the name and date callbacks write straight into the stored KidData and the date callback
 * calls the stored AlertListener. Edits flow from the fields into KidData as they happen. The
 * clear button empties both fields, then reports the entry through the RemoveListener if one has
 * been set.
 */
package com.ralnotra.android.ui.user.widgets.kids;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.KidData;
import com.ralnotra.android.widget.CustomTextInputLayout;

import unnamed.BirthdatePickerDialog;
import unnamed.DateUtils;
import androidx.fragment.app.FragmentManager;

public class KidHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tilName)
    protected CustomTextInputLayout inputName;

    @BindView(R.id.tilBirthday)
    protected CustomTextInputLayout inputDate;

    @BindView(R.id.textClean)
    protected TextView textClean;

    private KidData kidData;
    private RemoveListener removeListener;
    private AlertListener alertListener;

    public KidHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called for each position. A recycled holder has its KidData and alert listener replaced, so
     * later edits go to the newly bound entry.
     */
    public void bind(KidData kidData, FragmentManager fragmentManager, AlertListener listener) {
        this.alertListener = listener;
        this.kidData = kidData;
        bindBirthday(kidData.getTag(), fragmentManager);
        bindName(kidData.getName());
    }

    /**
     * Besides storing the listener, this switches the clear button's label to the delete-child
     * text. Without this call the button still clears, but it notifies no one.
     */
    public void setRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
        textClean.setText(R.string.profile_delete_child_button_title);
    }

    /**
     * A null name clears the field.
     */
    private void bindName(String value) {
        if (value != null) {
            inputName.setValue(value);
        } else {
            inputName.clearValue();
        }
        inputName.setTextChangeListener(this::onNameChanged);
    }

    private void onNameChanged(String value) {
        kidData.setName(value);
    }

    /**
     * The tag holds a month-year key, which is formatted here for display. Editing is disabled, so
     * clicking the field to open the picker is the only way to change it.
     */
    private void bindBirthday(String value, FragmentManager fragmentManager) {
        if (value != null) {
            inputDate.setValue(DateUtils.formatMonthYearKey(value));
        } else {
            inputDate.clearValue();
        }
        inputDate.disableEditing();
        inputDate.setClickLayout(() -> onBirthdayClick(fragmentManager));
    }

    private void onBirthdayClick(FragmentManager fragmentManager) {
        showDatePicker(fragmentManager);
    }

    private void showDatePicker(FragmentManager fragmentManager) {
        BirthdatePickerDialog birthdatePickerDialog = BirthdatePickerDialog.fromDateString(inputDate.getValue());
        birthdatePickerDialog.setOnDateSelectedListener(this::onDateSet);
        birthdatePickerDialog.show(fragmentManager, BirthdatePickerDialog.TAG);
    }

    /**
     * The picker's month goes to formatMonthYear minus one, so a month of 3 is formatted as 2,
     * while isAtLeast18 gets the month as received. The key stored in the tag is derived back from
     * the displayed text, the same form that bindBirthday formats.
     */
    private void onDateSet(int year, int month) {
        String dateText = DateUtils.formatMonthYear(year, month - 1);
        inputDate.setValue(dateText);
        kidData.setTag(DateUtils.toMonthYearKey(dateText));
        boolean tooOld = DateUtils.isAtLeast18(year, month);
        if (tooOld) {
            alertListener.showAlertOlderThan18(inputName.getValue());
        }
    }

    @OnClick(R.id.textClean)
    void onClickClean() {
        inputName.clearValue();
        inputDate.clearValue();
        // The same KidData object is kept and handed to the listener after its fields are emptied.
        kidData.setName("");
        kidData.setTag("");
        if(removeListener != null) {
            removeListener.onKidRemoved(kidData);
        }
    }

    public interface AlertListener {
        void showAlertOlderThan18(String name);
    }

    public interface RemoveListener {
        void onKidRemoved(KidData kidData);
    }
}
