/*
 * Runnable that sleeps one second on its own thread, then calls MiscHelper.checkAvatarOverTime;
 * any exception, including an interrupt, ends the run without a call.
 */
package com.belritia.teenpatti;

import cn.xtgames.jni.MiscHelper;

class DelayedAvatarChecker implements Runnable
{
	final SG activity;
	
	DelayedAvatarChecker(SG activity) {
		this.activity = activity;
	}
	
    public void run()
    {
      try
      {
        Thread.sleep(1000L);
        MiscHelper.checkAvatarOverTime();
      }
      catch (Exception e)
      {
      }
    }
}
