/*
 * Stand-in for the publisher SDK's channel manager (com.jiuwan.sdk), which no registry serves:
 * it logs each login and pay result of the channel plug-in with its code, message and data.
 */
package com.jiuwan.sdk.manager;

import android.util.Log;

import java.util.HashMap;

public class ChannelSdkManager {

    private static final String TAG = "ChannelSdkManager";
    private static final ChannelSdkManager instance = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return instance;
    }

    public void onChannelLogined(int code, String msg, HashMap<String, String> data) {
        Log.i(TAG, "login code=" + code + " msg=" + msg + " data=" + data);
    }

    public void onChannelPay(int code, String msg, HashMap<String, String> data) {
        Log.i(TAG, "pay code=" + code + " msg=" + msg + " data=" + data);
    }
}
