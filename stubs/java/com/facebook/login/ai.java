// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the result of a login.
package com.facebook.login;

import com.facebook.AccessToken;

public class ai {
    private final AccessToken token;

    public ai(AccessToken token) {
        this.token = token;
    }

    public AccessToken a() {
        return token;
    }
}
