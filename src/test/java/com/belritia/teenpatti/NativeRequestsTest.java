/*
 * Robolectric tests of each MessageHandler request that native code posts through
 * MiscHelper.sendMessage: toasts, vibration, avatar changes, alert dialogs and the finish message.
 * post queues a message and idles the main looper so that SG has handled it. press clicks a button
 * of the latest alert dialog, and answer returns a result to the activity SG started last.
 * Outcomes are read from Robolectric shadows, from SG's static avatar fields and from the native
 * calls that NativeGame records.
 */
package com.belritia.teenpatti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.widget.Toast;

import cn.xtgames.jni.MiscHelper;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.MediaScanner;
import stubs.NativeGame;

/** What native code asks through MessageHandler, posted as native code posts it. */
@RunWith(RobolectricTestRunner.class)
public class NativeRequestsTest extends SGTestBase {
    private static void post(int what, Object obj) {
        // sendMessage only queues the message, so the looper must be idled before any assert can
        // see the effect.
        MiscHelper.sendMessage(what, obj);
        idle();
    }

    private static AlertDialog press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The click runs the button's listener, and idle then lets any follow-up posted to the
        // looper run.
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    private IntentForResult answer(int resultCode, Intent data) {
        IntentForResult started = shadowOf(sg).getNextStartedActivityForResult();
        shadowOf(sg).receiveResult(started.intent, resultCode, data);
        idle();
        return started;
    }

