package unnamed;

import com.ralnotra.android.data.KidData;

/**
 * The kid as registered; null data when the register failed.
 */
public class RegisterKidResult extends ResultEvent<KidData> {

    public RegisterKidResult(KidData kid, boolean success) {
        super(kid, success);
    }
}
