/*
 * Defines a one-method Binder callback that carries two boolean flags between processes. A caller
 * wraps an IBinder with Stub.asInterface, which returns the local object when it lives in the same
 * process and a Proxy2 otherwise. Proxy2.onResult writes the interface token and both flags as
 * ints into a Parcel and sends them. On the receiving side, Stub.onTransact checks the token,
 * reads the two ints back in the same order and calls the implementer's onResult. DefaultImpl
 * ignores calls and has no binder.
 */
package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface UnusedAppRestrictionsCallback extends IInterface {

    // Every call's parcel carries this descriptor and the receiver checks it, so both processes
    // must agree on it exactly; the replace turns each '$' into '.'.
    static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');

    void onResult(boolean isPermissionRevokedByPolicy, boolean isPermissionLevelChanged) throws RemoteException;

    public static class DefaultImpl implements UnusedAppRestrictionsCallback {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onResult(boolean isPermissionRevokedByPolicy, boolean isPermissionLevelChanged) throws RemoteException {
        }
    }

    // Subclasses supply onResult; the constructor registers this object under DESCRIPTOR so
    // queryLocalInterface can find it within the same process.
    public abstract static class Stub extends Binder implements UnusedAppRestrictionsCallback {
        public static final int TRANSACTION_onResult = 1;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When queryLocalInterface finds a matching in-process
         * implementation, it returns that object with no marshalling. Otherwise it returns a
         * Proxy2 that sends each call through transact.
         */
        public static UnusedAppRestrictionsCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UnusedAppRestrictionsCallback)) {
                return new Proxy2(iBinder);
            }
            return (UnusedAppRestrictionsCallback) queryLocalInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user call codes carry the token, and system codes such as INTERFACE_TRANSACTION
            // are exempt; enforceInterface throws SecurityException when the token differs.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code != TRANSACTION_onResult) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Arguments are read in the order Proxy2 wrote them, and any nonzero int counts as
                // true, so 1, 0 becomes onResult(true, false); nothing is written to reply.
                onResult(data.readInt() != 0, data.readInt() != 0);
                return true;
            }
        }

        public static class Proxy2 implements UnusedAppRestrictionsCallback {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return UnusedAppRestrictionsCallback.DESCRIPTOR;
            }

            @Override
            public void onResult(boolean isPermissionRevokedByPolicy, boolean isPermissionLevelChanged) throws RemoteException {
                // The Parcel comes from a pool, so the finally block returns it with recycle even
                // when transact throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UnusedAppRestrictionsCallback.DESCRIPTOR);
                    data.writeInt(isPermissionRevokedByPolicy ? 1 : 0);
                    data.writeInt(isPermissionLevelChanged ? 1 : 0);
                    // FLAG_ONEWAY makes the call one-way with no reply parcel, so the caller does
                    // not wait for onResult to run.
                    this.remote.transact(TRANSACTION_onResult, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
