/*
 * Buffers write tasks in a concurrent queue and drains them on a dedicated thread started by
 * onInitialized. write enqueues a task and wakes the thread through lock. stop clears running and
 * wakes the thread, so run leaves its loop and closes storage through BaseLogWriter.stop.
 */
package log2;

import com.brimemex.android.library.debugsdk.model.UploadTask;
import com.brimemex.android.library.debugsdk.open.DLogConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ThreadLogWriter extends BaseLogWriter implements Runnable {

    public final String threadName;
    /**
     * When about 500 tasks are pending, write returns false and the task is dropped.
     */
    public final long MAX_QUEUE_SIZE = 500L;
    public final ConcurrentLinkedQueue<UploadTask> pendingQueue = new ConcurrentLinkedQueue<UploadTask>();
    public volatile boolean running = true;
    public volatile boolean writing = false;
    public final Object lock = new Object();

    public ThreadLogWriter(DLogConfig config, String threadName) {
        super(config);
        this.threadName = threadName;
    }

    @Override
    public boolean write(UploadTask task) {
         // initState <= 0 covers both a pending and a disabled init.
         if (!initialized || initState <= 0
                 || pendingQueue.size() >= MAX_QUEUE_SIZE) {
             // not init or queue full, drop
             return false;
         }

        pendingQueue.add(task);

         synchronized (lock) {
             // writing is false only while the thread waits or after an interrupt, so a notify is
             // needed only then.
             if (!writing) {
                 lock.notify();
             }
         }

         return true;
    }

    @Override
    public void stop() {
        running = false;
        synchronized (lock) {
            if (!writing) {
                lock.notify();
            }
       }
   }

    @Override
    public void onInitialized() {
        new Thread(this, threadName).start();
    }

    @Override
    public void run() {
        while (running) {
           synchronized (lock) {
                 // The poll and the write both happen under lock, so write and stop block on lock
                 // until the current task is stored.
                 writing = true;
                 try {
                    UploadTask item = pendingQueue.poll();
                    if (item == null) {
                       writing = false;
                       // running is re-checked while holding lock, so a stop issued before the
                       // wait still delivers its notify after wait releases the lock.
                       if (running) {
                           lock.wait();
                       }
                       writing = true;
                    } else {
                       writeModel(item);
                    }
                } catch (InterruptedException e) {
                   e.printStackTrace();
                   writing = false;
                }
            }
        }

       // Once the loop exits, the base stop closes storage and zeroes the handle.
       super.stop();

    }
}
