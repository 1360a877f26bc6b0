// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the callback of a Graph request.
package com.facebook;

public interface an {
    void a(ax response);
}
