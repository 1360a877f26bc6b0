// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the callback of a /me request.
package com.facebook;

import org.json.JSONObject;

public interface ao {
    void a(JSONObject object, ax response);
}
