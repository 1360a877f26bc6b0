package com.facebook.a;

import android.content.Context;

import com.facebook.ab;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

class e {
    private final HashMap a = new HashMap();

    public e() {
    }

    private synchronized u b(a_2 with) {
        u appEventCollection;
        appEventCollection = (u) this.a.get(with);
        if (appEventCollection == null) {
            Context context = ab.f();
            appEventCollection = new u(com.facebook.internal.e.a(context), n.b(context));
        }
        this.a.put(with, appEventCollection);
        return appEventCollection;
    }

    public synchronized u a(a_2 with) {
        return (u) this.a.get(with);
    }

    public synchronized Set a() {
        return this.a.keySet();
    }

    public synchronized void a(a_2 with, c event) {
        b(with).a(event);
    }

    public synchronized void a(t eventsToPersist) {
        if (eventsToPersist != null) {
            for (a_2 session : (Set<a_2>) eventsToPersist.a()) {
                u eventsToFlush = b(session);
                for (c event : (List<c>) eventsToPersist.a(session)) {
                    eventsToFlush.a(event);
                }
            }
        }
    }

    public synchronized int b() {
        int count;
        count = 0;
        for (u state : (Collection<u>) this.a.values()) {
            count += state.a();
        }
        return count;
    }
}
