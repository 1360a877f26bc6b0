/*
 * Login listener registered in SG.loginWithFacebook. It reports the outcome to nativeOnLogin as 0
 * for success, 1 for error and 2 for cancel. On success, result.a() is first passed to
 * AccessToken.a, so the native callback runs only after that call.
 */
package com.belritia.teenpatti;

import com.facebook.AccessToken;
import com.facebook.login.ai;
import com.belritia.facebookhelp.FacebookHelper;

class LoginCallback implements com.facebook.u{
    final SG activity;

    LoginCallback(SG activity) {
        this.activity = activity;
    }
    

    @Override
    public void a() {
        FacebookHelper.nativeOnLogin(2);
    }

    public void onLoginSuccess(ai result) {
        AccessToken.a(result.a());
        FacebookHelper.nativeOnLogin(0);
    }

    @Override
    public void a(com.facebook.w error) {
        FacebookHelper.nativeOnLogin(1);
    }

    @Override
    public void a(Object result) {
        onLoginSuccess((ai) result);
    }

}
