// Stand-in for the unserved Facebook login SDK: records each login request (its permissions) and
// answers at once through the registered callback: with the result or error a test has set
// (setNextResult / setNextError), else with a cancel, as when the user closes the Facebook dialog.
package com.facebook.login;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginManager {
    private static LoginManager instance;

    private final List<List<String>> loginRequests = new CopyOnWriteArrayList<>();
    private FacebookCallback<LoginResult> callback;
    private LoginResult nextResult;
    private FacebookException nextError;
    private AccessToken currentAccessToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logOut() {
        currentAccessToken = null;
    }

    /** The token of the logged-in user, or null after logOut or before any successful login. */
    public AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /** The permissions of each login request made, oldest first. */
    public List<List<String>> getLoginRequests() {
        return loginRequests;
    }

    /** Makes the following logins succeed with result (null: cancel). */
    public void setNextResult(LoginResult result) {
        nextResult = result;
        nextError = null;
    }

    /** Makes the following logins fail with error (null: cancel). */
    public void setNextError(FacebookException error) {
        nextError = error;
        nextResult = null;
    }

    private void logIn(Collection<String> permissions) {
        loginRequests.add(new ArrayList<>(permissions));
        FacebookCallback<LoginResult> target = callback;
        if (nextError != null) {
            if (target != null) target.onError(nextError);
        } else if (nextResult != null) {
            currentAccessToken = nextResult.getAccessToken();
            if (target != null) target.onSuccess(nextResult);
        } else if (target != null) {
            target.onCancel();
        }
    }
}
