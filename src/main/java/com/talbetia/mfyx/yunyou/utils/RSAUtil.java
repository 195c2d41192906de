/*
 * Produces a Base64 RSA signature over a UTF-8 string from a Base64 PKCS#8 private key. SignUtils
 * calls it with its sorted parameter string.
 */
package com.talbetia.mfyx.yunyou.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RSAUtil {

    /**
     * 用私钥对信息生成数字签名
     *
     * @param privateKey 私钥(BASE64编码)
     * @param data       待签名数据(以utf-8编码)
     * @return Base64编码的签名值，失败时返回null
     */
    public static String sign(String privateKey, String data) {
        byte[] keyBytes;
        String signature = null;
        // Any failure is printed and leaves signature null, for example bad Base64, a key that is
        // not PKCS#8 RSA, or an unavailable algorithm. That null is the only failure signal
        // callers get.
        try {
            keyBytes = Base64.decode(privateKey, Base64.NO_WRAP);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);

            KeyFactory keyFactory;
            keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyFactory.generatePrivate(keySpec);
            Signature signet = Signature.getInstance("MD5withRSA");
            signet.initSign(priKey);
            signet.update(data.getBytes("UTF-8"));
            byte[] signed = signet.sign();
            signature = Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

}
