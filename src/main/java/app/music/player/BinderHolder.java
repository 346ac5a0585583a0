/*
 * Holds at most one remote callback together with a death recipient linked to its binder, guarded
 * by one lock. linkCallback links the new binder before it unlinks the old one and swaps the slot,
 * so a failed link leaves the previous callback in place. When a remote process dies, binderDied
 * clears the slot only if that recipient is still the current one, so a late notice never drops a
 * newer callback.
 */
package app.music.player;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class BinderHolder<ICALLBACK extends IInterface> {


    /**
     * Guards callbackLink; the inner recipient locks it too.
     */
    public Object lock = new Object();
    public BinderDeathRecipient callbackLink;

    public void unlinkCallback() {

        synchronized (lock) {
            if (callbackLink != null) {
                if (callbackLink.callback != null) {
                    callbackLink.callback.asBinder().unlinkToDeath(callbackLink, 0);
                }

                //销毁
                callbackLink = null;
            }
        }
    }


    public ICALLBACK getCallback() {
        synchronized (lock) {
            ICALLBACK value = null;
            if (callbackLink != null) {
                value = callbackLink.callback;
            }
            return value;
        }
    }

    /**
     * The callback must be non-null because asBinder is called on it. Returns false when
     * linkToDeath throws RemoteException, which it does if the remote binder has already died.
     */
    public boolean linkCallback(ICALLBACK callback) {

        synchronized (lock) {
            IBinder binder = callback.asBinder();
            try {
                BinderDeathRecipient recipient = new BinderDeathRecipient(callback);
                //设置死亡代理
                binder.linkToDeath(recipient, 0);
                // The old link is removed only after the new link has succeeded.
                if (callbackLink != null && callbackLink.callback != null) {
                    callbackLink.callback.asBinder().unlinkToDeath(callbackLink, 0);
                }
                callbackLink = recipient;
            } catch (RemoteException e) {
                return false;
            }
        }

        return true;
    }

    public final class BinderDeathRecipient implements IBinder.DeathRecipient {

        public final ICALLBACK callback;

        public BinderDeathRecipient(ICALLBACK callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void binderDied() {
            synchronized (BinderHolder.this.lock) {
                //死亡
                if (BinderHolder.this.callbackLink == this) {
                    BinderHolder.this.callbackLink = null;
                }
            }

        }
    }
}
