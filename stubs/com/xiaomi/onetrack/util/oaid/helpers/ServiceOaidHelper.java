// Stand-in for the Xiaomi OneTrack SDK utilities, which no registry serves: only the members this app calls.
package com.xiaomi.onetrack.util.oaid.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xiaomi.onetrack.util.oaid.aidl.OpenDeviceIdentifierService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Asks the vendor's open device identifier service for the OAID; empty when no such service answers. */
public class ServiceOaidHelper {
    public String getOaid(Context context) {
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid");
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return "";
            try {
                IBinder binder = binders.poll(2, TimeUnit.SECONDS);
                if (binder == null) return "";
                String oaid = new OpenDeviceIdentifierService.OpenDeviceIdentifierServiceProxy(binder).getOaid();
                return oaid == null ? "" : oaid;
            } finally {
                context.unbindService(connection);
            }
        } catch (Exception e) {
            return "";
        }
    }
}
