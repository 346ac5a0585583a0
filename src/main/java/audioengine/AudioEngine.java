/*
 * Defines a Binder IPC interface with three calls and the usual Stub and Proxy pair.
 * Stub.asInterface returns the local implementation when the binder lives in this process and
 * otherwise wraps it in a Proxy. Each Proxy method writes the interface token and its arguments
 * into a Parcel, calls transact with the matching code and unpacks the reply. Stub.onTransact does
 * the reverse on the receiving side: it checks the token, calls the abstract method and writes the
 * result. Both sides must agree on DESCRIPTOR, the transaction codes and the order of values in
 * each Parcel.
 */
package audioengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract interface AudioEngine extends IInterface {
    public abstract boolean hasFeature(int featureId) throws RemoteException;
    public abstract List listSessions() throws RemoteException;
    public abstract void setParameter(String key, String value) throws RemoteException;

    public static abstract class Stub extends Binder implements AudioEngine {
        /**
         * Interface token written first into every request and checked by enforceInterface on
         * receipt; it is also the key for queryLocalInterface, so both sides must use exactly this
         * string.
         */
        private static final String DESCRIPTOR = "com.huawei.multimedia.audioengine.IHwAudioEngine";

        /**
         * Returns null for a null binder, so callers must check the result before use.
         */
        public static AudioEngine asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A same-process binder yields the implementation directly, so no Parcel marshalling
            // happens.
            if (iInterface != null && iInterface instanceof AudioEngine) {
                return (AudioEngine) iInterface;
            } else {
                return new Stub.Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the platform's descriptor query and is answered without
                // enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_listSessions: {
                    data.enforceInterface(DESCRIPTOR);
                    List list = listSessions();
                    reply.writeNoException();
                    reply.writeList(list);
                    return true;
                }
                case TRANSACTION_hasFeature: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = hasFeature(data.readInt());
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false, which Proxy.hasFeature
                    // turns back by treating any nonzero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setParameter: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads key and then value, the same order Proxy.setParameter writes them.
                    setParameter(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements AudioEngine {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean hasFeature(int featureId) throws RemoteException {
                boolean isValid = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(featureId);
                    this.remote.transact(TRANSACTION_hasFeature, data, reply, 0);
                    // Rethrows an exception the receiving side wrote in place of writeNoException,
                    // before any result is read.
                    reply.readException();
                    return reply.readInt() != 0 ? true : isValid;
                } finally {
                    // Both parcels go back to the pool whether transact succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List listSessions() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_listSessions, data, reply, 0);
                    reply.readException();
                    // List elements are unparcelled with this class's class loader.
                    return reply.readArrayList(Stub.Proxy.class.getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setParameter(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    this.remote.transact(TRANSACTION_setParameter, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and are shared by Proxy and onTransact; a
         * peer that numbers them differently would run the wrong method.
         */
        private static final int TRANSACTION_listSessions = FIRST_CALL_TRANSACTION + 0;
        private static final int TRANSACTION_hasFeature = FIRST_CALL_TRANSACTION + 1;
        private static final int TRANSACTION_setParameter = FIRST_CALL_TRANSACTION + 2;
    }
}
