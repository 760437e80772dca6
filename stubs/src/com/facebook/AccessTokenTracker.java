/*
 * Stand-in for the Facebook Android SDK class com.facebook.AccessTokenTracker (called member only).
 */
package com.facebook;

public abstract class AccessTokenTracker {

    private boolean tracking;

    /**
     * Only sets a flag: the SDK's tracker reports token changes, and this one never does.
     */
    public void startTracking() {
        tracking = true;
    }
}
