/*
 * Signs a JSON object in place. Each key's string value plus sign_type=RSA is sorted by key and
 * joined as key=value pairs with &. The joined text is signed through RSAUtil, and the signature
 * and sign_type are then written back into the same object.
 */
package com.talbetia.mfyx.yunyou.utils;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {
    private static final String TAG = "SignUtils";

    /**
     * RSA加密标示
     */
    private static final String SIGN_TYPE_RSA = "RSA";
    private static final String PARAM_AND = "&";
    private static final String PARAM_EQUAL = "=";

	/*
	 * @meth:计算签名签名报文 *
	 * @param:JSONObject data,密钥
	 * *
	 * @return: 字符串类型 签名后的字符串
	 *
	 */
    public static JSONObject addSignatrueRSA(JSONObject json, String key) {
        if (null == json) {
            return null;
        }
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

        String name = null;
        String value = null;
        // Values go through optString, so numbers and booleans are signed in their string form.
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            name = it.next();
            value = json.optString(name, "");
            nameValuePairs.add(new Pair<String, String>(name, value));
        }

        // Added before sorting so it is part of the signed text. If json already holds sign_type,
        // that key appears twice.
        nameValuePairs.add(new Pair<String, String>("sign_type", SIGN_TYPE_RSA));

        // Case-insensitive order: the keys amount, Name and sign_type give
        // amount=5&Name=x&sign_type=RSA.
        Collections.sort(nameValuePairs, new Comparator<Pair<String, String>>() {
            public int compare(Pair<String, String> aModel, Pair<String, String> aModel1) {
                return aModel.first.compareToIgnoreCase(aModel1.first);
            }
        });

        StringBuffer buffer = new StringBuffer();
        int count = nameValuePairs.size();
        for (int i = 0; i < count; i++) {
            Pair<String, String> p = nameValuePairs.get(i);
            // Empty values are left out of the signed text but stay in the returned JSON.
            if (TextUtils.isEmpty(p.second)) {
                continue;
            }
            buffer.append(p.first).append(PARAM_EQUAL).append(p.second).append(PARAM_AND);
        }
        // Drops the trailing &. The buffer is never empty here, because sign_type=RSA is always
        // appended.
        buffer.deleteCharAt(buffer.length() - 1);
        try {
            String sign = "";
            try {
                sign = RSAUtil.sign(key, buffer.toString());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            // A null from RSAUtil makes the whole result null, and json is left unmodified.
            if (sign == null) {
                return null;
            }
            json.put("sign", sign);
            json.put("sign_type", SIGN_TYPE_RSA);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return json;
    }


}
