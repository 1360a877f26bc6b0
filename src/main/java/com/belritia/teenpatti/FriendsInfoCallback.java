/*
 * Callback for the request built in SG.graphRequest: when response.a() is null, it sends the JSON
 * from response.b() as a string to nativeOnFriendsInfo; otherwise native code gets no call.
 */
package com.belritia.teenpatti;

import com.facebook.an;
import com.facebook.ax;
import com.belritia.facebookhelp.FacebookHelper;

import org.json.JSONObject;

class FriendsInfoCallback implements an {
    final SG activity;

    FriendsInfoCallback(SG activity) {
        this.activity = activity;
    }

	@Override
	public void a(ax response) {
        JSONObject json = response.b();
        if (response.a() == null) {
            FacebookHelper.nativeOnFriendsInfo(json.toString());
        }
	}
}
