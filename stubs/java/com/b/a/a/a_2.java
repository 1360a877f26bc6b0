// Stand-in for the analytics SDK behind com.b.a.a: prints and keeps the sessions it is told of.
package com.b.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final List<String> sessions = new ArrayList<String>();

    private static void tell(String event) {
        System.out.println("analytics: " + event);
        sessions.add(event);
    }

    /** Turns the SDK's own logging on or off; the stand-in has none. */
    public static void a(boolean enabled) {
    }

    /** Called once at start, before any session. */
    public static void c(Context context) {
        tell("ready");
    }

    public static void a(Context context, String appKey, String channel) {
        tell("session start " + appKey + " " + channel);
    }

    public static void a(Context context) {
        tell("session end");
    }

    /** The process ends: no session follows. */
    public static void b(Context context) {
        tell("process end");
    }
}
