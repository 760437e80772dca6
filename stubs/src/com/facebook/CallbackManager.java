/*
 * Stand-in for the Facebook Android SDK interface com.facebook.CallbackManager: the holder an
 * activity creates to receive sign-in results (see CallbackManagerImpl and LoginManager).
 */
package com.facebook;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Declares no onActivityResult, unlike the SDK's CallbackManager.
 */
public interface CallbackManager {

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
