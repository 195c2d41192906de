/*
 * Picks a random drawable id for the loading and main backgrounds. Each array holds one entry, so
 * both methods return loading_backgroud; Math.random() stays below 1, which keeps the index in
 * range.
 */
package com.talbetia.mfyx.yunyou.utils;

import com.hnbm.hdzr.huawei.R;

public class SplashUtils {

    //加载界面
    private static final int[] splashbgs = {
            R.drawable.loading_backgroud
    };
    //背景
    private static final int[] mainbg = {
            R.drawable.loading_backgroud
    };

    //加载界面
    public static int getSplashBg() {
        return splashbgs[(int) (Math.random() * splashbgs.length)];
    }
    //背景界面
    public static int getmainBg() {
        return mainbg[(int) (Math.random() * mainbg.length)];
    }


}
