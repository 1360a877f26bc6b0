// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the callback manager, which hands an activity result to what registered its request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class n {
    private final Map<Integer, BiConsumer<Integer, Intent>> handlers = new HashMap<>();

    public void a(int requestCode, BiConsumer<Integer, Intent> handler) {
        handlers.put(requestCode, handler);
    }

    /** False when nothing registered requestCode. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.accept(resultCode, data);
        return true;
    }
}
