/*
 * Stand-in for the Facebook Android SDK class com.facebook.login.LoginManager. Nothing signs in by
 * itself: a test reports a sign-in with finishLogin or failLogin, and the outcome goes to the
 * callback last registered through a CallbackManager.
 */
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

public class LoginManager {

    private static LoginManager instance;

    private CallbackManagerImpl callbackManager;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // A CallbackManager of any other class throws ClassCastException here, where the SDK
        // throws FacebookException.
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.registerCallback(callback);
    }

    /** Test hook: a sign-in succeeded with this token; it becomes the current token. */
    public void finishLogin(AccessToken accessToken) {
        AccessToken.setCurrentAccessToken(accessToken);
        if (callbackManager != null) {
            callbackManager.deliver(new LoginResult(accessToken), null);
        }
    }

    /** Test hook: a sign-in failed with this error. */
    public void failLogin(FacebookException error) {
        if (callbackManager != null) {
            callbackManager.deliver(null, error);
        }
    }
}
