// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// app events persisted, by access token and app.
package com.facebook.a;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class t implements Serializable {
    private final HashMap<a_2, List<c>> events = new HashMap<>();

    public Set<a_2> a() {
        return events.keySet();
    }

    public List<c> a(a_2 accessTokenAppId) {
        return events.get(accessTokenAppId);
    }

    void a(a_2 accessTokenAppId, List<c> appEvents) {
        events.computeIfAbsent(accessTokenAppId, key -> new ArrayList<>()).addAll(appEvents);
    }
}
