// Stand-in for the Facebook Android SDK (com.facebook.login.LoginManager); only the members the project calls.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * The login dialog is cancelled unless a test's own call signed a user in first
 * (signInNextLogin): then the next login succeeds with that user's token.
 */
public class LoginManager {

    private static LoginManager instance;

    /** The user a test signed in for the next login dialog; used once. */
    private static AccessToken signedInForNextLogin;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Called by a test: the user userId accepts the next login dialog, which then hands back
     * token; it names no app id, as the manifest gives none.
     */
    public static synchronized void signInNextLogin(String userId, String token) {
        signedInForNextLogin = new AccessToken(token, null, userId);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
    }

    /**
     * Answers on the main looper through the registered callback: onSuccess with the signed-in
     * user's token, else onCancel.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> callbackForThisLogin = callback;
        final AccessToken accessToken;
        synchronized (LoginManager.class) {
            accessToken = signedInForNextLogin;
            signedInForNextLogin = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken != null) {
                    callbackForThisLogin.onSuccess(new LoginResult(accessToken));
                } else {
                    callbackForThisLogin.onCancel();
                }
            }
        });
    }
}
