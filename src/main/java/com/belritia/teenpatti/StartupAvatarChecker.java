/*
 * Runnable started from SG.onCreate that sleeps one second, then calls
 * MiscHelper.checkAvatarOverTime; any exception, including an interrupt, ends it quietly.
 */
package com.belritia.teenpatti;

import cn.xtgames.jni.MiscHelper;

class StartupAvatarChecker implements Runnable
{
	final SG activity;
	
	StartupAvatarChecker(SG activity) {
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
