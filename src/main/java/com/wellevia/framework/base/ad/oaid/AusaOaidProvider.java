/*
 * Reads the advertising id from a vendor service. fetchId first checks that the service package is
 * installed, then builds an explicit intent with the access action and hands it to
 * ServiceBinder.connect. Once connected, the binder is wrapped as AusaServiceContract and its
 * getOaid result goes through deliverOaid to onSuccess. A connection failure goes through
 * deliverError to onError. fetchId returns nothing itself, so callers learn the outcome only
 * through those two callbacks.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.ServiceBinder;
import com.wellevia.framework.base.ad.oaid.aidl.AusaServiceContract;

/**
 * ASUS OAID
 */
public class AusaOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Ausa";
    }

    @Override
    public void fetchId() throws Exception {
        // getPackageInfo throws when the package is absent, so fetchId fails with an exception
        // before any bind is attempted.
        context.getPackageManager().getPackageInfo("com.asus.msa.SupplementaryDID", 0);
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService");
        intent.setAction("com.asus.msa.action.ACCESS_DID");
        intent.setComponent(componentName);
        // 连接服务
        ServiceBinder.connect(context, intent, new ServiceBinder.ServiceCallback() {
            @Override
            public void onError(String msg) {
                deliverError(AusaOaidProvider.this, msg);
            }

            @Override
            public void onConnected(IBinder iBinder) throws RemoteException {
                AusaServiceContract serviceStub = AusaServiceContract.AusaServiceStub.asInterface(iBinder);
                String oaid = serviceStub.getOaid();
                deliverOaid(AusaOaidProvider.this, oaid);
            }
        });
    }


    /**
     * 投递oaid
     */
    public static void deliverOaid(AusaOaidProvider ausaOaidProvider, String oaid) {
        ausaOaidProvider.onSuccess(oaid);
    }

    /**
     * 投递错误信息
     */
    public static void deliverError(AusaOaidProvider ausaOaidProvider, String msg) {
        ausaOaidProvider.onError(msg);
    }
}
