/*
 * Obtains the advertising id by binding an explicit vendor service class through
 * ServiceBinder.connect. After connection the binder is wrapped as LenovoServiceContract, and
 * deliverOaid forwards its getOaid result to onSuccess. A bind error goes to onError through
 * deliverError. fetchId only starts the bind; the id is reported later from the callback.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.Intent;
import android.os.IBinder;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.ServiceBinder;
import com.wellevia.framework.base.ad.oaid.aidl.LenovoServiceContract;

/**
 * 联想平台OAID
 */
public class LenovoOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Lenovo";
    }

    @Override
    public void fetchId() throws Exception {
        Intent intent = new Intent();
        // setClassName names both the package and the class, making the intent explicit so that
        // only that service is bound.
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        //连接服务
        ServiceBinder.connect(context, intent,
                new ServiceBinder.ServiceCallback() {
                    @Override
                    public void onError(String msg) {
                        deliverError(LenovoOaidProvider.this, msg);
                    }

                    @Override
                    public void onConnected(IBinder iBinder) throws Exception {
                        LenovoServiceContract service = LenovoServiceContract.LenovoServiceStub.asInterface(iBinder);
                        String oaid = service.getOaid();
                        deliverOaid(LenovoOaidProvider.this, oaid);
                    }
                });
    }

    /**
     * 投递oaid
     */
    public static void deliverOaid(LenovoOaidProvider lenovoOaidProvider, String oaid) {
        lenovoOaidProvider.onSuccess(oaid);
    }

    /**
     * 投递错误信息
     */
    public static void deliverError(LenovoOaidProvider lenovoOaidProvider, String msg) {
        lenovoOaidProvider.onError(msg);
    }

}
