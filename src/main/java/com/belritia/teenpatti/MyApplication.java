/*
 * Application subclass whose onCreate does no work; SgApplication extends it.
 */
package com.belritia.teenpatti;

import android.app.Application;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
	}

}
