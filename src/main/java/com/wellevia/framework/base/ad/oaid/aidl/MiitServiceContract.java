package com.wellevia.framework.base.ad.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the id service com.bun.lib.MsaIdInterface.
 */
public interface MiitServiceContract {

    String getOAID() throws RemoteException;

    final class MiitServiceStub {
        private MiitServiceStub() {
        }

        public static MiitServiceContract asInterface(final IBinder remote) {
            if (remote == null) {
                return null;
            }
            return new MiitServiceContract() {
                @Override
                public String getOAID() throws RemoteException {
                    return BinderCalls.callString(remote, "com.bun.lib.MsaIdInterface", 3);
                }
            };
        }
    }
}
