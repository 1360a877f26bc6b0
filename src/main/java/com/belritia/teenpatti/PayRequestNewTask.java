/*
 * Runnable that packs the arguments of the newer pay request into the string map that
 * GooglePayManager.payDirect reads, and starts that payment when run.
 */
package com.belritia.teenpatti;

import com.billing.GooglePayManager;

import java.util.HashMap;
import java.util.Map;

class PayRequestNewTask implements Runnable
{
    private final String itemId;
    private final float amount;
    private final int currencyType;
    private final int channelId;
    private final String strData;
    private final int quantity;

    PayRequestNewTask(String itemId, float amount, int currencyType, int channelId, int rmbAmount, String strData, int quantity) {
        this.itemId = itemId;
        this.amount = amount;
        this.currencyType = currencyType;
        this.channelId = channelId;
        this.strData = strData;
        this.quantity = quantity;
    }

    /**
     * The keys are the ones payDirect reads. Its callback info is "channel_data", and
     * priceIdOrCardNum is the item bought on Google Play.
     */
    public void run()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("payMode", String.valueOf(currencyType));
        params.put("paypriority", String.valueOf(quantity));
        params.put("payerId", strData);
        // The notify URL is built here from the channel and the payer. For example, channelId 3
        // and strData player9 give callbackinfo=3_player9. BillingTest's payNewFormBuysItsItem
        // expects that same value to reach the server as ext2.
        params.put("notifyUrl", "callbackinfo=" + channelId + "_" + strData);
        params.put("reqFee", String.valueOf(amount));
        // The same item id is stored under two keys.
        params.put("priceIdOrCardNum", itemId);
        params.put("prpsName", itemId);
        GooglePayManager.getInstance().payDirect(params);
    }
}
