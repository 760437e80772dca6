/*
 * Receives the Graph API profile response for the user, logs it, shows the user's name in a toast
 * and only logs the email.
 */
package com.cylezo.android.htptest;

import android.util.Log;
import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final MainActivity owner;

    FacebookProfileCallback(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        Log.v("LoginActivity Response ", response.toString());
        // A failed request (no network, no valid token) brings no object, only the response's error.
        if (object == null) {
            return;
        }
        try {
            // getString throws JSONException when a key is absent, so a profile without an email
            // also skips the toast and prints the trace instead.
            String Name = object.getString("name");
            String Email = object.getString("email");
            Log.v("Email = ", " " + Email);
            Toast.makeText(owner.activity.getApplicationContext(), "Name " + Name, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
