package unnamed;

import android.text.InputType;
import android.util.Patterns;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomTextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the fields of a form: each must be filled, and a field typed for an email must hold a
 * valid address. Each failing field shows its error.
 */
public class FormValidator {

    private final List<CustomTextInputLayout> fields = new ArrayList<>();

    public void add(CustomTextInputLayout field) {
        fields.add(field);
    }

    public void addField(CustomTextInputLayout field) {
        add(field);
    }

    /**
     * Every field is checked, so all failing fields show their error at once.
     */
    public boolean validate() {
        boolean valid = true;
        for (CustomTextInputLayout field : fields) {
            if (field.isEmpty2()) {
                field.setError(R.string.error_form_empty);
                valid = false;
            } else if (isEmailField(field) && !Patterns.EMAIL_ADDRESS.matcher(field.getValue()).matches()) {
                field.setError(R.string.error_validate_mail);
                valid = false;
            } else {
                field.reset();
            }
        }
        return valid;
    }

    private boolean isEmailField(CustomTextInputLayout field) {
        int variation = field.getEditText().getInputType() & InputType.TYPE_MASK_VARIATION;
        return variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}
