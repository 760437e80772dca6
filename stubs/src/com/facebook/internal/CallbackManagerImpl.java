/*
 * Stand-in for the Facebook Android SDK class com.facebook.internal.CallbackManagerImpl: keeps the
 * sign-in callback registered through LoginManager and passes a sign-in outcome on to it.
 */
package com.facebook.internal;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public final class CallbackManagerImpl implements CallbackManager {

    private FacebookCallback<LoginResult> loginCallback;

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    /** Passes a sign-in outcome to the registered callback: a result, or else an error. */
    public void deliver(LoginResult result, FacebookException error) {
        // An outcome with no registered callback is dropped; in the SDK, outcomes arrive through
        // onActivityResult instead.
        if (loginCallback == null) {
            return;
        }
        if (error != null) {
            loginCallback.onError(error);
        } else {
            loginCallback.onSuccess(result);
        }
    }
}
