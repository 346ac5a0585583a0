/*
 * Defines a Binder callback interface for playback events, together with the code that carries
 * those calls between processes. A holder of an IBinder calls MusicPlayerListenerStub.asInterface,
 * which returns the local object when the binder lives in this process and otherwise wraps it in
 * MusicPlayerListenerProxy. Each proxy method writes the interface token and its arguments into a
 * Parcel, calls transact with that method's code and rethrows any exception the remote side
 * reports. The stub's onTransact reads the same values in the same order and dispatches to its
 * concrete subclass. ParcelUtils frames an optional Parcelable behind an int marker.
 */
package app.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.bratelor.dls.marble.bean.Music;

public interface MusicPlayerListener extends IInterface {
    /**
     * The proxy writes this token on every call and the stub checks it, but both repeat the string
     * literally rather than using this constant, so every copy must change together.
     */
    String DESCRIPTOR = "com.bratelor.dls.marble.IMusicPlayerListener";

    /**
     * The Music argument travels as a nullable Parcelable, so null is a valid value across the
     * binder.
     */
    void onMusicChange(Music music) throws RemoteException;

    void onPlayModeChange(int mode) throws RemoteException;

    void onPlayPercent(int percent, int secondaryPercent) throws RemoteException;

    void onPlayStateChange(int state, boolean flag) throws RemoteException;

    void onPreparePercent(int percent) throws RemoteException;

    void onPlayComplete() throws RemoteException;

    void onLoadMore() throws RemoteException;

    /** No-op implementation. */
    class MusicPlayerListenerDefault implements MusicPlayerListener {
        /**
         * Returns null, so this object has no binder to send; its callbacks can only be called
         * directly, and each one ignores its arguments.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onMusicChange(Music music) throws RemoteException {
        }

        @Override
        public void onPlayStateChange(int state, boolean flag) throws RemoteException {
        }

        @Override
        public void onPreparePercent(int percent) throws RemoteException {
        }

        @Override
        public void onPlayPercent(int percent, int secondaryPercent) throws RemoteException {
        }

        @Override
        public void onPlayModeChange(int mode) throws RemoteException {
        }

        @Override
        public void onLoadMore() throws RemoteException {
        }

        @Override
        public void onPlayComplete() throws RemoteException {
        }
    }

    /**
     * Encodes an optional Parcelable as an int marker, followed by the object's own fields only
     * when the marker is nonzero, so reader and writer must agree on this layout.
     */
    class ParcelUtils {
        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // A written null leaves just 0, which reads back as null without touching the creator;
            // a present value writes 1 and then its fields, and any nonzero marker makes the
            // creator read them.
            return (parcel.readInt() != 0) ? creator.createFromParcel(parcel) : null;
        }

        public static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }

