/*
 * Runnable run on a worker thread that writes a cropped avatar bitmap to SG.avatarPath through
 * saveBitmap, then sets the avatar source to 2 in SG and in native code.
 */
package com.belritia.teenpatti;

import android.graphics.Bitmap;

import cn.xtgames.jni.MiscHelper;

class AvatarBitmapSaver implements Runnable
{
	final SG activity;
	
	private final Bitmap bitmap;

	AvatarBitmapSaver(SG activity, Bitmap bitmap)
	{
		this.activity = activity;
		this.bitmap = bitmap;
	}

    public void run()
    {
      this.activity.saveBitmap("texasImage", this.bitmap);
      SG.avatarSource = 2;
      MiscHelper.nativeSetAvatar(2);
    }
}
