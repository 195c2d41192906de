/*
 * Helpers for the channel's payment flow: a network check, a record of purchase tokens, and a POST
 * of purchase data to a configured URL. The tokens are kept as one string set under a single key
 * in a private SharedPreferences file. A token recorded by setDelivered is reported as delivered
 * by later isDelivered calls, because both use the same file and key. sendMsg runs off the calling
 * thread and reports its outcome only to the log.
 */
package com.jw.sdk.huawei;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.jiuwan.sdk.config.Configurationer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

public class Utils {

    /**
     * File name and key shared by isDelivered and setDelivered; changing either makes tokens
     * recorded earlier invisible.
     */
    private static final String DATA_NAME = "database";

    private static final String PURCHASETOKEN_KEY = "purchasetokenSet";

    /**
     * 判断网络是否可用
     */
    public static boolean isNetWork(final Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network the method returns false rather than throwing.
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /**
     * 消息是否已处理完毕
     */
    public static boolean isDelivered(final Context context, final String purchaseToken) {
        Set<String> set = context.getSharedPreferences(
                DATA_NAME, Context.MODE_PRIVATE).getStringSet(PURCHASETOKEN_KEY, null);
        // A missing set, as before the first setDelivered, means the token is treated as not yet
        // delivered.
        if (set == null) {
            return false;
        }
        return set.contains(purchaseToken);
    }

    /**
     * 记录消息已处理完毕
     */
    public static void setDelivered(final Context context, final String purchaseToken) {
        SharedPreferences preferences = context.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
        // The stored set is copied before adding to it, because the set returned by getStringSet
        // must not be changed in place. Adding a token that is already present leaves the set
        // unchanged, and apply writes the result asynchronously.
        Set<String> set = new HashSet<String>(preferences.getStringSet(PURCHASETOKEN_KEY, new HashSet<String>()));
        set.add(purchaseToken);
        preferences.edit().putStringSet(PURCHASETOKEN_KEY, set).apply();
    }

    public static void sendMsg(final String inAppPurchaseData) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The target URL comes from the channel configuration key "url"; a malformed
                    // value is caught and only printed.
                    URL url = new URL(Configurationer.getChannelConf().getValue("url").toString());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.connect();

                    // The body has the form "notrfyParams=" followed by the raw purchase data,
                    // appended as is.
                    StringBuffer params = new StringBuffer();
                    params.append("notrfyParams=");
                    params.append(inAppPurchaseData);

                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
                    writer.write(params.toString());
                    writer.close();

                    // Reading the response code completes the request. Only a 200 response has its
                    // body read and logged; any other code is logged as a number alone.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == 200) {
                        InputStream inputStream = conn.getInputStream();
                        String result = convertStreamToString(inputStream);
                        Log.d("sdkiiiii", "result=============" + result);
                    } else {
                        Log.d("sdkiiiii", "result=============  failed = "
                                + responseCode);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads the stream line by line and appends "\n" after each line, so input "a\nb" returns
     * "a\nb\n". A read error is printed and the text read so far is returned; the stream is closed
     * in finally.
     */
    public static String convertStreamToString(InputStream inputStream) {
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }
}
