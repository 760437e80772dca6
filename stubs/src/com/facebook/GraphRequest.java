/*
 * Stand-in for the Facebook Android SDK class com.facebook.GraphRequest (the Graph service is not
 * reachable here). It answers the "me" request from the users a test has put in with putUser: the
 * signed-in user's id and those of the asked-for fields that are known. The answer comes later on
 * the main thread, as the real asynchronous request's does.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    private static final Map<String, JSONObject> users = new HashMap<String, JSONObject>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** Test hook: what the Graph service knows of a user (e.g. "name", "email"). */
    public static void putUser(String userId, JSONObject fields) {
        users.put(userId, fields);
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing, while the SDK's executeAsync returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = answerMe();
                callback.onCompleted(me, me != null ? new GraphResponse(me, null)
                        : new GraphResponse(null, "An active access token must be used to query information about the current user."));
            }
        });
    }

    /** The user's id and the asked-for known fields, or null without a token. */
    private JSONObject answerMe() {
        if (accessToken == null) {
            return null;
        }
        JSONObject me = new JSONObject();
        JSONObject known = users.get(accessToken.getUserId());
        // Without a "fields" parameter only the id comes back, while the Graph service's default
        // "me" answer also holds the name.
        String fields = parameters.getString("fields");
        try {
            me.put("id", accessToken.getUserId());
            if (known != null && fields != null) {
                for (String field : fields.split(",")) {
                    if (known.has(field)) {
                        me.put(field, known.get(field));
                    }
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return me;
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
