/*
 * Handler for the profile request from SG.requestUserProfile: when response.a() is null, it passes
 * 0 and the user JSON to nativeOnUserInfo; otherwise it passes 1 and an empty string.
 */
package com.belritia.teenpatti;

import com.facebook.ao;
import com.facebook.ax;
import com.belritia.facebookhelp.FacebookHelper;

import org.json.JSONObject;

class UserInfoCallback implements ao{
    final SG activity;

    UserInfoCallback(SG activity) {
        this.activity = activity;
    }

	@Override
	public void a(JSONObject object, ax response) {
	      if (response.a() == null) {
	            FacebookHelper.nativeOnUserInfo(0, object.toString());
	        } else {
	            FacebookHelper.nativeOnUserInfo(1, "");
	        }
	}
}
