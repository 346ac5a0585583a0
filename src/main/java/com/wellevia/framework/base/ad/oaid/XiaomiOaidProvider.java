/*
 * Loads a system id class by name through reflection, creates an instance and passes the string
 * returned by its getOAID, called with the context, to onSuccess.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.Context;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;

/**
 * 小米平台OAID
 */
public class XiaomiOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Xiaomi";
    }

    @Override
    public void fetchId() throws Exception {
        Class<?> cls = Class.forName("com.android.id.impl.IdProviderImpl");
        onSuccess((String) cls.getMethod("getOAID", Context.class).
                invoke(cls.newInstance(), context));
    }
}
