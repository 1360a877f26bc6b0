// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the result of a game request: its id and recipients.
package com.facebook.share.widget;

import java.util.List;

public class e {
    private final String request;
    private final List<String> to;

    public e(String request, List<String> to) {
        this.request = request;
        this.to = to;
    }

    public String a() {
        return request;
    }

    public List<String> b() {
        return to;
    }
}
