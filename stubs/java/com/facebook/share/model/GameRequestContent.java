// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the content of a game request.
package com.facebook.share.model;

import java.util.List;

public class GameRequestContent {
    public final String title;
    public final String message;
    public final List<String> recipients;

    GameRequestContent(String title, String message, List<String> recipients) {
        this.title = title;
        this.message = message;
        this.recipients = recipients;
    }
}
