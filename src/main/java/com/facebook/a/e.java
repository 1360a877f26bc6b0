/*
 * Keeps one event collection per accessTokenAppId in a map guarded by the instance lock. Events
 * are added one at a time or merged in bulk from a persisted set, and b() sums the per-id counts.
 * The private b(a_2) runs only inside the synchronized methods.
 */
package com.facebook.a;

import android.content.Context;

import com.facebook.ab;

import java.util.HashMap;
import java.util.Set;

class e {
    private final HashMap<a_2, u> a = new HashMap<>();

    public e() {
    }

    /**
     * Returns the existing entry, or builds a new one from the application context, so each id
     * seen gets exactly one entry; re-putting an existing entry leaves the map unchanged.
     */
    private synchronized u b(a_2 accessTokenAppId) {
        u appEventCollection = this.a.get(accessTokenAppId);
        if (appEventCollection == null) {
            Context context = ab.f();
            appEventCollection = new u(com.facebook.internal.e.a(context), n.b(context));
        }
        this.a.put(accessTokenAppId, appEventCollection);
        return appEventCollection;
    }

    public synchronized u a(a_2 accessTokenAppId) {
        return this.a.get(accessTokenAppId);
    }

    public synchronized Set<a_2> a() {
        return this.a.keySet();
    }

    public synchronized void a(a_2 accessTokenAppId, c event) {
        b(accessTokenAppId).a(event);
    }

    /**
     * A null argument is ignored; otherwise each id's events are appended to that id's entry,
     * created on demand.
     */
    public synchronized void a(t eventsToPersist) {
        if (eventsToPersist != null) {
            for (a_2 session : eventsToPersist.a()) {
                u eventsToFlush = b(session);
                for (c event : eventsToPersist.a(session)) {
                    eventsToFlush.a(event);
                }
            }
        }
    }

    public synchronized int b() {
        int count = 0;
        for (u state : this.a.values()) {
            count += state.a();
        }
        return count;
    }
}
