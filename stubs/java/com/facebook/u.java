// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the callback of a dialog or a login.
package com.facebook;

public interface u {
    void a(Object result);

    /** Cancelled. */
    void a();

    void a(w error);
}
