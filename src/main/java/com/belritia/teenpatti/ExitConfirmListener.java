/*
 * OK button of the MSG_SHOW_EXIT_GAME prompt: it closes the dialog and passes 1 to nativeExitGame,
 * without finishing the activity itself.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;

import cn.xtgames.jni.MiscHelper;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MessageHandler handler;

    ExitConfirmListener(MessageHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
      MiscHelper.nativeExitGame(1);
    }
}
