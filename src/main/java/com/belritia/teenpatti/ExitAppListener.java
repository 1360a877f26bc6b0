/*
 * OK button of the MSG_SHOW_EXIT prompt: it dismisses the dialog, finishes the handler's activity
 * and ends the process with System.exit(0).
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;

import cn.xtgames.jni.MiscHelper;

class ExitAppListener implements DialogInterface.OnClickListener{
	
	final MessageHandler handler;

	ExitAppListener(MessageHandler handler) {
		this.handler = handler;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.activity.finish();
        System.exit(0);
        MiscHelper.nativeExitGame(1);
	}

}
