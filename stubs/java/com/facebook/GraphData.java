// Stand-in for the Facebook side of the Graph API: the data that a test or run puts there, by path
// ("me", "me/invitable_friends"). GraphRequest answers from it.
package com.facebook;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphData {
    private static final Map<String, JSONObject> paths = new HashMap<>();

    public static synchronized void put(String path, JSONObject data) {
        paths.put(path, data);
    }

    public static synchronized JSONObject get(String path) {
        return paths.get(path);
    }

    public static synchronized void clear() {
        paths.clear();
    }
}
