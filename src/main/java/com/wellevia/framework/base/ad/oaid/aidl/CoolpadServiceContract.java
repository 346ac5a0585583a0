package com.wellevia.framework.base.ad.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the id service com.coolpad.deviceidsupport.IDeviceIdManager.
 */
public interface CoolpadServiceContract {

    String getOaid(String packageName) throws RemoteException;

    final class CoolpadServiceStub {
        private CoolpadServiceStub() {
        }

        public static CoolpadServiceContract asInterface(final IBinder remote) {
            if (remote == null) {
                return null;
            }
            return new CoolpadServiceContract() {
                @Override
                public String getOaid(String packageName) throws RemoteException {
                    return BinderCalls.callString(remote, "com.coolpad.deviceidsupport.IDeviceIdManager", 2, packageName);
                }
            };
        }
    }
}
