// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the builder of a game request's content.
package com.facebook.share.model;

import java.util.List;

public class h {
    private String title;
    private String message;
    private List<String> recipients;

    public h b(String title) {
        this.title = title;
        return this;
    }

    public h a(String message) {
        this.message = message;
        return this;
    }

    public h a(List<String> recipients) {
        this.recipients = recipients;
        return this;
    }

    public GameRequestContent a() {
        return new GameRequestContent(title, message, recipients);
    }
}
