/*
 * Runs on a worker thread to fetch an order id from the pay URL built by requestOrderId. A 200
 * response whose JSON result is "0" stores oid into the manager's orderId and calls
 * restartGooglePlay(1) on SG.instance. Any other result or HTTP status shows the order error
 * toast.
 */
package com.billing;

import android.widget.Toast;

import com.belritia.teenpatti.SG;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class OrderFetcher implements Runnable {
    final GooglePayManager manager;
    private final String url;

    OrderFetcher(GooglePayManager googlePayManager, String payUrl) {
        this.manager = googlePayManager;
        this.url = payUrl;
    }

    @Override
    public void run() {
        HttpGet httpGet = new HttpGet(this.url);
        try {
            HttpResponse response = new DefaultHttpClient().execute(httpGet);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                JSONObject jObject = new JSONObject(EntityUtils.toString(response.getEntity()));
                String result = jObject.getString("result");
                if (result == null || !result.equals("0")) {
                    // Toasts go through runOnUiThread because run executes on a worker thread.
                    SG.instance.runOnUiThread(() -> Toast.makeText(SG.instance, this.manager.orderErrorText, Toast.LENGTH_LONG).show());
                    return;
                } else {
                    // orderId is stored before restartGooglePlay is called, so whatever runs next
                    // already sees the id that launchPurchase sends as payload.
                    this.manager.orderId = jObject.getString("oid");
                    SG.instance.restartGooglePlay(1);
                    return;
                }
            }
            SG.instance.runOnUiThread(() -> Toast.makeText(SG.instance, this.manager.orderErrorText, Toast.LENGTH_LONG).show());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
