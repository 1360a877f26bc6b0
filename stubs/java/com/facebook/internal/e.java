// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the device's attribution identifiers, which app events are tagged with. None can be read here.
package com.facebook.internal;

import android.content.Context;

public class e {
    public static e a(Context context) {
        return new e();
    }
}
