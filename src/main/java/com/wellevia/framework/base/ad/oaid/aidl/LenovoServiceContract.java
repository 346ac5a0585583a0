package com.wellevia.framework.base.ad.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the id service com.zui.deviceidservice.IDeviceidInterface.
 */
public interface LenovoServiceContract {

    String getOaid() throws RemoteException;

    final class LenovoServiceStub {
        private LenovoServiceStub() {
        }

        public static LenovoServiceContract asInterface(final IBinder remote) {
            if (remote == null) {
                return null;
            }
            return new LenovoServiceContract() {
                @Override
                public String getOaid() throws RemoteException {
                    return BinderCalls.callString(remote, "com.zui.deviceidservice.IDeviceidInterface", 1);
                }
            };
        }
    }
}
