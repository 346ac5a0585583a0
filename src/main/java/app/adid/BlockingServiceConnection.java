/*
 * Hands the binder from a service connection callback to a thread that blocks for it, through a
 * queue holding at most one binder.
 */
package app.adid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class BlockingServiceConnection implements ServiceConnection {
    public boolean connected = false;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    /**
     * Usable once: the flag is set before blocking, so any later call throws, even while the first
     * take still waits.
     */
    public IBinder takeBinder() throws InterruptedException {
        if (this.connected) {
            throw new IllegalStateException();
        }
        this.connected = true;
        return this.binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            this.binderQueue.put(iBinder);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
