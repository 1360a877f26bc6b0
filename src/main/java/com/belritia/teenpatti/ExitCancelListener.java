/*
 * NO button of the MSG_SHOW_EXIT_GAME prompt: it closes the dialog and passes 2 to nativeExitGame,
 * where the OK button passes 1.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;

import cn.xtgames.jni.MiscHelper;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final MessageHandler handler;

    ExitCancelListener(MessageHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
      MiscHelper.nativeExitGame(2);
    }
}
