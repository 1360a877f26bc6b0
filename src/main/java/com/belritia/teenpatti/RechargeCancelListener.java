/*
 * NO button of the MSG_SHOW_CZ_ALERT dialog: it closes the dialog and passes 1 to
 * nativesetCZResult, where OK passes 2.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;

import cn.xtgames.jni.MiscHelper;

class RechargeCancelListener implements DialogInterface.OnClickListener
{
	final MessageHandler handler;
	
	RechargeCancelListener(MessageHandler handler) {
		this.handler = handler;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
      MiscHelper.nativesetCZResult(1);
    }
}
