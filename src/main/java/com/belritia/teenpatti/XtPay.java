/*
 * Static payment entry points that each hand a request to a task run on SG's UI thread, so
 * SG.instance must already exist. PayRequestTask takes quantity right after currencyType, not in
 * requestPay's parameter order, so edit either side with care.
 */
package com.belritia.teenpatti;

public class XtPay {
    public static void intiGooglePlay(String key) {
        SG.instance.runOnUiThread(new GooglePlayInitTask(key));
    }

    public static void requestPay(String name, float amount, String ip, String notifyUrl, int currencyType, String payDesc, String batchNo, int payMode, int payType, int quantity, String itemId) {
        SG.instance.runOnUiThread(new PayRequestTask(name, amount, ip, notifyUrl, currencyType, quantity, payDesc, batchNo, payMode, itemId));
    }

    public static void requestPayNew(String itemId, float amount, int currencyType, int channelId, int rmbAmount, String strData, int quantity) {
        SG.instance.runOnUiThread(new PayRequestNewTask(itemId, amount, currencyType, channelId, rmbAmount, strData, quantity));
    }
}
