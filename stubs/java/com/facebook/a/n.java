// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the app's anonymous device id, made once and kept in its preferences.
package com.facebook.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class n {
    static synchronized String b(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_events", Context.MODE_PRIVATE);
        String id = preferences.getString("anonymous_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("anonymous_id", id).apply();
        }
        return id;
    }
}
