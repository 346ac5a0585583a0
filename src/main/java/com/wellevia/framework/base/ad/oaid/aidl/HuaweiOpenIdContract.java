package com.wellevia.framework.base.ad.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the id service com.uodis.opendevice.aidl.OpenDeviceIdentifierService.
 */
public interface HuaweiOpenIdContract {

    String getOaid() throws RemoteException;

    boolean isOaidTrackLimited() throws RemoteException;

    final class HuaweiOpenIdStub {
        private HuaweiOpenIdStub() {
        }

        public static HuaweiOpenIdContract asInterface(final IBinder remote) {
            if (remote == null) {
                return null;
            }
            return new HuaweiOpenIdContract() {
                @Override
                public String getOaid() throws RemoteException {
                    return BinderCalls.callString(remote, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 1);
                }

                @Override
                public boolean isOaidTrackLimited() throws RemoteException {
                    return BinderCalls.callBoolean(remote, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 2);
                }
            };
        }
    }
}
