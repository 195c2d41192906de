/*
 * Checks SignUtils.addSignatrueRSA. The signed JSON must get sign_type "RSA", and its Base64 sign
 * must verify with MD5withRSA against the public key. The signed text is the key=value pairs
 * sorted by key and joined with "&", with the empty value dropped and sign_type included.
 */
package com.talbetia.mfyx.yunyou.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {

    @Test
    public void signsSortedNonEmptyPairsWithMd5Rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The private key is passed as Base64 of its standard encoded form (PKCS#8 for RSA).
        String privateKey = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());

        JSONObject json = new JSONObject().put("money_order", "6.00").put("Busi_partner", "101001").put("empty", "");
        JSONObject signed = SignUtils.addSignatrueRSA(json, privateKey);

        assertEquals("RSA", signed.getString("sign_type"));
        Signature verifier = Signature.getInstance("MD5withRSA");
        verifier.initVerify(keys.getPublic());
        // "Busi_partner" sorts first because uppercase letters come before lowercase in plain
        // string order. "empty" is absent because its value is empty.
        verifier.update("Busi_partner=101001&money_order=6.00&sign_type=RSA".getBytes("UTF-8"));
        assertTrue(verifier.verify(Base64.getDecoder().decode(signed.getString("sign"))));
    }
}
