/*
 * Runnable that passes the given billing key to GooglePayManager's shared instance when run, so
 * the setup can be posted to another thread.
 */
package com.belritia.teenpatti;

import com.billing.GooglePayManager;

class GooglePlayInitTask implements Runnable
{
    private final String key;

    GooglePlayInitTask(String key) {
        this.key = key;
    }

    /**
     * "none" leaves billing off; setupBilling checks it.
     */
    public void run()
    {
        GooglePayManager.getInstance().setupBilling(key);
    }
}
