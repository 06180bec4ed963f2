// Stand-in for the unserved Facebook SDK: the Graph API "me" request. Profiles come from the
// in-memory `profiles` map (user id -> profile JSON, set by tests); a user without one has only an
// "id". Only the fields named in the "fields" parameter (plus "id") are answered, on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject obj, GraphResponse response);
    }

    /** The Graph API's profiles, by user id. */
    public static final Map<String, JSONObject> profiles = new ConcurrentHashMap<>();

    /** Every request executed, oldest first. */
    public static final List<GraphRequest> executedRequests = new CopyOnWriteArrayList<>();

    private final AccessToken accessToken;
    private final String graphPath;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback);
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    public void executeAsync() {
        executedRequests.add(this);
        final JSONObject answer = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(answer, new GraphResponse(this, answer));
            }
        });
    }

    private JSONObject answer() {
        String userId = accessToken == null ? null : accessToken.getUserId();
        JSONObject stored = userId == null ? null : profiles.get(userId);
        JSONObject result = new JSONObject();
        try {
            result.put("id", userId);
            if (stored != null) {
                String fields = parameters.getString("fields");
                Iterator<String> keys = stored.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (fields == null || isNamed(fields, key)) {
                        result.put(key, stored.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return result;
    }

    private static boolean isNamed(String fields, String key) {
        for (String field : fields.split(",")) {
            if (field.trim().equals(key)) {
                return true;
            }
        }
        return false;
    }
}
