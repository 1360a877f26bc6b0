/*
 * Robolectric tests that drive XtPay's billing calls the way native code does. They check the
 * requests that PayServer records and the purchase activity that SG starts. Each test clears
 * GooglePayManager's static instance and starts a PayServer on port 8080, which is stopped
 * afterwards, so billing state and recorded requests never carry over between tests. A purchase is
 * answered by feeding a result back to SG with receiveResult, and background work is waited for by
 * polling with await.
 */
package com.belritia.teenpatti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.billing.GooglePayManager;
import com.util.PlayStore;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.PayServer;

/** XtPay's calls as native code makes them, against the pay server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest extends SGTestBase {
    /**
     * The callbackinfo value 1_player7 in this URL is the ext2 that beginPay.do is expected to
     * receive.
     */
    private static final String NOTIFY_URL = "http://billing.example:8080/notify?callbackinfo=1_player7";
    private PayServer server;

    @Before
    public void startPayServer() throws Exception {
        // GooglePayManager is a process-wide singleton: each test starts from a new one.
        Field instance = GooglePayManager.class.getDeclaredField("instance");
        // The field is private, so access must be opened before the static field can be set to
        // null.
        instance.setAccessible(true);
        instance.set(null, null);
        server = new PayServer(8080);
    }

    @After
    public void stopPayServer() {
        server.stop();
    }

    private IntentForResult awaitPurchase() throws InterruptedException {
        // This only peeks, so the started activity stays queued for
        // getNextStartedActivityForResult to take.
        await(() -> shadowOf(sg).peekNextStartedActivityForResult() != null);
        return shadowOf(sg).getNextStartedActivityForResult();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // ShadowToast keeps the text of the latest toast, so this waits until that text matches
        // exactly.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setupConsumesLeftoversAndQueriesAgainOnUpdate() throws Exception {
        // With the key none, billing is never set up and billingHelper stays null.
        XtPay.intiGooglePlay("none");
        assertNull(GooglePayManager.getInstance().billingHelper);

        // A purchase that PlayStore already owns before setup must be reported to notifyPay.do,
        // with its order id as trade_id.
        PlayStore.own("jifeidian3", "order-old");
        XtPay.intiGooglePlay("public-key");
        await(() -> server.requests.size() == 1);
        assertTrue(server.requests.get(0).startsWith("notifyPay.do?packageName=com.belritia.teenpatti&productId=jifeidian3&token="));
        assertTrue(server.requests.get(0).endsWith("&trade_id=order-old&sign=1"));

        PlayStore.own("jifeidian6", "order-late");
        // The PURCHASES_UPDATED broadcast makes the manager look again, so the purchase owned
        // after setup becomes the second request.
        sg.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        // idle runs the broadcast's receiver on the main looper before the server is polled.
        idle();
        await(() -> server.requests.size() == 2);
        assertTrue(server.requests.get(1).contains("&productId=jifeidian6&"));
    }

    @Test
    public void payFetchesAnOrderAndAPaidPurchaseIsConsumedAndNotified() throws Exception {
        XtPay.intiGooglePlay("public-key");
        PlayStore.setPaid(true);
        // The test expects order1 from beginPay.do to be sent on as the purchase intent's payload
        // extra.
        XtPay.requestPay("player7", 6f, "10.0.0.1", NOTIFY_URL, 1, "chips", "batch-1", 1, 0, 1, "jifeidian2");
        IntentForResult purchase = awaitPurchase();
        // ext3 carries the amount 6f written as 6.00.
        assertEquals("beginPay.do?ext1=player7&ext2=1_player7&ext3=6.00", server.requests.get(0));
        assertEquals(GooglePayManager.purchaseRequestCode, purchase.requestCode);
        assertEquals("jifeidian2", purchase.intent.getStringExtra("sku"));
        assertEquals("order1", purchase.intent.getStringExtra("payload"));

        // RESULT_OK with the paid flag set gives the Buy success toast and a notifyPay request
        // with the same order id.
        shadowOf(sg).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent());
        awaitToast("Buy success");
        assertTrue(server.requests.get(1).contains("&productId=jifeidian2&"));
        assertTrue(server.requests.get(1).endsWith("&trade_id=order1&sign=1"));
    }

    @Test
    public void payNewFormBuysItsItem() throws Exception {
        XtPay.intiGooglePlay("public-key");
        PlayStore.setPaid(true);
        // The channel id 3 passed to requestPayNew is expected in the manager's channel field once
        // the purchase succeeds.
        XtPay.requestPayNew("jifeidian4", 10f, 1, 3, 60, "player9", 1);
        IntentForResult purchase = awaitPurchase();
        assertEquals("beginPay.do?ext1=player9&ext2=3_player9&ext3=10.00", server.requests.get(0));
        assertEquals("jifeidian4", purchase.intent.getStringExtra("sku"));

        shadowOf(sg).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent());
        awaitToast("Buy success");
        assertEquals("3", GooglePayManager.getInstance().channel);
    }

    @Test
    public void unpaidRefusedAndNotReadyPaymentsGoNoFurther() throws Exception {
        // Before intiGooglePlay, requestPay shows the Error In-app Billing dialog and sends
        // nothing to the server.
        XtPay.requestPay("player7", 6f, "10.0.0.1", NOTIFY_URL, 1, "chips", "batch-1", 1, 0, 1, "jifeidian2");
        assertEquals("Error In-app Billing", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(server.requests.isEmpty());

        XtPay.intiGooglePlay("public-key");
        XtPay.requestPay("player7", 6f, "10.0.0.1", NOTIFY_URL, 1, "chips", "batch-1", 1, 0, 1, "jifeidian2");
        // PlayStore's paid flag stays false here, so even a RESULT_OK answer leaves beginPay.do as
        // the only request and nothing is notified.
        shadowOf(sg).receiveResult(awaitPurchase().intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(1, server.requests.size());

        // An empty payer name must give the Get order id error toast and start no purchase
        // activity.
        XtPay.requestPay("", 6f, "10.0.0.1", NOTIFY_URL, 1, "chips", "batch-2", 1, 0, 1, "jifeidian2");
        awaitToast("Get order id error");
        assertNull(shadowOf(sg).getNextStartedActivityForResult());
    }
}
