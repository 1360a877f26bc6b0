/*
 * Runs an in-app purchase from start to finish through one shared instance. A pay request is
 * parsed into fields, and an order id is fetched from the server on a worker thread. The purchase
 * flow is then launched with that id, and each consumed purchase is reported back to the server.
 * setupBilling must run first: payWithCallback refuses to start until SetupListener sets
 * billingReady, and launchPurchase needs both billingHelper and orderId. The listener objects read
 * and write this instance's fields, so they all share its state.
 */
package com.billing;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import cn.xtgames.jni.MiscHelper;

import com.billing.googleplay.callback.PayCallback;
import com.belritia.teenpatti.SG;
import com.util.IabAsyncInProgressException;
import com.util.IabBroadcastListener;
import com.util.IabBroadcastReceiver;
import com.util.IabHelper;
import com.util.OnConsumeFinishedListener;
import com.util.OnIabPurchaseFinishedListener;
import com.util.Purchase;
import com.util.QueryInventoryFinishedListener;

import java.util.Map;

public class GooglePayManager {
	public static String payCode3 = "3";
	public static String payCode4 = "4";
	public static String payCode5 = "5";
	public static String payCode6 = "6";
	public static String payCode7 = "7";
	public static String payCode8 = "8";
	public static String payCode10 = "10";
	public static String payCode11 = "11";
	public static String payCode12 = "12";
	public static String payCode13 = "13";
	
	private static GooglePayManager instance = null;
	private PayCallback payCallback;
	
	private int fee;
	private String feeCents;
	private String tradeId;
	private String payerId;
	public String channel;
	private String callbackInfo;
	
	private String payPriority;
	private String priceOrCardNum;
	private String propsName;
	public int directPay = 0;
	
	public static int purchaseRequestCode = 11001;
	private String payMode;
	private String payId;
	private String payType;
	
	/**
	 * OrderFetcher writes this on its worker thread from the server's oid field, and
	 * launchPurchase reads it as the purchase payload; it stays empty until the first order
	 * request succeeds.
	 */
	String orderId = "";
	protected String payUrl = "http://billing.example:8080/ydzjhService/googlePay/beginPay.do?";
	protected String notifyUrl = "http://billing.example:8080/ydzjhService/googlePay/notifyPay.do?";
	String orderErrorText = "Get order id error";
    String buySuccessText = "Buy success";
	
	public IabHelper billingHelper = null;
	IabBroadcastReceiver receiver;
	/**
	 * Only SetupListener sets this: true after a successful setup, false after a failed one.
	 * payWithCallback checks it before starting an order.
	 */
	boolean billingReady = false;
	
	/**
	 * Each listener is created once with this instance and reused for every call, so they all act
	 * on the same billingHelper, orderId and receiver.
	 */
	IabBroadcastListener broadcastListener = new InventoryRefresher(this);
	
	QueryInventoryFinishedListener inventoryListener = new QueryListener(this);
	
	OnIabPurchaseFinishedListener purchaseListener = new PurchaseListener(this);
	
	OnConsumeFinishedListener consumeListener = new ConsumeListener(this);

	/**
	 * Creates the shared instance on the first call; later calls return the same object, so the
	 * listeners and workers all see the same state.
	 */
	public static GooglePayManager getInstance() {
		if(instance == null) {
			instance = new GooglePayManager();
		}

		return instance;
	}

	/**
	 * Builds the notify request from the purchase's sku, token and developer payload. The payload
	 * is the order id that launchPurchase passed in. The request is sent on a new thread so the
	 * network call stays off the calling thread.
	 */
	void sendNotify(Purchase purchase) {
		String notifyUrlTemp = notifyUrl + "packageName=" + MiscHelper.getPackageName()
											+ "&productId=" + purchase.getSku()
											+ "&token=" + purchase.getToken()
											+ "&trade_id=" + purchase.getDeveloperPayload()
											+ "&sign=1";
        if (SG.debugEnabled) {
        		Log.d("googleplay", "notifyUrl is : " + notifyUrlTemp);
        }
        
        new Thread(new PayNotifier(this, notifyUrlTemp)).start();
	}
	
	public void restartPurchase(int resultCode) {
		launchPurchase(payMode);
	}
	
	public void init(Context context) {
	}
	
