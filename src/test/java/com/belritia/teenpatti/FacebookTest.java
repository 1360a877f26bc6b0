/*
 * Robolectric tests of FacebookHelper's login, logout, profile, friends and invite calls. Each is
 * checked through the native callbacks that NativeGame records, in order. A call is made, idle
 * lets SG start its activity, and answer returns a result to that activity through
 * SG.onActivityResult. GraphData supplies the replies for paths such as me. SGTestBase clears the
 * current token, the Graph data and the recorded calls before each test.
 */
package com.belritia.teenpatti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belritia.facebookhelp.FacebookHelper;
import com.facebook.AccessToken;
import com.facebook.GraphData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubs.NativeGame;

/** FacebookHelper's calls as native code makes them, answered through SG.onActivityResult. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest extends SGTestBase {
    /** The Facebook side's answer to the dialog or login that SG started last. */
    private IntentForResult answer(int resultCode, Intent data) {
        // This takes the oldest started activity off the queue, so successive answers match
        // successive starts.
        IntentForResult started = shadowOf(sg).getNextStartedActivityForResult();
        shadowOf(sg).receiveResult(started.intent, resultCode, data);
        // The result is handled on the main looper, so idle makes the native callback happen
        // before the asserts.
        idle();
        return started;
    }

    private void login(Intent answer) {
        FacebookHelper.login();
        idle();
        answer(Activity.RESULT_OK, answer);
    }

    @Test
    public void loginMakesTheTokenCurrentAndTellsNativeZero() {
        // A login whose answer carries an access_token tells native code 0.
        login(new Intent().putExtra("access_token", "token-1"));
        assertEquals(List.of("nativeOnLogin(0)"), NativeGame.calls);
        assertTrue(FacebookHelper.isLogin());
        assertEquals("token-1", FacebookHelper.getAccessToken());
    }

    @Test
    public void loginErrorCancelAndExpiredToken() {
        // An OK answer without access_token gives 1, and the cancel that follows gives 2.
        login(new Intent());
        FacebookHelper.login();
        idle();
        answer(Activity.RESULT_CANCELED, null);
        assertEquals(List.of("nativeOnLogin(1)", "nativeOnLogin(2)"), NativeGame.calls);
        assertFalse(FacebookHelper.isLogin());

        // expires_in 0 gives a token that is already expired: getAccessToken still returns it, but
        // isLogin is false.
        login(new Intent().putExtra("access_token", "old").putExtra("expires_in", 0L));
        assertEquals("old", FacebookHelper.getAccessToken());
        assertFalse(FacebookHelper.isLogin());
    }

    @Test
    public void logoutClearsTheToken() {
        // Logout is first called with no current token and must not throw.
        FacebookHelper.loginout();
        idle();
        login(new Intent().putExtra("access_token", "token-2"));
        FacebookHelper.loginout();
        idle();
        // After logout the current token is null, and getAccessToken returns an empty string
        // rather than null.
        assertNull(AccessToken.a());
        assertFalse(FacebookHelper.isLogin());
        assertEquals("", FacebookHelper.getAccessToken());
    }

    @Test
    public void userInfoGivesTheProfileOrAnError() throws Exception {
        // Without a login, the profile request reports 1 with an empty string.
        FacebookHelper.getUserInfo();
        idle();
        JSONObject me = new JSONObject().put("id", "42").put("name", "Asha");
        GraphData.put("me", me);
        login(new Intent().putExtra("access_token", "token-3"));
        FacebookHelper.getUserInfo();
        idle();
        // On success native code gets 0 and the me reply's JSON as text.
        assertEquals(List.of("nativeOnUserInfo(1, )", "nativeOnLogin(0)", "nativeOnUserInfo(0, " + me + ")"), NativeGame.calls);
    }

    @Test
    public void invitableFriendsReachNativeOnlyOnSuccess() throws Exception {
        login(new Intent().putExtra("access_token", "token-4"));
        // This first request has no me/invitable_friends data, and the expected list shows that
        // nothing is passed to native code for it.
        FacebookHelper.getUserFriends();
        idle();
        JSONObject friends = new JSONObject().put("data", new org.json.JSONArray().put(new JSONObject().put("id", "7")));
        GraphData.put("me/invitable_friends", friends);
        FacebookHelper.getUserFriends();
        idle();
        assertEquals(List.of("nativeOnLogin(0)", "nativeOnFriendsInfo(" + friends + ")"), NativeGame.calls);
    }

    @Test
    public void inviteDropsEmptyIdsAndReportsTheRequest() {
        // The empty and null ids are dropped, so the dialog gets only 11 and 12, and the title is
        // passed on unchanged.
        FacebookHelper.inviteFriends("Play", "Join my table", new String[] {"11", "", null, "12"});
        idle();
        ArrayList<String> to = new ArrayList<>(List.of("11", "12"));
        IntentForResult dialog = answer(Activity.RESULT_OK, new Intent().putExtra("request", "req-1").putStringArrayListExtra("to", to));
        assertEquals(to, dialog.intent.getStringArrayListExtra("to"));
        assertEquals("Play", dialog.intent.getStringExtra("title"));
        // Native code receives one JSON string with request, to and myresults set to ok.
        assertEquals(List.of("nativeOnInviteBack({\"request\":\"req-1\",\"to\":[\"11\",\"12\"],\"myresults\":\"ok\"})"), NativeGame.calls);
    }

    @Test
    public void inviteCancelAndErrorAreReported() {
        FacebookHelper.inviteFriends("Play", "Join my table", new String[] {"11"});
        idle();
        // A cancel reports cancel, and an OK answer without a request id reports error. Both send
        // an empty request and an empty to.
        answer(Activity.RESULT_CANCELED, null);
        FacebookHelper.inviteFriends("Play", "Join my table", new String[] {"11"});
        idle();
        answer(Activity.RESULT_OK, new Intent());
        assertEquals(List.of("nativeOnInviteBack({\"request\":\"\",\"to\":\"\",\"myresults\":\"cancel\"})",
                "nativeOnInviteBack({\"request\":\"\",\"to\":\"\",\"myresults\":\"error\"})"), NativeGame.calls);
    }
}
