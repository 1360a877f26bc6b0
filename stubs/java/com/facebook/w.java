// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the SDK's exception, also the error of a Graph response.
package com.facebook;

public class w extends RuntimeException {
    public w(String message) {
        super(message);
    }
}
