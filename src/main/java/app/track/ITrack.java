/*
 * Binder interface with one remote call carrying four strings. TrackStub decodes incoming
 * transactions on the service side and passes them to track, while TrackProxy writes the same call
 * into a parcel on the client side. Both sides must handle the interface token and then the four
 * strings in the same order under code 1.
 */
package app.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITrack extends IInterface {
   void track(String first, String second, String third, String fourth) throws RemoteException;

   public abstract class TrackStub extends Binder implements ITrack {
      public static final String DESCRIPTOR = "com.miui.analytics.ITrack";
      public static final int TRANSACTION_track = 1;

      public TrackStub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * Returns the in-process object when it implements ITrack, so calls skip parceling;
       * otherwise it wraps the binder in a proxy, and a null binder gives null.
       */
      public static ITrack asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null) {
               if (localInterface instanceof ITrack) {
                  return (ITrack)localInterface;
               }
            }

            return new ITrack.TrackStub.TrackProxy(binder);
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Code 1 is the track call; an interface query is answered with DESCRIPTOR, and any other
         // code goes to Binder's default handling.
         if (code != 1) {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
               return super.onTransact(code, data, reply, flags);
            } else {
               reply.writeString(DESCRIPTOR);
               return true;
            }
         } else {
            // Throws before any string is read if the caller's token differs.
            data.enforceInterface(DESCRIPTOR);
            this.track(data.readString(), data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            return true;
         }
      }

      public static final class TrackProxy implements ITrack {
         public IBinder remote;

         public TrackProxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final void track(String first, String second, String third, String fourth) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(TrackStub.DESCRIPTOR);
               data.writeString(first);
               data.writeString(second);
               data.writeString(third);
               data.writeString(fourth);
               // Flags 0 makes this a blocking call; readException rethrows any exception the
               // service wrote.
               this.remote.transact(1, data, reply, 0);
               reply.readException();
            } finally {
               // Both parcels return to the pool even when transact throws.
               reply.recycle();
               data.recycle();
            }

         }
      }
   }
}
