/*
 * Starts the app from the package's launch intent and checks that MainActivity is its launcher.
 * The WebView is found as the content view's first child, and the "JiuWan" bridge is reached
 * through its Robolectric shadow. Checks cover the page url and background and the bridge's pay
 * and role upload, which are read back from SdkFunction's log lines. They also cover app version,
 * config asset, APK install intent, asset text, version comparison and the thread helpers.
 */
package com.talbetia.mfyx.yunyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hnbm.hdzr.huawei.R;
import com.talbetia.mfyx.yunyou.bean.Config;
import com.talbetia.mfyx.yunyou.pay.CustomJavaCript;
import com.talbetia.mfyx.yunyou.utils.CommonUtils;
import com.talbetia.mfyx.yunyou.utils.FileUtils;
import com.talbetia.mfyx.yunyou.utils.SplashUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The app as Android starts it: its launcher activity, the page and the JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;

    @Before
    public void start() {
        Intent launch = APPEngineApplication.getAppEngineApplication().getPackageManager()
                .getLaunchIntentForPackage("com.hnbm.hdzr.huawei");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // setContentView puts the WebView directly under android.R.id.content as child 0.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private CustomJavaCript bridge() {
        return (CustomJavaCript) shadowOf(webView).getJavascriptInterface("JiuWan");
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startShowsGamePageWithBridgeOverLoadingBackground() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(bridge() != null);
        // This URL comes from the game_url asset after trimming its trailing newline.
        assertEquals("http://127.0.0.1:8080/index.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(R.drawable.loading_backgroud,
                shadowOf(activity.getWindow().getDecorView().getBackground()).getCreatedFromResId());
    }

    @Test
    public void splashBackgrounds() {
        assertEquals(R.drawable.loading_backgroud, SplashUtils.getSplashBg());
        assertEquals(R.drawable.loading_backgroud, SplashUtils.getmainBg());
    }

    @Test
    public void payHandsOrderToSdkAndCatchesBrokenJson() {
        // amount is given as the JSON number 6 but is still expected to reach the SDK as amount=6.
        bridge().pay("{\"role_id\":\"r1\",\"server_id\":\"s1\",\"orderId\":\"O-9\",\"amount\":6,"
                + "\"product_id\":\"p6\",\"role_name\":\"Ann\",\"server_name\":\"S One\","
                + "\"productName\":\"60 gems\",\"extents\":\"x\"}");
        String info = lastLog("SdkFunction");
        // Some keys are renamed on the way to the SDK: orderId becomes order, productName becomes
        // product_name and extents becomes extend.
        for (String pair : new String[]{"role_id=r1", "server_id=s1", "order=O-9", "amount=6", "product_id=p6",
                "role_name=Ann", "server_name=S One", "product_name=60 gems", "extend=x"}) {
            assertTrue(info, info.contains(pair));
        }

        // Broken JSON must be caught inside pay. The SdkFunction log count stays at 1, so the SDK
        // is not called a second time.
        bridge().pay("{not json");
        assertEquals(1, ShadowLog.getLogsForTag("SdkFunction").size());
    }

    @Test
    public void roleUploadHandsRoleToSdk() {
        bridge().JiuWanUpload("levelUp", "{\"server_id\":\"s1\",\"server_name\":\"S One\",\"role_id\":\"r1\","
                + "\"role_name\":\"Ann\",\"role_level\":\"12\",\"balanceid\":\"b1\",\"balancename\":\"gold\","
                + "\"balancenum\":\"300\",\"role_vip\":\"3\",\"power\":\"999\",\"gender\":\"f\","
                + "\"professionid\":\"7\",\"profession\":\"mage\",\"turn_level\":\"2\"}");
        String info = lastLog("SdkFunction");
        // role_level is expected as level and role_vip as vip. The first argument, "levelUp", is
        // expected as type.
        for (String pair : new String[]{"server_id=s1", "server_name=S One", "role_id=r1", "role_name=Ann",
                "level=12", "balanceid=b1", "balancename=gold", "balancenum=300", "vip=3", "power=999",
                "gender=f", "professionid=7", "profession=mage", "turn_level=2", "type=levelUp"}) {
            assertTrue(info, info.contains(pair));
        }
    }

    @Test
    public void appVersionFromManifest() {
        // The version name and code are read from the manifest.
        assertEquals("1.0.0", bridge().getAppVersion());
        assertEquals(1, CommonUtils.getVersionCode(activity));
    }

    @Test
    public void configBeanFromAssets() {
        Config config = CommonUtils.getConfigBean();
        assertEquals("huawei", config.getClient());
        assertEquals("0", config.getPlan_id());
        assertEquals("0", config.getLanding_page_id());
    }

    @Test
    public void installApkOpensContentUriFromFileProvider() throws Exception {
        File apk = new File(activity.getExternalFilesDir(null), "update.apk");
        // The file must exist before installApk is asked to open it.
        assertTrue(apk.createNewFile());
        CommonUtils.installApk(activity, apk);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The APK is offered as a content URI from the FileProvider authority. The read-grant flag
        // lets the installer open it.
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.tencent.tmgp.jiuwrxhj.fileProvider", intent.getData().getAuthority());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void readAssetsTxtGivesTextOrErrorText() {
        assertEquals("http://127.0.0.1:8080/index.html\n", FileUtils.readAssetsTxt(activity, "game_url"));
        // A missing asset gives this error text instead of null or an exception.
        assertEquals("读取错误，请检查文件名", FileUtils.readAssetsTxt(activity, "missing"));
    }

    @Test
    public void compareVersion() {
        assertEquals(0, CommonUtils.compareVersion("1.2.3", "1.2.3"));
        assertEquals(-1, CommonUtils.compareVersion("1.2", "1.10"));
        assertEquals(1, CommonUtils.compareVersion("2.0", "1.9.9"));
        assertEquals(1, CommonUtils.compareVersion("1.0.1", "1.0"));
        assertEquals(-1, CommonUtils.compareVersion("1.0", "1.0.0.2"));
        assertEquals(0, CommonUtils.compareVersion("1.0", "1.0.0"));
    }

    @Test
    public void runInThreadThenBackOnUiThread() throws Exception {
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> ui = new AtomicReference<>();
        // The latch is released once the UI task has been posted, not once it has run.
        CountDownLatch posted = new CountDownLatch(1);
        CommonUtils.runInThread(() -> {
            worker.set(Thread.currentThread());
            CommonUtils.runOnuiThread(() -> ui.set(Thread.currentThread()));
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        // Idling the main looper runs the posted task. Without this, ui would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertSame(Looper.getMainLooper().getThread(), ui.get());
    }
}
