/*
 * NO button of the no-network dialog: after dismissing, it opens the system Settings screen
 * through the handler's activity.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener
{
	final MessageHandler handler;
	
	OpenSettingsListener(MessageHandler handler) {
		this.handler = handler;
	}
	
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
      // A failure to start Settings is printed and dropped, and the dialog is already closed by
      // then.
      try
      {
    	Intent intent = new Intent(Settings.ACTION_SETTINGS);
    	this.handler.activity.startActivity(intent);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
}
