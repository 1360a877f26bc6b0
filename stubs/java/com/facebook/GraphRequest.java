// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// a Graph request, answered on the main thread from GraphData.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final String path;
    private final an callback;

    /**
     * Both parameters and method are dropped here, while the SDK's GraphRequest sends them with
     * the request.
     */
    public GraphRequest(AccessToken token, String path, Bundle parameters, ay method, an callback) {
        this.token = token;
        this.path = path.startsWith("/") ? path.substring(1) : path;
        this.callback = callback;
    }

    /** A request for /me. */
    public static GraphRequest a(AccessToken token, ao callback) {
        return new GraphRequest(token, "me", null, ay.GET, response -> callback.a(response.b(), response));
    }

    /** The request's parameters; the stand-in answers the same whatever they are. */
    public void a(Bundle parameters) {
    }

    /** Runs the request; the callback gets the response on the main thread. */
    public void j() {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(respond()));
    }

    private ax respond() {
        if (token == null) {
            return new ax(null, new w("no access token"));
        }
        JSONObject data = GraphData.get(path);
        if (data == null) {
            return new ax(null, new w("nothing at " + path));
        }
        return new ax(data, null);
    }
}
