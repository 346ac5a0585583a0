/*
 * Holds two key strings, pubKey and rsaKey, as plain properties with no parsing or checks on their
 * content.
 */
package com.wellevia.accountsdk.network.httpbeans.pubkey;

/**
 * 功能：公钥相关实体
 */
public class PubKey {
    private String pubKey;
    private String rsaKey;

    public String getPubKey() {
        return pubKey;
    }

    public String getRsaKey() {
        return rsaKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public void setRsaKey(String rsaKey) {
        this.rsaKey = rsaKey;
    }
}
