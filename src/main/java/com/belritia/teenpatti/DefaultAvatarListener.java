/*
 * Negative button of the photo picker dialog: it closes the dialog and sets the avatar source to 1
 * both in SG and in native code.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;

import cn.xtgames.jni.MiscHelper;

class DefaultAvatarListener implements android.content.DialogInterface.OnClickListener
{
	final SG activity;
	
	DefaultAvatarListener(SG activity) {
		this.activity = activity;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
      SG.avatarSource = 1;
      MiscHelper.nativeSetAvatar(1);
    }
}
