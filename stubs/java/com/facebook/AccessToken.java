// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// an access token, and the current one.
package com.facebook;

import java.util.Date;

public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken a() {
        return current;
    }

    public static void a(AccessToken token) {
        current = token;
    }

    public String b() {
        return token;
    }

    /** True once the token is past its expiry. */
    public boolean j() {
        return !new Date().before(expires);
    }
}
