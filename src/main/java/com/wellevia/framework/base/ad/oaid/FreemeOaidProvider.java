/*
 * Gets the advertising id from a vendor service through ServiceBinder.connect. On connection the
 * binder is wrapped as FreemeServiceContract and the result of getOaid is handed to onSuccess
 * through deliverOaid. A bind error reaches onError through deliverError.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.Intent;
import android.os.IBinder;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.ServiceBinder;
import com.wellevia.framework.base.ad.oaid.aidl.FreemeServiceContract;

/**
 * Freeme平台OAID
 */
public class FreemeOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Freeme";
    }

    @Override
    public void fetchId() throws Exception {
        // Only the action and the package are set, not a component, so the system resolves which
        // service in that package answers the action.
        Intent intent = new Intent("android.service.action.msa");
        intent.setPackage("com.android.creator");
        //连接服务
        ServiceBinder.connect(context, intent, new ServiceBinder.ServiceCallback() {
            @Override
            public void onError(String msg) {
                deliverError(FreemeOaidProvider.this, msg);
            }

            @Override
            public void onConnected(IBinder iBinder) throws Exception {
                FreemeServiceContract serviceStub = FreemeServiceContract.FreemeServiceStub.asInterface(iBinder);
                String oaid = serviceStub.getOaid();
                deliverOaid(FreemeOaidProvider.this, oaid);
            }
        });
    }

    /**
     * 投递oaid
     */
    public static void deliverOaid(FreemeOaidProvider freemeOaidProvider, String oaid) {
        freemeOaidProvider.onSuccess(oaid);
    }

    /**
     * 投递错误信息
     */
    public static void deliverError(FreemeOaidProvider freemeOaidProvider, String msg) {
        freemeOaidProvider.onError(msg);
    }
}
