/*
 * Stand-in for the publisher SDK's entry points (com.jiuwan.sdk), which no registry serves:
 * it logs the pay and role info that the game hands it.
 */
package com.jiuwan.sdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SdkFunction {

    private static final String TAG = "SdkFunction";

    public static void pay(Map info) {
        Log.i(TAG, "pay " + info);
    }

    public static void uploadRole(HashMap info) {
        Log.i(TAG, "uploadRole " + info);
    }
}
