/*
 * Stand-in for the Facebook Android SDK interface com.facebook.FacebookCallback: receives the
 * outcome of a sign-in (see LoginManager).
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
