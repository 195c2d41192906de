/*
 * Reads an asset file into a UTF-8 string, and turns a JSON string into an object of a given class
 * with Gson.
 */
package com.talbetia.mfyx.yunyou.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class LocalJsonResolutionUtils {

    /**
     * 读取assets下的json文件
     */
    public static String getJson(String fileName, Context context) {
        try {
            InputStream is = context.getAssets().open(fileName);
            // The whole asset is read with one call into a buffer sized by available(). Any
            // IOException, such as a missing file, gives null.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json转对象
     */
    public static <T> T JsonToObject(String json, Class<T> type) {
        // A new Gson is built for each call. A null or empty json string gives null.
        return new Gson().fromJson(json, type);
    }
}
