/*
 * YES button of the no-network dialog; it only closes the dialog.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;

class NetworkDismissListener implements DialogInterface.OnClickListener
{
	final MessageHandler handler;
	
	NetworkDismissListener(MessageHandler handler) {
		this.handler = handler;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
    }
}
