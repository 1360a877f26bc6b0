/*
 * Shared JUnit setup and looper helpers for the SG tests. The recorders and stores are static, so
 * each test first empties everything that earlier tests may have filled. It then gives the package
 * a signature and runs SG through create, start and resume with setup.
 */
package com.belritia.teenpatti;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import cn.xtgames.dataAnalytics.XtDataAnalytics;

import com.facebook.AccessToken;
import com.facebook.GraphData;
import com.util.PlayStore;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.NativeGame;

/**
 * Starts SG as Android would, once the installed package has a signing certificate (Robolectric
 * leaves it null), with every stand-in cleared.
 */
public abstract class SGTestBase {
    ActivityController<SG> controller;
    SG sg;

    @Before
    public void startGame() {
        NativeGame.calls.clear();
        XtDataAnalytics.events.clear();
        com.b.a.a.a_2.sessions.clear();
        AccessToken.a(null);
        GraphData.clear();
        PlayStore.reset();
        // This must run before buildActivity, so that the signature is already present when SG
        // starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.belritia.teenpatti").signatures = new Signature[] {new Signature("0a0b0c")};
        controller = Robolectric.buildActivity(SG.class).setup();
        sg = controller.get();
    }

    static void idle() {
        // Runs the tasks that are queued on the main looper and due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads hand it. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // For example, a condition that becomes true after 300 ms of another thread's work passes
        // after about 15 rounds of 20 ms. One that never becomes true throws after 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("timed out");
            Thread.sleep(20);
            // Idling after each sleep lets the main looper run whatever another thread posted in
            // the meantime.
            idle();
        }
    }
}
