package com.ralnotra.android.ui.user.profile.mydata;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.ralnotra.android.R;
import com.ralnotra.android.data.KidData;
import com.ralnotra.android.widget.CustomEditText;

import unnamed.BirthdatePickerDialog;
import unnamed.BirthdayRules;
import unnamed.ThemeColors;

/**
 * View holder class for displaying the kids info form in MyData.
 * @see KidsAdapter
 */
public class ChildrenHolder extends RecyclerView.ViewHolder implements BirthdatePickerDialog.OnDateSelectedListener {

    @BindView(R.id.inputName) protected CustomEditText inputName;
    @BindView(R.id.inputDate) protected CustomEditText inputDate;
    @BindView(R.id.imageKid) protected ImageView imageKid;
    @BindView(R.id.imageDelete) protected ImageView imageDelete;
    @BindView(R.id.layoutKid) protected LinearLayout layoutKid;

    /**
     * The holder is recycled. These fields are replaced on every bind, so callbacks report the
     * current row.
     */
    private KidsAdapter.Listener kidListener;
    private int kidPosition;
    private Context context;

    /**
     * Avatar type codes from KidData. Any other value falls back to the brown-haired girl
     * drawable.
     */
    private final int HAIR_BROWN_GIRL = 0;
    private final int HAIR_BLOND_GIRL = 1;
    private final int HAIR_BLOND = 2;
    private final int HAIR_CHILD_BROWN = 3;

    public ChildrenHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
    }

    /**
     * Bind the data for a specific kid.
     * @param child kid data.
     * @param listener a listener for handling name changes, delete clicks and birthdate changes.
     * @param fragmentManager needed to display the date picker.
     * @param kidColorIndex index of the kid color.
     * @param position position of the kid within the kid list.
     * @see BirthdatePickerDialog
     * @see ThemeColors
     */
    public void bind(KidData child, KidsAdapter.Listener listener, FragmentManager fragmentManager, int kidColorIndex, int position) {
        // Assigned before setKidName, whose setText fires onNameChanged through the text watcher.
        // That callback then uses this listener and position.
        kidListener = listener;
        kidPosition = position;

        // A null date leaves the field's text as it was.
        bindDateField(child.getBirthDate(), fragmentManager);

        setKidName(child.getName());
        layoutKid.setBackgroundColor(ThemeColors.getKidColor(kidColorIndex, context));
        imageKid.setImageResource(getHairDrawable(child.getAvatarType()));
        // Reports the KidData object, not its position.
        imageDelete.setOnClickListener(view -> notifyDeleteClicked(listener, child, view));
    }

    private static void notifyDeleteClicked(final KidsAdapter.Listener listener, final KidData child, final View v) {
        if (listener != null) {
            listener.onDeleteKid(child);
        }
    }

    private void setKidName(String name) {
        if (name != null) {
            inputName.setText(name);
        }

        inputName.setValid(true);
    }

    private void bindDateField(String date, FragmentManager fragmentManager) {
        if (date != null) {
            inputDate.setText(date);
        }

        inputDate.setValid(true);
        inputDate.setOnClickListener(view -> showDatePicker(fragmentManager, view));
    }

    private void showDatePicker(FragmentManager fragmentManager, View v) {
        // Create an instance of Birthday picker dialog
        BirthdatePickerDialog birthdayPickerDialog;

        // An empty field opens the picker without a preset date.
        if (inputDate.isEmpty()) {
            birthdayPickerDialog = BirthdatePickerDialog.newInstanceForToday();
        } else {
            // Pre-select the date already entered, split by dashes
            String[] birthdayDate = inputDate.getString().split("-");
            // The field text must hold at least two dash-separated integers, otherwise parsing or
            // indexing throws. The second piece is passed as the first argument.
            birthdayPickerDialog = BirthdatePickerDialog.newInstance(Integer.parseInt(birthdayDate[1]), Integer.parseInt(birthdayDate[0]));
        }

        // Add listener for getting values
        birthdayPickerDialog.setOnDateSelectedListener(this);

        // Show the dialog and set the tag to empty string
        birthdayPickerDialog.show(fragmentManager, "");
    }

    @OnTextChanged(R.id.inputName)
    public void onNameChanged(Editable editable) {
        // Fires on every text change, including the programmatic setText in bind.
        kidListener.onNameChanged(kidPosition, inputName.getString());
    }

    @Override
    public void onSelect(int year, int month) {
        // This formatted text is what showDatePicker later splits on dashes.
        String birthday = BirthdayRules.formatBirthDate(year, month);
        inputDate.setText(birthday);

        if (kidListener != null) {
            kidListener.onBirthDateChanged(kidPosition, birthday);
        }
    }

    private int getHairDrawable(int hair) {
        switch (hair) {
            case HAIR_BROWN_GIRL:
                return R.drawable.ic_brown_haired_girl;
            case HAIR_BLOND_GIRL:
                return R.drawable.ic_blond_hair_girl;
            case HAIR_BLOND:
                return R.drawable.ic_blond_hair;
            case HAIR_CHILD_BROWN:
                return R.drawable.ic_child_brown_haired;
            default:
                return R.drawable.ic_brown_haired_girl;
        }
    }
}
