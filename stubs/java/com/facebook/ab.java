// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the SDK's entry point, which keeps the application context.
package com.facebook;

import android.content.Context;

public class ab {
    private static Context context;

    /** Initialises the SDK. */
    public static void a(Context c) {
        context = c.getApplicationContext();
    }

    public static Context f() {
        // This is null until a is called, while the SDK throws when its context is asked for
        // before it is initialised.
        return context;
    }
}
