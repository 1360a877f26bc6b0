// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the app-event queue's flush: the events of a flush that failed are persisted by k.
package com.facebook.a;

import com.facebook.GraphRequest;
import com.facebook.ax;

public class f {
    static void b(a_2 accessTokenAppId, GraphRequest request, ax response, u appEvents, s flushState) {
        if (response.a() != null) {
            new k(accessTokenAppId, appEvents).run();
        }
    }
}
