package com.wellevia.framework.base.ad.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the id service com.android.creator.IdsSupplier.
 */
public interface FreemeServiceContract {

    String getOaid() throws RemoteException;

    final class FreemeServiceStub {
        private FreemeServiceStub() {
        }

        public static FreemeServiceContract asInterface(final IBinder remote) {
            if (remote == null) {
                return null;
            }
            return new FreemeServiceContract() {
                @Override
                public String getOaid() throws RemoteException {
                    return BinderCalls.callString(remote, "com.android.creator.IdsSupplier", 3);
                }
            };
        }
    }
}
