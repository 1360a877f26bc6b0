/*
 * Listener for the game request dialog opened in SG.sendGameRequest. Each of its three outcomes
 * sends one JSON string to nativeOnInviteBack with the keys request, to and myresults. Success
 * fills request and a recipient array and sets myresults to ok. The error and cancel paths send
 * empty request and to strings, so myresults, error or cancel, is the only key that tells them
 * apart.
 */
package com.belritia.teenpatti;

import com.belritia.facebookhelp.FacebookHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InviteResultCallback implements com.facebook.u{

	final SG activity;

	InviteResultCallback(SG activity) {
		this.activity = activity;
	}
	@Override
	public void a(com.facebook.w result) {
		   JSONObject res = new JSONObject();
           try {
                       res.put("request", "");
                       res.put("to", "");
                       res.put("myresults", "error");
           } catch (JSONException e) {
                       e.printStackTrace();
           }
		   FacebookHelper.nativeOnInviteBack(res.toString());
		
	}

	/**
	 * to is built as a JSON array from result.b(); request is result.a().
	 */
	public void onInviteSuccess(com.facebook.share.widget.e result) {
		
		String request = result.a();
		JSONArray to = new JSONArray(result.b());
		JSONObject res = new JSONObject();
		try {
			res.put("request", request);
			res.put("to", to);
			res.put("myresults", "ok");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		FacebookHelper.nativeOnInviteBack(res.toString());
	}

	@Override
	public void a(Object result) {
		onInviteSuccess((com.facebook.share.widget.e) result);
	}

	@Override
	public void a() {
		JSONObject res = new JSONObject();
        try {
                    res.put("request", "");
                    res.put("to", "");
                    res.put("myresults", "cancel");
        } catch (JSONException e) {
                    e.printStackTrace();
        }
		FacebookHelper.nativeOnInviteBack(res.toString());
		
	}

}
