/*
 * Defines a second Binder IPC interface, with five calls, built on the same Stub and Proxy pattern
 * as AudioEngine but under its own descriptor. Proxy methods write the interface token and their
 * arguments into a Parcel, call transact and read back an exception marker and then any result.
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the abstract
 * method and writes the reply. Booleans cross the boundary as ints, and the two sides only work
 * together if they agree on the descriptor, the codes and the Parcel field order.
 */
package audioengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface KaraokeFeature extends IInterface {
    public abstract int configure(boolean enable) throws RemoteException;
    public abstract int getParameter(String key, int defaultValue) throws RemoteException;
    public abstract int getState() throws RemoteException;
    public abstract boolean isActive() throws RemoteException;
    public abstract void setLabel(String label) throws RemoteException;

    public static abstract class Stub extends Binder implements KaraokeFeature {
        /**
         * Interface token for this interface, distinct from AudioEngine's, so a binder for one is
         * never taken as the other by queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature";

        /**
         * The numbering does not follow declaration order: isActive is FIRST_CALL_TRANSACTION + 0,
         * configure +1, getState +2, getParameter +3 and setLabel +4.
         */
        static final int TRANSACTION_configure = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getParameter = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getState = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isActive = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setLabel = FIRST_CALL_TRANSACTION + 4;

        public static KaraokeFeature asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // A null local interface, or one of another type, means the binder is in another
            // process, so it gets wrapped in a Proxy.
            if (iInterface == null || !(iInterface instanceof KaraokeFeature)) {
                return new Proxy(obj);
            } else {
                return (KaraokeFeature) iInterface;
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Local flag that starts false on each call; only the isActive and configure cases set
            // it, and every case returns, so no value carries from one case to another.
            boolean state = false;

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isActive: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean featureActive = isActive();
                    reply.writeNoException();
                    if (featureActive) {
                        state = true;
                    }
                    // Written as 1 or 0, which Proxy.isActive reads back as true for any nonzero
                    // value.
                    reply.writeInt(state ? 1 : 0);
                    return true;
                }
                case TRANSACTION_configure: {
                    data.enforceInterface(DESCRIPTOR);
                    // configure's flag arrives as an int, so any nonzero value becomes true; for
                    // example the 1 written by Proxy.configure(true) leads to configure(true).
                    if (data.readInt() != 0) {
                        state = true;
                    }
                    int ret = configure(state);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_getState: {
                    data.enforceInterface(DESCRIPTOR);
                    int ret = getState();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_getParameter: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the key string before the default int, matching the write order in
                    // Proxy.getParameter; swapping them would misread both values.
                    int ret = getParameter(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_setLabel: {
                    data.enforceInterface(DESCRIPTOR);
                    setLabel(data.readString());
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements KaraokeFeature {
            /**
             * Binder that every call is forwarded to; asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final boolean isActive() throws RemoteException {
                boolean isValid = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_isActive, data, reply, 0);
                    reply.readException();
                    // A reply of 0 yields isValid, which is false, and any nonzero reply yields
                    // true.
                    return reply.readInt() != 0 ? true : isValid;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            public final int configure(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the flag as 1 or 0 for onTransact to decode.
                    data.writeInt(enable ? 1 : 0);
                    this.remote.transact(TRANSACTION_configure, data, reply, 0);
                    reply.readException();
                    // Returns the int the receiving side's configure produced, unchanged.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_getState, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final int getParameter(String key, int defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    // defaultValue is sent across with the key; the proxy itself never falls back
                    // to it and returns only what the reply holds.
                    data.writeInt(defaultValue);
                    this.remote.transact(TRANSACTION_getParameter, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final void setLabel(String label) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(label);
                    this.remote.transact(TRANSACTION_setLabel, data, reply, 0);
                    // setLabel gets no result back, so the reply is read only for an exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
