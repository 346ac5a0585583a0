/*
 * Reads the advertising id without binding: fetchId looks up a declared obtainOaid method on the
 * keyguard system service by reflection, invokes it, and passes its string form to onSuccess,
 * letting any reflection failure propagate.
 */
package com.wellevia.framework.base.ad.oaid;

import android.app.KeyguardManager;
import android.content.Context;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;

import java.lang.reflect.Method;

/**
 * Coosea平台OAID
 */
public class CooseaOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Coosea";
    }

    @Override
    public void fetchId() throws Exception {
        KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        Method getIdMethod = manager
                .getClass()
                .getDeclaredMethod("obtainOaid");
        String oaid = getIdMethod.invoke(manager).toString();
        onSuccess(oaid);
    }
}
