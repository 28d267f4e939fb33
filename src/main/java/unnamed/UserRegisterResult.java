/*
 * Wraps UserRegisterData with the caller's success flag and also keeps the registration and an
 * index in its own fields.
 */
package unnamed;

import com.ralnotra.android.data.UserRegisterData;

public class UserRegisterResult extends ResultEvent<UserRegisterData> {

    private UserRegisterData registration;
    private int index;

    public UserRegisterResult(UserRegisterData registration, boolean success, int index) {
        super(registration, success);
        this.registration = registration;
        this.index = index;
    }
}
