// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the events of one access token and app that wait to be sent.
package com.facebook.a;

import java.util.ArrayList;
import java.util.List;

public class u {
    private final List<c> events = new ArrayList<>();

    /**
     * Both arguments are ignored here, while the SDK's event queue keeps them to tag the events it
     * sends.
     */
    public u(com.facebook.internal.e attribution, String anonymousId) {
    }

    public synchronized void a(c event) {
        events.add(event);
    }

    /** How many events wait. */
    public synchronized int a() {
        return events.size();
    }

    synchronized List<c> b() {
        return new ArrayList<>(events);
    }
}