	/**
	 * Records the request fields and derives channel and payType from them, then asks the server
	 * for an order id; the purchase itself starts only after OrderFetcher stores that id. payMode
	 * is saved before the readiness check, so it is kept even when the call returns early.
	 */
	public void payWithCallback(Context context, Map<String, String> params, PayCallback payCallback) {
		
		payMode = params.get("payMode");
		
		if (!billingReady) {
			showAlert("Error In-app Billing",
					"Please make sure Google Play in-app billing is supported.");
			return;
		}

		this.payCallback = payCallback;
		payerId = params.get("payerId");
		String notifyUrlTemp = params.get("notifyUrl");
		// The fee is truncated, not rounded: a reqFee of "12.5" gives fee 12 and feeCents "1250".
		// A missing or non-numeric reqFee throws here.
		fee = (int) Float.parseFloat(params.get("reqFee"));
		feeCents = String.valueOf((int) (Float.parseFloat(params.get("reqFee")) * 100));
		tradeId = params.get("tradeId");
		
		// the channel is the single character right before the first underscore
		int channelIndex = notifyUrlTemp.indexOf("_");
		// With a notifyUrl containing "ab3_x" the channel is "3". With no underscore at all,
		// indexOf gives -1 and substring(-2, -1) throws.
		channel = notifyUrlTemp.substring(channelIndex - 1, channelIndex);
		payType = "1";

		payId = params.get("payid");
		// Channel "4" takes precedence over payMode "1". Under payMode "1", a feeCents of "600"
		// gives "2" and every other amount gives "3". The payMode "2" check below then overrides
		// all of these, channel "4" included.
		if (channel.equals("4")) {
			payType = "tdobwpmg";
		} else if (payMode.equals("1")) {
			if (feeCents.equals("600")) {
				payType = "2";			
			}
	        else if (feeCents.equals("1000")) {
				payType = "3";
			}
	        else
	        	payType = "3";
		}
		if (payMode.equals("2")) {
			payType = "4";
		}
		
		// callbackInfo is everything after the first '=' that follows "callbackinfo=", so
		// "...&callbackinfo=7_99" yields "7_99". If that marker is absent, indexOf returns -1 and
		// substring throws.
		String strInfo = notifyUrlTemp.substring(notifyUrlTemp.indexOf("callbackinfo="),
					notifyUrlTemp.length());
		callbackInfo = strInfo.substring(strInfo.indexOf("=") + 1);
		
		// The price is sent in whole units with a fixed ".00" suffix, so feeCents "1250" is sent
		// as "12.00".
		requestOrderId(payerId, callbackInfo, String.valueOf(Integer.parseInt(feeCents) / 100) + ".00");
	}
	
	/**
	 * Launches the store purchase for payId with orderId in the payload slot, which later comes
	 * back through getDeveloperPayload. If another async operation is running, the exception is
	 * only printed and no purchase starts.
	 */
	public void launchPurchase(String mode) {
		payMode = mode;
		try {
			billingHelper.launchPurchaseFlow(SG.instance, payId, purchaseRequestCode, purchaseListener, orderId);
		}
		catch (IabAsyncInProgressException e) {
			e.printStackTrace();
		}
	}
	
	public void showAlert(String title, String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(SG.instance);
	    bld.setTitle(title);
	    bld.setMessage(message);
	    bld.setNeutralButton("OK", null);
	    bld.create().show(); 
	}
	
	/**
	 * Appends the three values as ext1 to ext3 and starts OrderFetcher on a new thread, which
	 * fills orderId when the server answers.
	 */
	public void requestOrderId(String playerid, String info, String price) {
		
		String payUrlTemp = payUrl + "ext1=" + playerid + "&ext2=" + info + "&ext3=" + price;
		new Thread(new OrderFetcher(this, payUrlTemp)).start();
	}
	
	/**
	 * Sends the same order request as payWithCallback but skips the readiness check and the
	 * callback. The product id comes straight from priceIdOrCardNum, payType is always "1", and
	 * directPay is set to 1.
	 */
	public void payDirect(Map<String, String> params) {
		payMode = params.get("payMode");
		payPriority = params.get("paypriority");
		payerId = params.get("payerId");
		String notifyUrlTemp = params.get("notifyUrl");
		fee = (int) Float.parseFloat(params.get("reqFee"));
		feeCents = String.valueOf((int) (Float.parseFloat(params.get("reqFee")) * 100));
		priceOrCardNum = params.get("priceIdOrCardNum");
		payId = priceOrCardNum;
		propsName = params.get("prpsName");
		
		payType = "1";
		
		directPay = 1;
		
		String strInfo = notifyUrlTemp.substring(notifyUrlTemp.indexOf("callbackinfo="),
				notifyUrlTemp.length());
		callbackInfo = strInfo.substring(strInfo.indexOf("=") + 1);
		// Unlike payWithCallback, the channel here is the whole prefix of callbackInfo before its
		// first underscore, so "7_99" gives "7". With no underscore, substring(0, -1) throws.
		channel = callbackInfo.substring(0, callbackInfo.indexOf("_"));
		
		requestOrderId(payerId, callbackInfo, String.valueOf(Integer.parseInt(feeCents) / 100) + ".00");
	}
	
	boolean verifyPayload(Purchase p) {
		String payload = p.getDeveloperPayload();
		if (SG.debugEnabled) {
			Log.d("googleplay", "verifyDeveloperPayload: " + payload);
		}
	    return true;
	}
	
    /**
     * Creates the helper only once, and never for the key "none". startSetup reports through
     * SetupListener, which sets billingReady and begins the first inventory query; purchases
     * cannot start before that callback.
     */
    public void setupBilling(String key){
        if (billingHelper == null && !key.equals("none")) {
        		if (SG.debugEnabled) {
        			Log.d("googleplay", "key is " + key);
        		}
        		
        		billingHelper = new IabHelper(SG.instance, key);
        		billingHelper.enableDebugLogging(true);
        		
        		billingHelper.startSetup(new SetupListener(this));
        }
    }
}
