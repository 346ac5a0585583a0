/*
 * Declares a Binder interface for reading the OAID and its availability, with a client proxy that
 * marshals each call over a remote IBinder. Each proxy method obtains request and reply Parcels,
 * writes the interface token, makes a blocking transact call, checks the reply for a remote
 * exception and reads the result. Any failure is swallowed, yielding false or null, and both
 * Parcels are recycled afterwards.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenDeviceIdentifierService extends IInterface {
    String getOaid();
    boolean isOaidAvailable();

    public static final class OpenDeviceIdentifierServiceProxy implements OpenDeviceIdentifierService {
        private IBinder remote;
        public OpenDeviceIdentifierServiceProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override
        public final boolean isOaidAvailable() {
            boolean available = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                // Flag 0 makes this a synchronous call that waits for the reply.
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                if (reply.readInt() == 0) available = true;
            } catch (Throwable e) {
            }
            data.recycle();
            reply.recycle();
            return available;
        }

        @Override
        public final String getOaid() {
            // Stays null if the transaction or the reading of the reply throws.
            String oaid = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                oaid = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            data.recycle();
            reply.recycle();
            return oaid;
        }
    }
}
