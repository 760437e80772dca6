/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (the push service is not
 * reachable here). The token is generated on first use and kept for the life of the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            // Never null here, where the real call can give null until a token has been issued.
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
