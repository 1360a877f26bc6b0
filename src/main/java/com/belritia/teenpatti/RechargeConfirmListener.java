/*
 * OK button of the MSG_SHOW_CZ_ALERT dialog: it closes the dialog and passes 2 to
 * nativesetCZResult, where NO passes 1.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;

import cn.xtgames.jni.MiscHelper;

class RechargeConfirmListener implements DialogInterface.OnClickListener
{
	final MessageHandler handler;
	
	RechargeConfirmListener(MessageHandler handler) {
		this.handler = handler;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
      MiscHelper.nativesetCZResult(2);
    }
}
