/*
 * Forwards host-activity callbacks to the channel plugin. Resume and pause show or hide the
 * floating window and start or end a game session, using static state held by HWPlugin.
 * onActivityResult turns sign-in and purchase result intents into login or pay callbacks on
 * ChannelSdkManager. The remaining overrides are empty.
 */
package com.jw.sdk.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.jiuwan.sdk.manager.ChannelSdkManager;
import com.jiuwan.sdk.plugin.IPluginActivity;

import java.util.HashMap;

public class HWPluginActivity extends IPluginActivity {

    /**
     * Set from a successful sign-in result in onActivityResult and otherwise left as it was; being
     * static, it holds the last signed-in account for any code that reads it.
     */
    public static AuthHuaweiId authHuaweiId;

    public HWPluginActivity(Activity activity) {
        super(activity);
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

        if (HWPlugin.buoyClient != null) {
            HWPlugin.buoyClient.showFloatWindow();
        }
        // A game session starts only once both the players client and a player id exist, so a
        // resume before login has finished does nothing here.
        if (HWPlugin.playersClient != null && HWPlugin.player_id != null) {
            HWPlugin.startGame();
        }
    }

    @Override
    public void onPause() {

        if (HWPlugin.buoyClient != null) {
            HWPlugin.buoyClient.hideFloatWindow();
        }
        // Ending a session also requires transactionId, so a pause with no recorded transaction
        // skips endGame.
        if (HWPlugin.playersClient != null && HWPlugin.player_id != null && HWPlugin.transactionId != null) {
            HWPlugin.endGame();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Huawei ID sign-in result
        if (requestCode == 3002) {
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            // On success the account is stored before getLoginData runs, so that call can read
            // authHuaweiId; on failure the login callback gets status 2 with no data.
            if (authHuaweiIdTask.isSuccessful()) {
                authHuaweiId = authHuaweiIdTask.getResult();
                HWPlugin.getLoginData(getActivity());
            } else {
                ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
            }

        }

        // IAP purchase result
        if (requestCode == 4002) {

            // A null intent ends handling with a failure callback before any parsing is attempted.
            if (data == null) {
                ChannelSdkManager.getInstance().onChannelPay(2,
                        "pay failed : data is null", null);
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(getActivity()).parsePurchaseResultInfoFromIntent(data);
            switch (purchaseResultInfo.getReturnCode()) {
                // Return codes -1 and 60051 send no pay callback here; instead purchases are
                // re-queried with an empty argument.
                case -1:
                case 60051:
                    HWPlugin.queryPurchases("");
                    break;
                case 0:
                    // On code 0 the raw purchase data is posted on a background thread. The
                    // success callback fires at once with an empty map and does not wait for that
                    // post.
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    Utils.sendMsg(inAppPurchaseData);
                    ChannelSdkManager.getInstance().onChannelPay(1, "pay success",
                            new HashMap<String, String>());
                    break;

                case 60000: {

                    ChannelSdkManager.getInstance().onChannelPay(3, "pay cancel", null);

                    break;
                }
                // Any other return code, for example 1, yields status 2 with the message "pay
                // failed code = 1".
                default: {

                    ChannelSdkManager.getInstance().onChannelPay(2,
                            "pay failed code = " + purchaseResultInfo.getReturnCode(), null);
                    break;
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivity(Intent intent, Bundle options) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

    }
}
