// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the access token and app that app events are sent under.
package com.facebook.a;

import java.io.Serializable;
import java.util.Objects;

public class a_2 implements Serializable {
    private final String accessToken;
    private final String appId;

    public a_2(String accessToken, String appId) {
        this.accessToken = accessToken;
        this.appId = appId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && Objects.equals(accessToken, ((a_2) other).accessToken)
                && Objects.equals(appId, ((a_2) other).appId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, appId);
    }
}
