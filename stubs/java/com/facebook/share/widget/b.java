// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the game request dialog. It is started for result with the extras title, message and to; the
// Facebook side answers RESULT_OK with the extras request (its id) and to, or cancels.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.n;
import com.facebook.u;
import com.facebook.w;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;

public class b {
    public static final int REQUEST_CODE = 64213;
    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    public void a(n callbackManager, u callback) {
        callbackManager.a(REQUEST_CODE, (resultCode, data) -> {
            String request = data == null ? null : data.getStringExtra("request");
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.a();
            } else if (request == null) {
                callback.a(new w("game request gave no request id"));
            } else {
                callback.a(new e(request, data.getStringArrayListExtra("to")));
            }
        });
    }

    /** Shows the dialog. */
    public void b(GameRequestContent content) {
        Intent intent = new Intent("com.facebook.GAME_REQUEST");
        intent.putExtra("title", content.title);
        intent.putExtra("message", content.message);
        intent.putStringArrayListExtra("to", new ArrayList<String>(content.recipients));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
