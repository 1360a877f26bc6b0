// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the HTTP method of a Graph request.
package com.facebook;

public enum ay {
    GET
}
