/*
 * Builds a list dialog whose entries depend on the has_photo argument and turns the tapped index
 * into one Listener call. The flag reaches the dialog through newInstance and the fragment
 * arguments, while the host sets the listener through setListener; a tap with no listener set does
 * nothing.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralnotra.android.R;

/**
 * Asks where the profile photo comes from: the camera or the gallery; with a photo already set it
 * also offers to delete it.
 */
public class PhotoOptionsDialog extends DialogFragment {

    public interface Listener {
        void onTakePhotoSelected();

        void onChoosePhotoSelected();

        void onDeletePhotoSelected();
    }

    public static final String TAG = "PhotoOptionsDialog";
    private static final String ARG_HAS_PHOTO = "has_photo";

    private Listener listener;

    /**
     * Stores the flag in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static PhotoOptionsDialog newInstance(boolean hasPhoto) {
        PhotoOptionsDialog dialog = new PhotoOptionsDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_HAS_PHOTO, hasPhoto);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No arguments count as no photo, giving the two-entry list.
        boolean hasPhoto = getArguments() != null && getArguments().getBoolean(ARG_HAS_PHOTO);
        String[] options = hasPhoto
                ? new String[]{getString(R.string.photo_option_take), getString(R.string.photo_option_choose),
                        getString(R.string.photo_option_delete)}
                : new String[]{getString(R.string.photo_option_take), getString(R.string.photo_option_choose)};
        return new AlertDialog.Builder(requireContext())
                .setItems(options, (dialog, which) -> onOptionSelected(which))
                .create();
    }

    private void onOptionSelected(int which) {
        if (listener == null) {
            return;
        }
        // Indices follow the options array: 0 is take, 1 is choose, and anything else is delete,
        // which only the three-entry list can produce.
        if (which == 0) {
            listener.onTakePhotoSelected();
        } else if (which == 1) {
            listener.onChoosePhotoSelected();
        } else {
            listener.onDeletePhotoSelected();
        }
    }
}
