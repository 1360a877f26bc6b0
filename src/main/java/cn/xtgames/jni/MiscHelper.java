/*
 * Static helpers that native code calls for device services and avatar files. init keeps the
 * handler and the activity in static fields, and every method that reaches the handler or the
 * activity reads them, so calling one of those before init throws a NullPointerException.
 * sendMessage only queues a Message, so the request runs later on the handler's thread, not inside
 * the native call. Avatars are kept as <userId>.png in an avatar folder under the app's files
 * directory, and checkAvatarOverTime prunes that folder by each file's modification time.
 */
package cn.xtgames.jni;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Vibrator;

import java.io.File;

/**
 * Static bridge between native code and SG. init must run first: it keeps SG's message handler,
 * to which sendMessage posts native code's requests, and the activity.
 */
public class MiscHelper
{
    /** Avatars older than this are deleted so that they are fetched again. */
    static final long AVATAR_MAX_AGE = 7L * 24 * 60 * 60 * 1000;

    private static Handler mHandler;
    private static Activity mActivity;

    public static native void nativeSetAvatar(int result);

    public static native void nativeExitGame(int result);

    public static native void nativesetCZResult(int result);

    public static void init(Handler handler, Activity activity)
    {
        mHandler = handler;
        mActivity = activity;
    }

    /**
     * Posts one of MessageHandler's codes, with its object, to SG's handler.
     */
    public static void sendMessage(int what, Object obj)
    {
        // obtainMessage takes a Message from Android's pool with what and obj set and this handler
        // as its target. With no delay, it goes behind any messages already queued.
        mHandler.sendMessage(mHandler.obtainMessage(what, obj));
    }

    public static void Vibrate(Context context, long milliseconds)
    {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
    }

    public static boolean isOpenNetwork()
    {
        ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline. So does a network that exists but
        // is not connected yet.
        return info != null && info.isConnected();
    }

    public static String getPackageName()
    {
        return mActivity.getPackageName();
    }

    private static File avatarDir()
    {
        File dir = new File(mActivity.getFilesDir(), "avatar");
        // The result of mkdirs is ignored; it is false when the folder already exists. The folder
        // is therefore made on first use and checked again each time a path is built.
        dir.mkdirs();
        return dir;
    }

    /**
     * The PNG of that user's avatar in the app's own storage.
     */
    public static String geAvatarPath(int userId)
    {
        // For userId 7 this gives the absolute path of files/avatar/7.png. Only the folder is
        // created; the file need not exist.
        return new File(avatarDir(), userId + ".png").getAbsolutePath();
    }

    public static void checkAvatarOverTime()
    {
        File[] files = avatarDir().listFiles();
        // listFiles gives null when the folder cannot be listed, and then there is nothing to
        // prune.
        if (files == null)
            return;
        long now = System.currentTimeMillis();
        for (File file : files) {
            // The limit is 604,800,000 ms (7 days). A file last changed 8 days ago is 691,200,000
            // ms old and is deleted; one changed 6 days ago stays. A failed delete is ignored.
            if (now - file.lastModified() > AVATAR_MAX_AGE)
                file.delete();
        }
    }

    /** Nothing is held across a pause. */
    public static void onPause()
    {
    }

    public static void onResume()
    {
    }
}
