/*
 * Dispatches the codes posted by native code, FacebookHelper and SG to actions on the activity:
 * toasts, vibration, the avatar change, yes/no dialogs whose buttons report back to native code,
 * Facebook requests, billing restarts and finishing. Each dialog is built non-cancelable, so it
 * closes only through one of its two buttons. Codes with no case here are ignored.
 */
package com.belritia.teenpatti;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.xtgames.jni.MiscHelper;

import com.billing.GooglePayManager;
import com.belritia.facebookhelp.FacebookHelper;

/**
 * Created in SG's constructor, so it runs on the main thread. It handles codes from native code,
 * FacebookHelper and restartGooglePlay.
 */
class MessageHandler extends Handler {
	final SG activity;

	MessageHandler(SG activity) {
		this.activity = activity;
	}

	/**
	 * The Facebook codes, 20100 to 20104, also share this switch, so a new code must differ from
	 * all of them; a duplicate case label fails to compile.
	 */
	public static final int MSG_VIBRATE = 20481;
	public static final int MSG_SHOW_TOAST_LONG = 20482;
	public static final int MSG_SHOW_TOAST_SHORT = 20483;
	public static final int MSG_CHANGE_AVATAR = 20484;
	public static final int MSG_SHOW_CZ_ALERT = 20485;
	public static final int MSG_SHOW_NETWORK_ALERT = 20486;
	public static final int MSG_SHOW_EXIT_GAME = 20487;
    public static final int MSG_SHOW_EXIT = 20489;
	public static final int MSG_BANNER_STATE = 20499;
	public static final int MSG_FINISH_DELAY = 321;
	public static final int MSG_FINISH_APP = 322;
	public static final int MSG_RESTART_GOOGLEPLAY = 20200;
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_VIBRATE:
		        MiscHelper.Vibrate(activity, 2000L);
		        break;
		        
			case MSG_SHOW_TOAST_LONG:
				// String.valueOf turns a null obj into the text null rather than throwing.
				SG.showLongToast(String.valueOf(msg.obj));
				break;
				
			case MSG_SHOW_TOAST_SHORT:
				SG.showShortToast(String.valueOf(msg.obj));
				break;
				
			case MSG_CHANGE_AVATAR:
		        // obj must be an Integer, and the returned path becomes SG.avatarPath, the file
		        // saveBitmap later writes. nativeSetAvatar(0) is sent before the picker opens; 1
		        // or 2 follows from DefaultAvatarListener or AvatarBitmapSaver.
		        SG.avatarPath = MiscHelper.geAvatarPath((Integer)msg.obj);
		        MiscHelper.nativeSetAvatar(0);
		        activity.showPhotoPicker();
		        break;
		        
			case MSG_SHOW_CZ_ALERT : {
		        String text = (String)msg.obj;
		        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		        builder.setCancelable(false);
		        // OK passes 2 and NO passes 1 to nativesetCZResult.
		        builder.setMessage(text).setPositiveButton("OK", new RechargeConfirmListener(this)).setNegativeButton("NO", new RechargeCancelListener(this)).show();
		        break;
			}
			
			case MSG_SHOW_NETWORK_ALERT :
				// The dialog appears only when isOpenNetwork returns false; here NO opens system
				// settings and YES only dismisses.
				if(!MiscHelper.isOpenNetwork()){
					new AlertDialog.Builder(activity).setCancelable(false).setTitle("No internet connection").setMessage("Internet settings").setNegativeButton("NO", new OpenSettingsListener(this)).setPositiveButton("YES", new NetworkDismissListener(this)).show();
				}
				break;
				
			case MSG_SHOW_EXIT_GAME : {
		        new AlertDialog.Builder(activity).setCancelable(false).setMessage((String)msg.obj).setPositiveButton("OK", new ExitConfirmListener(this)).setNegativeButton("NO", new ExitCancelListener(this)).show();
		        break;
	        }
	//--------------------------------------Facebook------------------------------------------------------	
			case FacebookHelper.LOGIN:
				activity.loginWithFacebook();
	            break;
			case FacebookHelper.GETUSERINFO:
	            activity.requestUserProfile();
	            break;
			case FacebookHelper.GETUSERFRIENDS:
	            activity.requestInvitableFriends();
	            break;
			case FacebookHelper.INVITEFRIENDS:
			{
	            // A key that inviteFriends did not write comes back as null.
	            Bundle data = msg.getData();
	            String []friendsIds = data.getStringArray("friendsIds");
	            String title = data.getString("title");
	            String message = data.getString("message");
	            activity.sendGameRequest(title, message, friendsIds);
	            break;
			}
	        case FacebookHelper.LOGINOUT:
	            activity.logoutFacebook();
	            break;
	            
			case MSG_RESTART_GOOGLEPLAY :
				// arg1 carries the value passed to restartGooglePlay.
	            GooglePayManager.getInstance().restartPurchase(msg.arg1);
	            break;
			
	        case MSG_FINISH_DELAY :
	            // Posts MSG_FINISH_APP back to this handler, so doFinish runs in a later message
	            // rather than inside this one.
	            activity.scheduleFinish();
	            break;
	            
	        case MSG_FINISH_APP :
	            activity.doFinish();
	            break;
	            
	        case MSG_SHOW_EXIT : {
	        	new AlertDialog.Builder(activity).setCancelable(false).setMessage((String)msg.obj).setPositiveButton("OK", new ExitAppListener(this)).setNegativeButton("NO", new DismissListener(this)).show();
	            break;
	        }
	                
		    case MSG_BANNER_STATE :
				Bundle data = msg.getData();
				data.getString("value");
				break;
		}
	}
	
}
