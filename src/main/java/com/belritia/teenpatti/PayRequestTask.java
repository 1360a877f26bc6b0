/*
 * Runnable that packs the arguments of the older pay request into the string map that
 * GooglePayManager.payWithCallback reads, and starts that payment against SG.instance when run.
 */
package com.belritia.teenpatti;

import com.billing.GooglePayManager;

import java.util.HashMap;
import java.util.Map;

class PayRequestTask implements Runnable
{
    private final String name;
    private final float amount;
    private final String notifyUrl;
    private final String batchNo;
    private final int payMode;
    private final String itemId;

    PayRequestTask(String name, float amount, String ip, String notifyUrl, int currencyType, int quantity, String payDesc, String batchNo, int payMode, String itemId) {
        this.name = name;
        this.amount = amount;
        this.notifyUrl = notifyUrl;
        this.batchNo = batchNo;
        this.payMode = payMode;
        this.itemId = itemId;
    }

    /**
     * The keys are the ones payWithCallback reads; payid is the item bought on Google Play.
     */
    public void run()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("payMode", String.valueOf(payMode));
        params.put("payerId", name);
        // Here the caller supplies the whole notify URL, callbackinfo included, whereas
        // PayRequestNewTask builds it itself.
        params.put("notifyUrl", notifyUrl);
        params.put("reqFee", String.valueOf(amount));
        params.put("tradeId", batchNo);
        params.put("payid", itemId);
        // SG.instance is read when run executes, not when the task is built. No PayCallback is
        // passed.
        GooglePayManager.getInstance().payWithCallback(SG.instance, params, null);
    }
}
