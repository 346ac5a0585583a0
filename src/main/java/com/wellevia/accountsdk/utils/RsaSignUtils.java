package com.wellevia.accountsdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

/**
 * RSA for the account requests: the password is encrypted with the server's public key, and the
 * parameters are signed with the given private key.
 */
public class RsaSignUtils {

    /**
     * Base64 of the RSA/PKCS1 encryption of data with the Base64 X.509 public key, or null on
     * failure.
     */
    public static String encryptWithPublicKey(String data, String publicKey) {
        if (data == null || TextUtils.isEmpty(publicKey)) {
            return null;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.logError("encryptWithPublicKey: " + e);
            return null;
        }
    }

    /**
     * SHA256withRSA over the parameters sorted by key as k1=v1&k2=v2, Base64. Without a private
     * key no signature is made and null is returned.
     */
    public static String signParams(String privateKey, Map<String, String> params) {
        if (TextUtils.isEmpty(privateKey) || params == null) {
            return null;
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.logError("signParams: " + e);
            return null;
        }
    }
}
