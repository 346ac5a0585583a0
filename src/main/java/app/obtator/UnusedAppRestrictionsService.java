/*
 * Defines a one-method Binder interface that hands a callback binder to a service. A client wraps
 * the service's IBinder with Stub.asInterface and calls registerCallback. Proxy2 writes the
 * callback after the interface token and sends it one-way. The service's Stub.onTransact reads
 * that binder and wraps it with UnusedAppRestrictionsCallback.Stub.asInterface, so the service can
 * later call onResult back across processes. DefaultImpl ignores the call.
 */
package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface UnusedAppRestrictionsService extends IInterface {

    static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

    void registerCallback(UnusedAppRestrictionsCallback callback) throws RemoteException;

    public static class DefaultImpl implements UnusedAppRestrictionsService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void registerCallback(UnusedAppRestrictionsCallback callback) throws RemoteException {
        }
    }

    // Subclasses supply registerCallback; the constructor attaches this object under DESCRIPTOR so
    // in-process lookups return it directly.
    public abstract static class Stub extends Binder implements UnusedAppRestrictionsService {
        public static final int TRANSACTION_registerCallback = 1;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Follows the same rule as the callback's asInterface: null in gives null out, a local
         * implementation is returned as is, and anything else is wrapped in a Proxy2.
         */
        public static UnusedAppRestrictionsService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UnusedAppRestrictionsService)) {
                return new Proxy2(iBinder);
            }
            return (UnusedAppRestrictionsService) queryLocalInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code != TRANSACTION_registerCallback) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // readStrongBinder yields the callback's binder. If the client sent null,
                // asInterface returns null and registerCallback receives null.
                registerCallback(UnusedAppRestrictionsCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            }
        }

        public static class Proxy2 implements UnusedAppRestrictionsService {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return UnusedAppRestrictionsService.DESCRIPTOR;
            }

            @Override
            public void registerCallback(UnusedAppRestrictionsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UnusedAppRestrictionsService.DESCRIPTOR);
                    // writeStrongInterface sends the binder from callback.asBinder(), which is the
                    // Stub itself or a proxy's remote; a null callback, or DefaultImpl's null
                    // binder, arrives as null.
                    data.writeStrongInterface(callback);
                    // A one-way transaction returns without waiting, so an exception thrown inside
                    // the service's registerCallback never reaches this caller.
                    this.remote.transact(TRANSACTION_registerCallback, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The pooled Parcel is returned in finally so a failing transact does not leak
                    // it.
                    data.recycle();
                }
            }
        }
    }
}
