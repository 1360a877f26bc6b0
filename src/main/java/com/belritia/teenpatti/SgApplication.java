/*
 * Application subclass that only defers to MyApplication.onCreate, which does no work.
 */
package com.belritia.teenpatti;

public class SgApplication extends MyApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
