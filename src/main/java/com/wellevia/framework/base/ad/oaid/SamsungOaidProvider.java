/*
 * Obtains the advertising id by binding an explicit vendor device-id service class through
 * ServiceBinder.connect. The connection callback wraps the binder as SamsungDeviceIdContract,
 * reads getOaid and forwards the result to onSuccess via deliverOaid. A bind error goes to onError
 * via deliverError. fetchId returns nothing, and the outcome is reported only from those
 * callbacks.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.Intent;
import android.os.IBinder;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.ServiceBinder;
import com.wellevia.framework.base.ad.oaid.aidl.SamsungDeviceIdContract;

/**
 * 三星平台OAID
 */
public class SamsungOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Samsung";
    }

    @Override
    public void fetchId() throws Exception {
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        //连接服务
        ServiceBinder.connect(context, intent,
                new ServiceBinder.ServiceCallback() {
                    @Override
                    public void onError(String msg) {
                        deliverError(SamsungOaidProvider.this, msg);
                    }

                    @Override
                    public void onConnected(IBinder iBinder) throws Exception {
                        // asInterface turns the raw binder into the typed contract so that getOaid
                        // can be called as a method.
                        SamsungDeviceIdContract service = SamsungDeviceIdContract.SamsungDeviceIdStub.asInterface(iBinder);
                        String oaid = service.getOaid();
                        deliverOaid(SamsungOaidProvider.this, oaid);
                    }
                });
    }

    /**
     * 投递oaid
     */
    public static void deliverOaid(SamsungOaidProvider samsungOaidProvider, String oaid) {
        samsungOaidProvider.onSuccess(oaid);
    }

    /**
     * 投递错误信息
     */
    public static void deliverError(SamsungOaidProvider samsungOaidProvider, String msg) {
        samsungOaidProvider.onError(msg);
    }
}
