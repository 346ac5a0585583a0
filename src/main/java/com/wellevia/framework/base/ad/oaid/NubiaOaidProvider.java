/*
 * Reads the advertising id by calling the getOAID method on a vendor content provider and passing
 * the id string from the returned bundle to onSuccess.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.ContentProviderClient;
import android.net.Uri;
import android.os.Bundle;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;

/**
 * nubia平台OAID
 */
public class NubiaOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Nubia";
    }

    @Override
    public void fetchId() throws Exception {
        Uri uri = Uri.parse("content://cn.nubia.identity/identity");
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
        Bundle queryBundle;
        try {
            queryBundle = client.call("getOAID", null, null);
        } finally {
            if (client != null) {
                client.release();
            }
        }
        // A missing id key yields an empty string, which is still passed to onSuccess as the id.
        String oaid = queryBundle.getString("id", "");
        onSuccess(oaid);
    }
}
