/*
 * Keeps the running Application in a static field when onCreate runs, so code with no Context can
 * reach it. Before that, the getter returns null.
 */
package com.talbetia.mfyx.yunyou;

import android.app.Application;

public class APPEngineApplication extends Application {

    private static APPEngineApplication appEngineApplication;

    public static APPEngineApplication getAppEngineApplication() {
        return appEngineApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appEngineApplication = this;
    }
}