        /**
         * Raw-typed wrappers over the nullable helpers: the stub reads through this one and casts
         * the result, and the proxy writes through the one below.
         */
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
            writeNullableParcelable(parcel, value, flags);
        }
    }

    /**
     * Receiving side: a concrete subclass supplies the callbacks, and Binder delivers each
     * incoming transaction to onTransact.
     */
    abstract class MusicPlayerListenerStub extends Binder implements MusicPlayerListener {
        /**
         * These codes must match both the numbers each proxy method passes to transact and the
         * case labels in onTransact; changing only one side sends calls to the wrong callback.
         */
        public static final int TRANSACTION_onLoadMore = 7;
        public static final int TRANSACTION_onMusicChange = 1;
        public static final int TRANSACTION_onPlayComplete = 5;
        public static final int TRANSACTION_onPlayModeChange = 6;
        public static final int TRANSACTION_onPlayPercent = 4;
        public static final int TRANSACTION_onPlayStateChange = 2;
        public static final int TRANSACTION_onPreparePercent = 3;

        /**
         * Registers this object under the descriptor, so queryLocalInterface in the same process
         * finds it and asInterface can skip the proxy.
         */
        public MusicPlayerListenerStub() {
            attachInterface(this, "com.bratelor.dls.marble.IMusicPlayerListener");
        }

        /**
         * A null binder gives null. A local match avoids parceling entirely; any other binder is
         * wrapped in a new proxy on every call.
         */
        public static MusicPlayerListener asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.bratelor.dls.marble.IMusicPlayerListener");
            return (iInterface != null && iInterface instanceof MusicPlayerListener) ? (MusicPlayerListener) iInterface : new MusicPlayerListenerProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For codes in this range the token written by the proxy is checked before any
            // argument is read, and enforceInterface throws if it differs.
            if (code >= 1 && code <= 16777215)
                data.enforceInterface("com.bratelor.dls.marble.IMusicPlayerListener");
            // 1598968902 is the interface descriptor transaction
            if (code != 1598968902) {
                // Only case 2 sets this flag.
                boolean flag = false;
                switch (code) {
                    // Unknown codes fall through to Binder's own onTransact, which returns its own
                    // result.
                    default:
                        return super.onTransact(code, data, reply, flags);
                    // Each case reads its arguments in exactly the order the matching proxy method
                    // wrote them, then writes the no-exception header that the proxy's
                    // readException consumes.
                    case 7:
                        onLoadMore();
                        reply.writeNoException();
                        return true;
                    case 6:
                        onPlayModeChange(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 5:
                        onPlayComplete();
                        reply.writeNoException();
                        return true;
                    case 4:
                        // Java evaluates arguments left to right, so the first int read becomes
                        // percent and the second secondaryPercent, matching the proxy's write
                        // order.
                        onPlayPercent(data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 3:
                        onPreparePercent(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 2:
                        int state = data.readInt();
                        // Any nonzero int counts as true; the proxy only ever writes 1 or 0.
                        if (data.readInt() != 0)
                            flag = true;
                        onPlayStateChange(state, flag);
                        reply.writeNoException();
                        return true;
                    // Code 1 breaks out of the switch instead of returning, so the statements
                    // after the switch handle onMusicChange.
                    case 1:
                        break;
                }
                // The marker int decides whether a Music is built from the parcel or null is
                // passed to the callback.
                onMusicChange((Music) MusicPlayerListener.ParcelUtils.readParcelable(data, Music.CREATOR));
                reply.writeNoException();
                return true;
            }
            // Descriptor query: the reply carries only the interface name, with no exception
            // header in front of it.
            reply.writeString("com.bratelor.dls.marble.IMusicPlayerListener");
            return true;
        }

        /**
         * Client side: each call goes to the remote binder with flags 0, which is a normal two-way
         * transaction, so the caller blocks until the remote callback has run.
         */
        public static class MusicPlayerListenerProxy implements MusicPlayerListener {
            /**
             * asBinder hands out whatever this public field holds at the time.
             */
            public IBinder remote;

            public MusicPlayerListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Returns the same string as DESCRIPTOR.
             */
            public String getInterfaceDescriptor() {
                return "com.bratelor.dls.marble.IMusicPlayerListener";
            }

            @Override
            public void onMusicChange(Music music) throws RemoteException {
                // Parcels come from Android's pool and are recycled in finally, so they go back
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because the stub's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken("com.bratelor.dls.marble.IMusicPlayerListener");
                    // A null music writes only the 0 marker, which the stub turns back into null.
                    MusicPlayerListener.ParcelUtils.writeParcelable(data, music, 0);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the remote side recorded in the reply header.
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bratelor.dls.marble.IMusicPlayerListener");
                    // No arguments here, so the parcel carries only the token.
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayModeChange(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bratelor.dls.marble.IMusicPlayerListener");
                    data.writeInt(mode);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayPercent(int percent, int secondaryPercent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bratelor.dls.marble.IMusicPlayerListener");
                    // The stub reads these two ints in this same order.
                    data.writeInt(percent);
                    data.writeInt(secondaryPercent);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayStateChange(int state, boolean flag) throws RemoteException {
                int i;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bratelor.dls.marble.IMusicPlayerListener");
                    data.writeInt(state);
                    // The boolean goes over as an int, 1 for true and 0 for false, and the stub
                    // treats any nonzero value as true.
                    if (flag) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    data.writeInt(i);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPreparePercent(int percent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bratelor.dls.marble.IMusicPlayerListener");
                    data.writeInt(percent);
                    // Code 3 reaches case 3, which reads this single int.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLoadMore() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bratelor.dls.marble.IMusicPlayerListener");
                    // Code 7 reaches case 7, which reads no arguments and calls onLoadMore.
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
