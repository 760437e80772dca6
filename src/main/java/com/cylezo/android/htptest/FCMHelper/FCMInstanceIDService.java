/*
 * Fetches the current Firebase instance ID token and registers it with GcmRegistrar under a member
 * id. sendTokenToServer refreshes the stored token first, so it never sends a token from an
 * earlier call.
 */
package com.cylezo.android.htptest.FCMHelper;

import com.cylezo.android.htptest.dao.GcmRegistrar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Set only by onTokenRefresh and read by sendTokenToServer right after.
     */
    private String token;

    @Override
    public void onTokenRefresh() {
        this.token = FirebaseInstanceId.getInstance().getToken();
    }

    public void sendTokenToServer(String id) {
        this.onTokenRefresh();
        GcmRegistrar.registerGcmId("", id, this.token);
    }
}
