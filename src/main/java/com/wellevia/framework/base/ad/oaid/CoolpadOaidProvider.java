/*
 * Obtains the advertising id by binding to a vendor device-id service through
 * ServiceBinder.connect with an explicit component intent. On connection the binder becomes a
 * CoolpadServiceContract, whose getOaid takes the caller's package name read from the shared
 * context via getContext. The result goes to onSuccess through deliverOaid, and a bind failure
 * reaches onError through deliverError.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.ServiceBinder;
import com.wellevia.framework.base.ad.oaid.aidl.CoolpadServiceContract;

/**
 * 酷派平台OAID
 */
public class CoolpadOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Coolpad";
    }

    @Override
    public void fetchId() throws Exception {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService"));
        //连接服务
        ServiceBinder.connect(context, intent, new ServiceBinder.ServiceCallback() {
            @Override
            public void onError(String msg) {
                deliverError(CoolpadOaidProvider.this, msg);
            }

            @Override
            public void onConnected(IBinder iBinder) throws Exception {
                CoolpadServiceContract serviceStub = CoolpadServiceContract.CoolpadServiceStub.asInterface(iBinder);
                // The service is queried with this app's own package name; the context comes from
                // the provider instance, not from the callback.
                String oaid = serviceStub.getOaid(getContext(CoolpadOaidProvider.this).getPackageName());
                deliverOaid(CoolpadOaidProvider.this, oaid);
            }
        });
    }

    /**
     * 投递oaid
     */
    public static void deliverOaid(CoolpadOaidProvider coolpadOaidProvider, String oaid) {
        coolpadOaidProvider.onSuccess(oaid);
    }

    /**
     * 投递错误信息
     */
    public static void deliverError(CoolpadOaidProvider coolpadOaidProvider, String msg) {
        coolpadOaidProvider.onError(msg);
    }

    /**
     * Exposes the inherited context to static code such as the connection callback.
     */
    public static Context getContext(CoolpadOaidProvider coolpadOaidProvider) {
        return coolpadOaidProvider.context;
    }
}
