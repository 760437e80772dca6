/*
 * Registered with the Facebook login flow for MainActivity; owner is only handed on to
 * FacebookProfileCallback, so the profile reply reaches the same activity that started the
 * sign-in.
 */
package com.cylezo.android.htptest;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

/**
 * Facebook sign-in result. On success the signed-in user's profile is requested, and
 * FacebookProfileCallback shows it; a cancelled or failed sign-in is only logged.
 */
class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final MainActivity owner;

    FacebookLoginCallback(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The request is bound to the access token of this sign-in, so it asks about the user who
        // just signed in.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(owner));
        // FacebookProfileCallback reads name and email, so both are asked for.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        // executeAsync returns at once, and the reply arrives later in FacebookProfileCallback.
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        Log.v("FacebookLogin", "cancelled");
    }

    @Override
    public void onError(FacebookException error) {
        Log.v("FacebookLogin", error.toString());
    }
}