    @Test
    public void toastsShowTheTextAndReuseOneToastEach() {
        // A long toast shows the posted text with LENGTH_LONG.
        post(MessageHandler.MSG_SHOW_TOAST_LONG, "first");
        Toast longToast = ShadowToast.getLatestToast();
        assertEquals("first", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, longToast.getDuration());

        post(MessageHandler.MSG_SHOW_TOAST_LONG, "second");
        // A second long toast reuses the same Toast object with the new text, while a short toast
        // gets a separate one.
        assertSame(longToast, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());

        post(MessageHandler.MSG_SHOW_TOAST_SHORT, "short");
        assertNotSame(longToast, ShadowToast.getLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("short", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrateRunsTheVibratorTwoSeconds() {
        post(MessageHandler.MSG_VIBRATE, null);
        // MSG_VIBRATE carries no object and is expected to vibrate for 2000 ms.
        assertEquals(2000, shadowOf((Vibrator) sg.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndSavedAsPng() throws Exception {
        // The avatar request stores the path for user 7 and tells native code 0 before any choice
        // is made.
        post(MessageHandler.MSG_CHANGE_AVATAR, 7);
        assertEquals(MiscHelper.geAvatarPath(7), SG.avatarPath);
        assertEquals(List.of("nativeSetAvatar(0)"), NativeGame.calls);

        // Item 0 of the choice dialog is the gallery, which is started with ACTION_GET_CONTENT and
        // request code 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult pick = answer(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/5")));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(0, pick.requestCode);

        Bitmap cropped = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        // The picked image's URI is then sent to crop with request code 2, and the crop answers
        // with the bitmap in its data extra.
        IntentForResult crop = answer(Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.parse("content://media/images/5"), crop.intent.getData());
        assertEquals(2, crop.requestCode);

        // Native code gets 2 only after the PNG is written, so the test polls for that call
        // instead of idling once.
        await(() -> NativeGame.calls.contains("nativeSetAvatar(2)"));
        assertEquals(2, SG.avatarSource);
        assertTrue(new File(SG.avatarPath).length() > 0);
    }

    @Test
    public void avatarCancelAndCameraTellNativeWhatHappened() {
        post(MessageHandler.MSG_CHANGE_AVATAR, 8);
        // The negative button cancels, tells native code 1 and sets avatarSource to 1.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("nativeSetAvatar(0)", "nativeSetAvatar(1)"), NativeGame.calls);
        assertEquals(1, SG.avatarSource);

        // With storage the camera writes faceImage.jpg, and that file is cropped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The media provider must exist for the camera's content output URI to be created.
        Robolectric.buildContentProvider(MediaScanner.class).create("media");
        post(MessageHandler.MSG_CHANGE_AVATAR, 8);
        // Item 1 of the choice dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        IntentForResult capture = answer(Activity.RESULT_OK, new Intent());
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        File face = new File(Environment.getExternalStorageDirectory(), "faceImage.jpg");
        assertEquals("content://media/external/file/1", capture.intent.getParcelableExtra("output").toString());
        // After the capture result, SG sends the faceImage.jpg file URI to crop with request code
        // 2.
        IntentForResult crop = shadowOf(sg).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(face), crop.intent.getData());
        assertEquals(2, crop.requestCode);

        // Without storage: a toast, and native is told 1.
        NativeGame.calls.clear();
        // With storage removed, the camera intent gets no output extra, and its result gives the
        // no-memory-card toast and tells native code 1.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        post(MessageHandler.MSG_CHANGE_AVATAR, 8);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        capture = answer(Activity.RESULT_OK, new Intent());
        assertFalse(capture.intent.hasExtra("output"));
        assertEquals("Searching for a memory card can not save it!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("nativeSetAvatar(0)", "nativeSetAvatar(1)"), NativeGame.calls);
    }

    @Test
    public void rechargeAlertTellsNativeOkAsTwoAndNoAsOne() {
        // The recharge alert shows the posted text as its message.
        post(MessageHandler.MSG_SHOW_CZ_ALERT, "Recharge now?");
        assertEquals("Recharge now?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        post(MessageHandler.MSG_SHOW_CZ_ALERT, "Recharge now?");
        press(DialogInterface.BUTTON_NEGATIVE);
        // Positive gives 2 and negative gives 1.
        assertEquals(List.of("nativesetCZResult(2)", "nativesetCZResult(1)"), NativeGame.calls);
    }

    @Test
    public void networkAlertShowsOnlyOfflineAndNoOpensSettings() {
        // While the network is up, the network alert is not shown at all.
        post(MessageHandler.MSG_SHOW_NETWORK_ALERT, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A null active network makes isOpenNetwork return false.
        shadowOf((ConnectivityManager) sg.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        post(MessageHandler.MSG_SHOW_NETWORK_ALERT, null);
        // The negative button closes the dialog and opens the system settings.
        assertFalse(press(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertEquals("android.settings.SETTINGS", shadowOf(sg).getNextStartedActivity().getAction());

        post(MessageHandler.MSG_SHOW_NETWORK_ALERT, null);
        // The positive button only closes the dialog.
        assertFalse(press(DialogInterface.BUTTON_POSITIVE).isShowing());
        assertNull(shadowOf(sg).getNextStartedActivity());
    }

    @Test
    public void exitGameAlertTellsNativeOkAsOneAndNoAsTwo() {
        post(MessageHandler.MSG_SHOW_EXIT_GAME, "Leave the table?");
        press(DialogInterface.BUTTON_POSITIVE);
        post(MessageHandler.MSG_SHOW_EXIT_GAME, "Leave the table?");
        press(DialogInterface.BUTTON_NEGATIVE);
        // For the exit-game alert, positive gives 1 and negative gives 2, and the activity keeps
        // running.
        assertEquals(List.of("nativeExitGame(1)", "nativeExitGame(2)"), NativeGame.calls);
        assertFalse(sg.isFinishing());
    }

    // OK would end the process, and with it the test's JVM: only NO is pressed.
    @Test
    public void exitAlertNoOnlyCloses() {
        post(MessageHandler.MSG_SHOW_EXIT, "Quit?");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit?", shadowOf(dialog).getMessage());
        // The positive button's text must be OK.
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(press(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(sg.isFinishing());
        // This alert makes no native call.
        assertTrue(NativeGame.calls.isEmpty());
    }

    @Test
    public void finishDelayEndsTheProcessSession() {
        post(MessageHandler.MSG_FINISH_DELAY, null);
        // MSG_FINISH_DELAY is expected to record process end as a_2's latest session entry.
        assertEquals("process end", com.b.a.a.a_2.sessions.get(com.b.a.a.a_2.sessions.size() - 1));
    }

    @Test
    public void startDeletesOnlyAvatarsPastTheirAge() throws Exception {
        // The device's clock, which Robolectric keeps apart, is the files' clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        File old = new File(MiscHelper.geAvatarPath(1));
        File fresh = new File(MiscHelper.geAvatarPath(2));
        assertTrue(old.createNewFile() && fresh.createNewFile());
        // Eight days back is past AVATAR_MAX_AGE of seven days; the file just created is not.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000));

        // Nothing in this test calls checkAvatarOverTime. It polls until the old file is gone, so
        // it depends on the check that runs as SG starts.
        await(() -> !old.exists());
        assertTrue(fresh.exists());
    }
}
