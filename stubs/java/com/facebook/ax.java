// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// a Graph response: its error, or its data.
package com.facebook;

import org.json.JSONObject;

public class ax {
    private final JSONObject data;
    private final w error;

    public ax(JSONObject data, w error) {
        this.data = data;
        this.error = error;
    }

    /** Null on success. */
    public w a() {
        return error;
    }

    public JSONObject b() {
        return data;
    }
}
