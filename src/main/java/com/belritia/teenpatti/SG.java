/*
 * Main game activity: it loads the native game library, hosts the Cocos2d-x view and connects
 * native calls to Android services. Calls arrive as codes posted to the MessageHandler built in
 * the constructor, which then runs the action methods here on that handler's thread. Avatar
 * changes run as a chain: showPhotoPicker, a gallery or camera result, a crop with request code 2,
 * and AvatarBitmapSaver writing the bitmap to avatarPath. onActivityResult also passes every
 * result to the Facebook callback managers and to the billing helper. The static instance set in
 * onCreate is what the toasts, the dialogs and XtPay rely on.
 */
package com.belritia.teenpatti;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import cn.xtgames.dataAnalytics.XtDataAnalytics;
import cn.xtgames.jni.MiscHelper;

import com.billing.GooglePayManager;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.ay;
import com.facebook.login.ab;
import com.facebook.share.model.GameRequestContent;
import com.belritia.facebookhelp.FacebookHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SG extends Cocos2dxActivity
{
    /**
     * Assigned in onCreate; the static toasts and XtPay dereference it, so calling them earlier
     * finds null.
     */
    public static SG instance;
    private static Toast longToast;
    private static Toast shortToast;
    /**
     * Avatar state shared with the listeners: 0 while the picker is open, 1 when the default is
     * kept, 2 after AvatarBitmapSaver stores a bitmap.
     */
    public static int avatarSource = 0;
    /**
     * File that saveBitmap writes; it stays empty until MSG_CHANGE_AVATAR sets it.
     */
    public static String avatarPath = "";
    public static boolean debugEnabled = false;
    public PowerManager powerManager = null;
    public PowerManager.WakeLock wakeLock = null;
    /**
     * Created in the constructor, so it already exists when onCreate hands it to MiscHelper and
     * FacebookHelper.
     */
    private Handler messageHandler;
    private static String analyticsKey = "YOUR_ANALYTICS_APP_KEY";
    /**
     * Replaced on each loginWithFacebook call and null before the first, so onActivityResult skips
     * it until a login starts.
     */
    public com.facebook.n loginCallbackManager;
    /**
     * Replaced, along with the dialog below, on every sendGameRequest; only the latest manager
     * gets activity results.
     */
    com.facebook.n requestCallbackManager;
    com.facebook.share.widget.b gameRequestDialog;
    public String smsChannel = "sms_SK";

    public String appName;
    public String channel;

    static {
        System.loadLibrary("game");
    }

    public SG() {
        messageHandler = new MessageHandler(this);
    }

    /**
     * Reuses one Toast so a new message replaces the old one instead of queueing. The first call
     * needs instance already set.
     */
    public static void showShortToast(String message) {
        if (shortToast != null) {
            shortToast.setText(message);
            shortToast.setDuration(Toast.LENGTH_SHORT);
            shortToast.show();
        } else {
            shortToast = Toast.makeText(instance, message, Toast.LENGTH_SHORT);
            shortToast.show();
        }
    }

    /**
     * Same reuse as the short toast.
     */
    public static void showLongToast(String message) {
        if (longToast != null) {
            longToast.setText(message);
            longToast.setDuration(Toast.LENGTH_LONG);
            longToast.show();
        } else {
            longToast = Toast.makeText(instance, message, Toast.LENGTH_LONG);
            longToast.show();
        }
    }

    public static boolean isSdCardMounted()
    {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    private String[] photoOptions = { "Select a picture in the file.", "Take photos" };

    /**
     * Resets avatarSource to 0, then shows the two-item list; an item goes to
     * PhotoSourceChoiceListener and the negative button to DefaultAvatarListener.
     */
    final void showPhotoPicker()
    {
        avatarSource = 0;
        new AlertDialog.Builder(this).setTitle("Select photos").setItems(this.photoOptions, new PhotoSourceChoiceListener(this)).setNegativeButton("取消", new DefaultAvatarListener(this)).show();
    }

    final void scheduleFinish()
    {
        this.messageHandler.sendEmptyMessage(MessageHandler.MSG_FINISH_APP);
    }

    final void doFinish()
    {
        if (debugEnabled) {
            Log.d("doFinish", "doFinish==============================>: 0");
        }
        com.b.a.a.a_2.b(this);
    }

    /**
     * Stores result as directPay, then posts it as MSG_RESTART_GOOGLEPLAY, so restartPurchase
     * runs on the handler thread.
     */
    public void restartGooglePlay(int result)
    {
        GooglePayManager.getInstance().directPay = result;
        Message msg = new Message();
        msg.what = MessageHandler.MSG_RESTART_GOOGLEPLAY;
        msg.arg1 = result;
        messageHandler.sendMessage(msg);
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 128 by 128, with the bitmap returned in the
     * result extras under data; the result arrives with request code 2.
     */
    public void cropImage(Uri uri)
    {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 128);
        intent.putExtra("outputY", 128);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 2);
    }

    /**
     * Writes bitmap as PNG to avatarPath, creating the file first; the quality value 30 is ignored
     * for PNG. Each step catches and prints its own exception, so later steps still run and the
     * caller hears of no failure.
     */
    public void saveBitmap(String bitName, Bitmap bitmap)
    {
        FileOutputStream fOut = null;
        File file = new File(avatarPath);
        try {
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fOut = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null && fOut != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 30, fOut);
        }
        try {
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a GET request for /me/ plus edge with AccessToken.a() and params, and routes its
     * response to FriendsInfoCallback.
     */
    public void graphRequest(String edge, Bundle params)
    {
        GraphRequest request = new GraphRequest(
                AccessToken.a(),
                "/me/" + edge,
                params,
                ay.GET,
                new FriendsInfoCallback(this));
        request.j();
    }

    public void sendGameRequest(String title, String body, String[] friendsIds)
    {
        // Keeps only non-null, non-empty ids; a null friendsIds array throws NullPointerException
        // here.
        List<String> myFriendsIds = new ArrayList<>();
        for(int i = 0; i < friendsIds.length; i++){
            if(friendsIds[i] != null && !(friendsIds[i].equals("")))
                myFriendsIds.add(friendsIds[i]);
        }

        // The manager is stored in the field so that onActivityResult can forward the dialog's
        // result to InviteResultCallback.
        requestCallbackManager = com.facebook.o.a();
        gameRequestDialog = new com.facebook.share.widget.b(instance);
        gameRequestDialog.a(requestCallbackManager,new InviteResultCallback(this));
        GameRequestContent content = new com.facebook.share.model.h()
                .b(title)
                .a(body)
                .a(myFriendsIds)
                .a();
        gameRequestDialog.b(content);
    }

    public void loginWithFacebook()
    {
        // The new manager is stored before login starts so that onActivityResult can pass the
        // login result on to LoginCallback; the requested permissions are public_profile and
        // user_friends.
        loginCallbackManager = com.facebook.o.a();
        ab.c().a(loginCallbackManager, new LoginCallback(this));
        ab.c().a(instance, Arrays.asList("public_profile", "user_friends"));
    }

    public void requestInvitableFriends()
    {
        Bundle params = new Bundle();
        // Asks for id, name, installed and a 100 by 100 picture for each entry of the
        // invitable_friends edge.
        params.putString("fields", "id,name,installed,picture.width(100).height(100)");
        graphRequest("invitable_friends", params);
    }

    public void requestUserProfile()
    {
        // Asks for id, name, gender and a 200 by 200 picture; UserInfoCallback then reports 0 with
        // the JSON or 1 with an empty string.
        GraphRequest request = GraphRequest.a(AccessToken.a(), new UserInfoCallback(this));
        Bundle parameter = new Bundle();
        parameter.putString("fields", "id,name,gender,picture.width(200).height(200)");
        request.a(parameter);
        request.j();
    }

    public void logoutFacebook()
    {
        if (AccessToken.a() != null) {
            ab.c().d();
        }
    }

    /**
     * Reads the bitmap that return-data put under data and saves it on a new thread, so the file
     * write does not run on the UI thread; with no extras, nothing is saved and native code is not
     * told.
     */
    private void processCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null)
        {
            Bitmap bitmap = extras.getParcelable("data");
            if (debugEnabled) {
                Log.d("xxx", bitmap.toString());
            }

            new Thread(new AvatarBitmapSaver(this, bitmap)).start();
        }
    }

    /**
     * Request codes are 0 gallery pick, 1 camera, 2 crop. Cancelled results skip the switch but
     * still reach the Facebook and billing handling below.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    // A gallery pick goes straight to cropImage with the chosen URI.
                    cropImage(data.getData());
                    break;
                case 1:
                    // Crops the faceImage.jpg the camera wrote, using the same 1:1, 128 pixel
                    // settings as cropImage; without mounted storage, there is no file, so the
                    // default avatar is reported with nativeSetAvatar(1).
                    if (isSdCardMounted()) {
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/faceImage.jpg")), "image/*");

                        intent.putExtra("crop", "true");

                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);

                        intent.putExtra("outputX", 128);
                        intent.putExtra("outputY", 128);
                        intent.putExtra("return-data", true);

                        startActivityForResult(intent, 2);

                    } else {
                        Toast.makeText(this, "Searching for a memory card can not save it!", Toast.LENGTH_LONG).show();
                        MiscHelper.nativeSetAvatar(1);
                    }
                    break;
                case 2:
                    if (data != null) {
                    if (debugEnabled) {
                        Log.d("xxx", "RESULT_REQUEST_CODE");
                    }
                    processCropResult(data);
                    }
                    break;
            }
        }
        // Both Facebook managers see every result, the avatar codes included; each is skipped
        // while still null.
        if (loginCallbackManager != null){
            loginCallbackManager.a(requestCode, resultCode, data);
        }
        if (requestCallbackManager != null)
            requestCallbackManager.a(requestCode, resultCode, data);
        // A billing result reaches super only when there is no billing helper or the helper does
        // not handle it; every other request code always reaches super.
        if (requestCode == GooglePayManager.purchaseRequestCode) {
            if (GooglePayManager.getInstance().billingHelper == null) {
                super.onActivityResult(requestCode, resultCode, data);
            } else if (!GooglePayManager.getInstance().billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first, because FacebookHelper.init below is passed this static.
        instance = this;

        // Both helpers get the same MessageHandler, so all their posted codes go through one
        // switch.
        MiscHelper.init(messageHandler, this);

        FacebookHelper.init(instance, messageHandler);

        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen and keyboard light on. It is acquired in onResume and released in
        // onPause.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "zjh_Lock");

        try {
            // Logs a Base64 SHA-1 digest of each signing certificate of the package; a missing
            // package or algorithm is ignored.
            for (android.content.pm.Signature signature : getPackageManager().getPackageInfo("com.belritia.teenpatti", PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("MY KEY HASH:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        new Thread(new StartupAvatarChecker(this)).start();

        this.appName = this.getString(R.string.app_name);
        this.channel = this.getString(R.string.channelName);

        this.channel="teenpatti_oppo";
        com.b.a.a.a_2.a(true);
        com.b.a.a.a_2.c(this);

        GooglePayManager.getInstance().init(this);

        XtDataAnalytics.init(this);

        new Thread(new DelayedAvatarChecker(this)).start();

    }


    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    protected void onDestroy()
    {
        super.onDestroy();

    }

    protected void onPause()
    {
        super.onPause();
        XtDataAnalytics.onPause();
        // Paired with the acquire in onResume, so the screen is held on only while the game is in
        // the foreground.
        this.wakeLock.release();
        MiscHelper.onPause();
        com.b.a.a.a_2.a(this);
    }

    protected void onResume()
    {
        super.onResume();
        XtDataAnalytics.onResume();
        this.wakeLock.acquire();
        MiscHelper.onResume();
        com.b.a.a.a_2.a(this, analyticsKey, this.channel);
    }

    protected void onStart()
    {
        super.onStart();
    }

    protected void onStop()
    {
        super.onStop();
    }
}
