/*
 * Holds the id, post request, event collection and flush state for one post, and passes them with
 * the response to f.b when a(ax) is called.
 */
package com.facebook.a;

import com.facebook.GraphRequest;
import com.facebook.an;
import com.facebook.ax;

class j implements an {
    private final a_2 a;
    private final GraphRequest b;
    private final u c;
    private final s d;

    j(a_2 accessTokenAppId, GraphRequest postRequest, u appEventsToFlush, s flushState) {
        this.a = accessTokenAppId;
        this.b = postRequest;
        this.c = appEventsToFlush;
        this.d = flushState;
    }

    @Override
    public void a(ax response) {
        f.b(this.a, this.b, response, this.c, this.d);
    }
}
