/*
 * Stand-in for the Facebook Android SDK class com.facebook.ProfileTracker (called member only).
 */
package com.facebook;

public abstract class ProfileTracker {

    private boolean tracking = true;

    public void stopTracking() {
        // Only clears a flag; the SDK's tracker also unregisters the receiver it listens with.
        tracking = false;
    }
}
