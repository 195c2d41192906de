/*
 * Connects the Huawei game and billing services to the channel SDK manager. After sign-in,
 * getLoginData builds the players and buoy clients from HWPluginActivity.authHuaweiId and reads
 * the current player. It then reports login success (code 1, with player_id and player_name) or
 * failure (code 2). startGame and endGame submit begin and end events that are paired through
 * transactionId. queryPurchases pages through the owned purchases and sends each one whose
 * purchaseToken is not yet marked delivered. getLoginData has to run first, because the other
 * methods use the playersClient and activity that it stores in static fields.
 */
package com.jw.sdk.huawei;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.jiuwan.sdk.manager.ChannelSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

public class HWPlugin {

    private static final String TAG = "HWPlugin";

    public static BuoyClient buoyClient;

    public static PlayersClient playersClient;

    public static String player_id;

    public static String transactionId;

    private static Activity activity;

    /**
     * 华为帐号登录成功后，获取玩家信息
     */
    public static void getLoginData(Activity activity) {
        HWPlugin.activity = activity;
        playersClient = Games.getPlayersClient(activity, HWPluginActivity.authHuaweiId);
        buoyClient = Games.getBuoyClient(activity);
        Task<Player> playerTask = playersClient.getCurrentPlayer();
        // The task is checked at once, with no listener. On failure player_id keeps whatever value
        // it held before.
        if (!playerTask.isSuccessful()) {
            ChannelSdkManager.getInstance().onChannelLogined(2, "get player failed", null);
            return;
        }
        Player player = playerTask.getResult();
        player_id = player.getPlayerId();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("player_id", player_id);
        data.put("player_name", player.getDisplayName());
        ChannelSdkManager.getInstance().onChannelLogined(1, "login success", data);
    }

    /**
     * 上报游戏开始事件
     */
    public static void startGame() {
        // A fresh random UUID is used as the event id. transactionId changes only when the task
        // succeeds, so a failed begin leaves the previous value in place.
        Task<String> task = playersClient.submitPlayerEvent(player_id, UUID.randomUUID().toString(), "GAMEBEGIN");
        if (task.isSuccessful()) {
            transactionId = task.getResult();
        }
    }

    /**
     * 上报游戏结束事件
     */
    public static void endGame() {
        playersClient.submitPlayerEvent(player_id, transactionId, "GAMEEND");
        // Cleared after each end, so an end that comes without a new begin sends null instead of
        // the old id.
        transactionId = null;
    }

    /**
     * 补单：查询未消耗的商品，未发货的发货
     */
    public static void queryPurchases(String continuationToken) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        req.setContinuationToken(continuationToken);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(req);
        if (!task.isSuccessful()) {
            return;
        }
        OwnedPurchasesResult result = task.getResult();
        for (String inAppPurchaseData : result.getInAppPurchaseDataList()) {
            try {
                String purchaseToken = new JSONObject(inAppPurchaseData).getString("purchaseToken");
                // An entry that is not JSON or has no purchaseToken is logged and skipped, and is
                // never marked delivered. An entry is marked only after sendMsg returns.
                if (!Utils.isDelivered(activity, purchaseToken)) {
                    Utils.sendMsg(inAppPurchaseData);
                    Utils.setDelivered(activity, purchaseToken);
                }
            } catch (JSONException e) {
                Log.e(TAG, "bad purchase data: " + inAppPurchaseData, e);
            }
        }
        // Each further page is fetched by a recursive call. A null or empty continuation token
        // ends the paging.
        if (!TextUtils.isEmpty(result.getContinuationToken())) {
            queryPurchases(result.getContinuationToken());
        }
    }
}
