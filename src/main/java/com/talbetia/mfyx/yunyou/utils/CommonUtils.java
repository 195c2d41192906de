/*
 * Static helpers shared across the app: a cached thread pool for background work, a main-Looper
 * Handler for posting back to the UI thread, lookups of the package's version name and code,
 * dotted version comparison, an APK install intent, and loading the Config bean. The pool and the
 * handler are created when the class loads and are shared by all callers for the life of the
 * process.
 */
package com.talbetia.mfyx.yunyou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.talbetia.mfyx.yunyou.APPEngineApplication;
import com.talbetia.mfyx.yunyou.bean.Config;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommonUtils {

    private static String TAG = "CommonUtils";
    private static Toast toast;
    /**
     * Cached pool: threads are created on demand and reused when idle, so runInThread never waits
     * behind a busy task, and the pool sets no thread limit.
     */
    private static ExecutorService threadPool = Executors.newCachedThreadPool();
    private static Handler handler;

    static final Looper mainLooper = Looper.getMainLooper();

    static {
        handler = new Handler(mainLooper);
    }

    public static void runInThread(Runnable runnable) {

        threadPool.execute(runnable);
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * handler is bound to the main Looper, so this posts to the UI thread even when it is called
     * from a pool thread.
     */
    public static void runOnuiThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * 获取app版本
     */
    public static String getVersionName(Context context) {
        // Throws NullPointerException when getPackageInfo returned null after a failed lookup,
        // instead of returning a placeholder.
        return Objects.requireNonNull(getPackageInfo(context)).versionName;
    }

    /**
     * 获取app版本号
     */
    public static int getVersionCode(Context context) {

        return Objects.requireNonNull(getPackageInfo(context)).versionCode;
    }

    /**
     * 得到当前版本的信息
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Looks up this app's own package. Errors are printed and turned into null, which both
            // public callers convert into an exception.
            return pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns 1, 0 or -1 when version1 is above, equal to or below version2. Dot-separated parts
     * are compared as integers, so 1.10 beats 1.9. A non-numeric part makes parseInt throw
     * NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {

        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;

        // Stops at the first part that differs, and diff keeps that difference. For example, 2.3.1
        // against 2.5 stops at index 1 with diff -2 and returns -1.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // All shared parts matched, so any remaining non-zero part decides. 1.0.0 equals 1.0,
        // while 1.0.2 against 1.0 returns 1.
        if (diff == 0) {

            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    Log.d("ws","diff=0,return 1");
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    Log.d("ws","diff=0,return -1");
                    return -1;
                }
            }

            Log.d("ws","diff=0,return 0");
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }


    /**
     * Opens the system installer on appFile. From Android N a file Uri is rejected, so the file
     * goes through a FileProvider content Uri with read permission granted. getUriForFile throws
     * IllegalArgumentException if the authority has no matching provider or the file lies outside
     * its configured paths.
     */
    public static void installApk(Activity activity, File appFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        //安装APK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(activity, "com.tencent.tmgp.jiuwrxhj.fileProvider", appFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    public static void showToast(Context context, String content) {
    }


    /**
     * Reads the text named config.json through LocalJsonResolutionUtils, using the application
     * object as context, and maps it onto Config. Each call reads and parses it again.
     */
    public static Config getConfigBean() {
        String raw = LocalJsonResolutionUtils.getJson("config.json", APPEngineApplication.getAppEngineApplication());


        return LocalJsonResolutionUtils.JsonToObject(raw, Config.class);
    }
}
