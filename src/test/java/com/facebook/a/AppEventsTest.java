/*
 * A Robolectric test that adds three events under two token-and-app keys and checks the counts. It
 * then runs j twice with pair's events: once with an ax that holds a JSON object, and once with
 * one that holds only a w. It expects l.a() to hold nothing after the first run. After the second,
 * pair's two events come back in a new e.
 */
package com.facebook.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.ab;
import com.facebook.ax;
import com.facebook.w;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App events counted per access token and app; a failed flush is persisted and merged back. */
@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {
    @Test
    public void failedFlushIsPersistedAndMergedBack() {
        ab.a(RuntimeEnvironment.getApplication());
        a_2 pair = new a_2("token", "app");
        a_2 other = new a_2("token", "other-app");
        e events = new e();
        events.a(pair, new c("open"));
        // A new a_2 with the same token and app must count as the same key, so this event joins
        // open and pair holds 2.
        events.a(new a_2("token", "app"), new c("bet"));
        events.a(other, new c("open"));
        assertEquals(2, events.a(pair).a());
        // The total expected over both keys is 3.
        assertEquals(3, events.b());

        new j(pair, null, events.a(pair), new s()).a(new ax(new JSONObject(), null));
        assertTrue(l.a().a().isEmpty());

        // The second ax has no JSON object, only a w. After it, restored holds pair's two events
        // but nothing for other, and l.a() is empty again.
        new j(pair, null, events.a(pair), new s()).a(new ax(null, new w("offline")));
        e restored = new e();
        restored.a(l.a());
        assertEquals(2, restored.a(pair).a());
        assertNull(restored.a(other));
        assertTrue(l.a().a().isEmpty());
    }
}
