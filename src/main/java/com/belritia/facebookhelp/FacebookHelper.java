/*
 * Static bridge that native game code calls for Facebook work. Login, logout, profile, friends and
 * invite calls only post a message code to the handler given to init, so the real work runs on
 * that handler's thread. Results come back through the four native callbacks. init must run before
 * any posting method, since each one dereferences mHandler; isLogin and getAccessToken read
 * AccessToken directly and need no handler.
 */
package com.belritia.facebookhelp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.facebook.AccessToken;
import com.facebook.ab;
import com.belritia.teenpatti.SG;

public class FacebookHelper
{
    /**
     * These codes share one switch with MessageHandler's own codes. Their values, 20100 to 20104,
     * differ from every code declared there.
     */
    public static final int LOGIN = 20100;
    public static final int LOGINOUT = 20101;
    public static final int GETUSERINFO = 20102;
    public static final int GETUSERFRIENDS = 20103;
    public static final int INVITEFRIENDS = 20104;
    public static FacebookHelper fbHelper;
    private SG mActivity;
    /**
     * Static so the static post methods can reach it; SG passes its MessageHandler here.
     */
    private static Handler mHandler;

    public static native void nativeOnFriendsInfo(String jsObject);

    public static native void nativeOnInviteBack(String result);

    public static native void nativeOnLogin(int result);

    public static native void nativeOnUserInfo(int result, String userInfo);

    public static void init(SG activity, Handler handler)
    {
        fbHelper = new FacebookHelper(activity);
        mHandler = handler;

        ab.a(activity);
    }

    public FacebookHelper(SG activity)
    {
        mActivity = activity;
    }

    public static void login()
    {
        mHandler.sendEmptyMessage(LOGIN);
    }

    public static void loginout()
    {
        mHandler.sendEmptyMessage(LOGINOUT);
    }

    public static void getUserInfo()
    {
        mHandler.sendEmptyMessage(GETUSERINFO);
    }

    public static void getUserFriends()
    {
        mHandler.sendEmptyMessage(GETUSERFRIENDS);
    }

    /**
     * The three arguments go into a Bundle under the keys friendsIds, title and message, and
     * MessageHandler reads them back by the same keys, so renaming a key on only one side loses
     * that value.
     */
    public static void inviteFriends(String title, String message, String[] friendsIds)
    {
        Message msg = mHandler.obtainMessage();
        Bundle data = new Bundle();
        data.putStringArray("friendsIds", friendsIds);
        data.putString("title", title);
        data.putString("message", message);
        msg.setData(data);
        msg.what = INVITEFRIENDS;
        mHandler.sendMessage(msg);
    }

    /**
     * Returns false when AccessToken.a() is null, otherwise the negation of j() on that token.
     */
    public static boolean isLogin()
    {
        if (AccessToken.a() == null)
        {
            return false;
        } else
        {
            return !AccessToken.a().j();
        }
    }

    /**
     * Native callers get an empty string rather than null when there is no current token or b()
     * yields null.
     */
    public static String getAccessToken()
    {
        String accessTokenString = AccessToken.a() == null ? null : AccessToken.a().b();
        if (accessTokenString == null)
            accessTokenString = "";
        return accessTokenString;
    }

}
