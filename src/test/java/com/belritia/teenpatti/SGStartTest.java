/*
 * A Robolectric test of what SG's start leaves in place: the GL view as content, the app name, the
 * channel, the key-hash log and a held wake lock. It then checks that a pause releases the lock
 * and ends both analytics sessions.
 */
package com.belritia.teenpatti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import cn.xtgames.dataAnalytics.XtDataAnalytics;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SGStartTest extends SGTestBase {
    @Test
    public void startShowsTheGlViewAndHoldsTheWakeLockWhileResumed() {
        ViewGroup content = sg.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals("Card Game", sg.appName);
        assertEquals("teenpatti_oppo", sg.channel);
        // The MY KEY HASH: log is expected only because SGTestBase gave the package a signature.
        assertFalse(ShadowLog.getLogsForTag("MY KEY HASH:").isEmpty());
        assertTrue(sg.wakeLock.isHeld());

        controller.pause();

        assertFalse(sg.wakeLock.isHeld());
        // setup resumes SG, so each analytics class records a session start before the pause ends
        // it. a_2's start entry also carries the app key and the channel.
        assertEquals(List.of("init", "session start", "session end"), XtDataAnalytics.events);
        assertEquals(List.of("ready", "session start YOUR_ANALYTICS_APP_KEY teenpatti_oppo", "session end"),
                com.b.a.a.a_2.sessions);
    }
}
