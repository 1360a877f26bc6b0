/*
 * Passes its stored accessTokenAppId and event queue to l.a when run.
 */
package com.facebook.a;

class k implements Runnable {
    private final a_2 a;
    private final u b;

    k(a_2 accessTokenAppId, u appEventQueue) {
        this.a = accessTokenAppId;
        this.b = appEventQueue;
    }

    @Override
    public void run() {
        l.a(this.a, this.b);
    }
}
