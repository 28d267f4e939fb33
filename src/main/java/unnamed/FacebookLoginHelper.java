/*
 * Wraps the Facebook SDK login flow. login creates a fresh CallbackManager, registers this object
 * as the callback and requests the public profile and email read permissions. The host activity
 * must forward onActivityResult so that the SDK can reach onSuccess, onCancel or onError. A
 * success goes to the listener, while a cancel or an error logs the SDK out.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

public class FacebookLoginHelper implements FacebookCallback<LoginResult> {

    private CallbackManager callbackManager;

    public interface LoginResultListener {
        void onResult(LoginResult result);
    }

    private LoginResultListener listener;

    public void setListener(LoginResultListener listener) {
        this.listener = listener;
    }

    public void login(Activity activity) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        onLoginResult(loginResult);
    }

    /**
     * The listener must be set before a login succeeds, as it is called without a null check.
     */
    public void onLoginResult(LoginResult loginResult) {
        listener.onResult(loginResult);
    }

    @Override
    public void onCancel() {
        logout();
    }

    @Override
    public void onError(FacebookException error) {
        logout();
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Before the first login the manager is null, and results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
