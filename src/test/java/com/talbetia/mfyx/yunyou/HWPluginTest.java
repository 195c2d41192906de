/*
 * Tests the Huawei plug-in through MainActivity's forwarding of onActivityResult, onResume and
 * onPause. Request code 3002 carries a sign-in result and 4002 a purchase result. Outcomes are
 * checked through HWPlugin's static fields and through the ChannelSdkManager and PlayersClient
 * logs read from ShadowLog. Paid or redelivered purchases are caught by a local HTTP server bound
 * at the channel configuration's url.
 */
package com.talbetia.mfyx.yunyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.huawei.hms.iap.IapClient;
import com.jiuwan.sdk.config.Configurationer;
import com.jw.sdk.huawei.HWPlugin;
import com.jw.sdk.huawei.HWPluginActivity;
import com.jw.sdk.huawei.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The Huawei channel plug-in, entered through the HWPluginActivity that the launcher activity hands on to. */
@RunWith(RobolectricTestRunner.class)
public class HWPluginTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HttpServer channelServer;
    /**
     * Handler bodies arrive on the server's own thread. A blocking queue lets the test thread wait
     * for them with a poll timeout.
     */
    private final BlockingQueue<String> posted = new LinkedBlockingQueue<>();

    @Before
    public void start() {
        // These static fields and the owned-purchases list outlive a test. They are reset so that
        // one test's sign-in or transaction id cannot reach the next.
        HWPluginActivity.authHuaweiId = null;
        HWPlugin.buoyClient = null;
        HWPlugin.playersClient = null;
        HWPlugin.player_id = null;
        HWPlugin.transactionId = null;
        IapClient.ownedPurchases.clear();
        // setup() runs create, start and resume, so a resume has already been forwarded before
        // each test body starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        if (channelServer != null) {
            // A delay of 0 frees the address at once, so the next test can bind the same host and
            // port.
            channelServer.stop(0);
        }
    }

    /** Starts a server at the channel's configured url that records each body posted to it. */
    private void startChannelServer() throws Exception {
        // Host, port and path all come from the configured url, so the server receives exactly the
        // requests sent there.
        URL url = new URL(Configurationer.getChannelConf().getValue("url").toString());
        channelServer = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        channelServer.createContext(url.getPath(), exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // The content length of 2 matches the "ok" body written below.
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("ok".getBytes("UTF-8"));
            }
        });
        channelServer.start();
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Returns null when the tag has no entries, otherwise the message of the newest one.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private void signIn() {
        // The sign-in result is read from the extras "openId" and "displayName".
        activity.onActivityResult(3002, Activity.RESULT_OK,
                new Intent().putExtra("openId", "p-1").putExtra("displayName", "Alice"));
    }

    private void purchaseResult(Intent data) {
        activity.onActivityResult(4002, Activity.RESULT_OK, data);
    }

    @Test
    public void signInResultReportsPlayerOrLoginFailed() {
        signIn();
        assertEquals("p-1", HWPluginActivity.authHuaweiId.getOpenId());
        assertEquals("p-1", HWPlugin.player_id);
        String login = lastLog("ChannelSdkManager");
        assertTrue(login, login.startsWith("login code=1"));
        assertTrue(login, login.contains("player_id=p-1") && login.contains("player_name=Alice"));

        // A canceled result reports code 2, "login failed". So does a null intent below, giving
        // three ChannelSdkManager entries in all: one success and two failures.
        activity.onActivityResult(3002, Activity.RESULT_CANCELED, new Intent());
        assertEquals("login code=2 msg=login failed data=null", lastLog("ChannelSdkManager"));
        activity.onActivityResult(3002, Activity.RESULT_CANCELED, null);
        assertEquals(3, ShadowLog.getLogsForTag("ChannelSdkManager").size());
    }

    @Test
    public void resumeAndPauseShowBuoyAndReportGameBeginAndEnd() {
        signIn();
        // Sign-in came after the resume done by setup. This pause is checked to hide the buoy and
        // leave no transaction id.
        controller.pause();
        assertFalse(HWPlugin.buoyClient.shown);
        assertNull(HWPlugin.transactionId);

        controller.resume();
        assertTrue(HWPlugin.buoyClient.shown);
        String first = HWPlugin.transactionId;
        assertNotNull(first);

        controller.pause();
        assertFalse(HWPlugin.buoyClient.shown);
        assertNull(HWPlugin.transactionId);
        // The end event must carry the id that the matching begin returned.
        assertTrue(lastLog("PlayersClient").startsWith("GAMEEND player=p-1 transaction=" + first));

        controller.resume();
        // Each begin is given a new transaction id, so the second resume's id differs from the
        // first.
        assertNotEquals(first, HWPlugin.transactionId);
    }

    @Test
    public void purchaseResultWithoutPaymentReportsFailureOrCancel() {
        // A null intent gives code 2, "data is null". returnCode 60000 gives cancel (code 3). Any
        // other code, such as 60050, gives code 2 with that number in the message.
        purchaseResult(null);
        assertEquals("pay code=2 msg=pay failed : data is null data=null", lastLog("ChannelSdkManager"));
        purchaseResult(new Intent().putExtra("returnCode", 60000));
        assertEquals("pay code=3 msg=pay cancel data=null", lastLog("ChannelSdkManager"));
        purchaseResult(new Intent().putExtra("returnCode", 60050));
        assertEquals("pay code=2 msg=pay failed code = 60050 data=null", lastLog("ChannelSdkManager"));
    }

    @Test
    public void paidPurchaseIsPostedToChannelUrl() throws Exception {
        startChannelServer();
        String purchase = "{\"purchaseToken\":\"t-1\",\"productId\":\"gems60\"}";
        purchaseResult(new Intent().putExtra("returnCode", 0).putExtra("inAppPurchaseData", purchase));

        assertEquals("pay code=1 msg=pay success data={}", lastLog("ChannelSdkManager"));
        // The body is "notrfyParams=" followed by the raw purchase JSON.
        assertEquals("notrfyParams=" + purchase, posted.poll(5, TimeUnit.SECONDS));
        // The server's reply is logged under "sdkiiiii" on another thread, so the test polls every
        // 20 ms until the log appears or 5 seconds pass.
        long deadline = System.currentTimeMillis() + 5000;
        while (!"result=============ok\n".equals(lastLog("sdkiiiii")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("result=============ok\n", lastLog("sdkiiiii"));
    }

    @Test
    public void unfinishedPurchaseRedeliversOwnedPurchasesOnce() throws Exception {
        startChannelServer();
        signIn();
        // Two owned purchases, with t-1 already marked delivered. Only t-2 should be sent.
        IapClient.ownedPurchases.add("{\"purchaseToken\":\"t-1\"}");
        IapClient.ownedPurchases.add("{\"purchaseToken\":\"t-2\"}");
        Utils.setDelivered(activity, "t-1");

        // A returnCode of -1 is checked to query the owned purchases and deliver t-2.
        purchaseResult(new Intent().putExtra("returnCode", -1));
        assertEquals("notrfyParams={\"purchaseToken\":\"t-2\"}", posted.poll(5, TimeUnit.SECONDS));
        assertTrue(Utils.isDelivered(activity, "t-2"));

        // Code 60051 also queries the owned purchases. Both tokens are now delivered, so nothing
        // may be posted within a second.
        purchaseResult(new Intent().putExtra("returnCode", 60051));
        assertNull(posted.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void isNetWorkFollowsActiveNetwork() {
        assertTrue(Utils.isNetWork(activity));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, isNetWork must return false.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Utils.isNetWork(activity));
    }
}
