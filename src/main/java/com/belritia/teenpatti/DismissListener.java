/*
 * Dialog button handler that only dismisses its dialog; it is the NO button of the MSG_SHOW_EXIT
 * prompt.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final MessageHandler handler;
	
	DismissListener(MessageHandler handler) {
		this.handler = handler;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
    }
}
