// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the login manager. The login "activity" is started for result; the Facebook side answers with
// RESULT_OK and the extras access_token and expires_in (seconds, an hour when absent), or cancels.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.n;
import com.facebook.u;
import com.facebook.w;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class ab {
    public static final int REQUEST_CODE = 64206;
    private static final ab instance = new ab();

    public static ab c() {
        return instance;
    }

    public void a(n callbackManager, u callback) {
        callbackManager.a(REQUEST_CODE, (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra("access_token");
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.a();
            } else if (token == null) {
                callback.a(new w("login gave no access token"));
            } else {
                long seconds = data.getLongExtra("expires_in", 3600);
                callback.a(new ai(new AccessToken(token, new Date(System.currentTimeMillis() + seconds * 1000))));
            }
        });
    }

    public void a(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN");
        intent.putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Logs out: no current token. */
    public void d() {
        AccessToken.a(null);
    }
}
