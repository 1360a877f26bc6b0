// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// one app event.
package com.facebook.a;

import java.io.Serializable;

public class c implements Serializable {
    private final String name;

    public c(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
