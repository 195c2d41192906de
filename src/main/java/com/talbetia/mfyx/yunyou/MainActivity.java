/*
 * Launcher activity that shows the game page in a full-screen WebView over a loading background.
 * JavaScript is enabled and a CustomJavaCript object is exposed to the page as "JiuWan". It
 * creates an HWPluginActivity and forwards resume, pause and activity results to it.
 */
package com.talbetia.mfyx.yunyou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.jw.sdk.huawei.HWPluginActivity;
import com.talbetia.mfyx.yunyou.pay.CustomJavaCript;
import com.talbetia.mfyx.yunyou.utils.FileUtils;
import com.talbetia.mfyx.yunyou.utils.SplashUtils;

public class MainActivity extends Activity {

    private HWPluginActivity pluginActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pluginActivity = new HWPluginActivity(this);
        //加载界面背景
        getWindow().setBackgroundDrawableResource(SplashUtils.getSplashBg());
        WebView webView = new WebView(this);
        // Transparent, so the window background set above shows through while the page loads.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new CustomJavaCript(this), "JiuWan");
        setContentView(webView);
        //游戏地址
        webView.loadUrl(FileUtils.readAssetsTxt(this, "game_url").trim());
    }

    @Override
    protected void onResume() {
        super.onResume();
        pluginActivity.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pluginActivity.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pluginActivity.onActivityResult(requestCode, resultCode, data);
    }
}
