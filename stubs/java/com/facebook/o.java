// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the callback manager's factory.
package com.facebook;

public class o {
    public static n a() {
        return new n();
    }
}
