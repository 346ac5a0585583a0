package com.wellevia.framework.base.ad.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the id service com.heytap.openid.IOpenID.
 */
public interface OppoIdContract {

    String getOuid(String packageName, String signature, String type) throws RemoteException;

    final class OppoIdStub {
        private OppoIdStub() {
        }

        public static OppoIdContract asInterface(final IBinder remote) {
            if (remote == null) {
                return null;
            }
            return new OppoIdContract() {
                @Override
                public String getOuid(String packageName, String signature, String type) throws RemoteException {
                    return BinderCalls.callString(remote, "com.heytap.openid.IOpenID", 1, packageName, signature, type);
                }
            };
        }
    }
}
