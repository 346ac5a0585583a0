package com.wellevia.framework.base.ad.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the id service com.asus.msa.SupplementaryDID.IDidAidlInterface.
 */
public interface AusaServiceContract {

    String getOaid() throws RemoteException;

    final class AusaServiceStub {
        private AusaServiceStub() {
        }

        public static AusaServiceContract asInterface(final IBinder remote) {
            if (remote == null) {
                return null;
            }
            return new AusaServiceContract() {
                @Override
                public String getOaid() throws RemoteException {
                    return BinderCalls.callString(remote, "com.asus.msa.SupplementaryDID.IDidAidlInterface", 3);
                }
            };
        }
    }
}
