/*
 * Fetches the advertising id from an id service in two steps: it first starts one service of the
 * provider package, then binds a second service in the same package through ServiceBinder.connect.
 * Both intents carry this app's package name as an extra. Once connected, the binder is wrapped as
 * MiitServiceContract and the result of getOAID reaches onSuccess through deliverOaid. Bind errors
 * go to onError through deliverError.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.ServiceBinder;
import com.wellevia.framework.base.ad.oaid.aidl.MiitServiceContract;

/**
 * MSA 联盟平台OAID
 */
public class MiitServiceOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "MiitService";
    }

    @Override
    public void fetchId() throws Exception {
        Intent serviceIntent = new Intent("com.bun.msa.action.start.service");
        serviceIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
        serviceIntent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
        // startForegroundService exists only from Android O, where an app in the background may
        // not call startService; older versions use plain startService.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(serviceIntent);
        } else {
            context.startForegroundService(serviceIntent);
        }

        // The bind is attempted right after the start call, without waiting for the started
        // service.
        Intent intent = new Intent("com.bun.msa.action.bindto.service");
        intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
        intent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
        //连接服务
        ServiceBinder.connect(context, intent, new ServiceBinder.ServiceCallback() {
            @Override
            public void onError(String msg) {
                deliverError(MiitServiceOaidProvider.this, msg);
            }

            @Override
            public void onConnected(IBinder iBinder) throws Exception {
                MiitServiceContract serviceStub = MiitServiceContract.MiitServiceStub.asInterface(iBinder);
                String oaid = serviceStub.getOAID();
                deliverOaid(MiitServiceOaidProvider.this, oaid);
            }
        });
    }

    /**
     * 投递oaid
     */
    public static void deliverOaid(MiitServiceOaidProvider miitOaidProvider, String oaid) {
        miitOaidProvider.onSuccess(oaid);
    }

    /**
     * 投递错误信息
     */
    public static void deliverError(MiitServiceOaidProvider miitOaidProvider, String msg) {
        miitOaidProvider.onError(msg);
    }
}
