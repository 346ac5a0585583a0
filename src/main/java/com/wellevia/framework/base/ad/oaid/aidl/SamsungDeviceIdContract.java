package com.wellevia.framework.base.ad.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the id service com.samsung.android.deviceidservice.IDeviceIdService.
 */
public interface SamsungDeviceIdContract {

    String getOaid() throws RemoteException;

    final class SamsungDeviceIdStub {
        private SamsungDeviceIdStub() {
        }

        public static SamsungDeviceIdContract asInterface(final IBinder remote) {
            if (remote == null) {
                return null;
            }
            return new SamsungDeviceIdContract() {
                @Override
                public String getOaid() throws RemoteException {
                    return BinderCalls.callString(remote, "com.samsung.android.deviceidservice.IDeviceIdService", 1);
                }
            };
        }
    }
}
