/*
 * Runs a background thread that completes queued BaseEvent objects one at a time, but first gives
 * InitChecker a chance to report that init has finished. It polls up to four times at 500 ms,
 * about 2 seconds in all. After that it takes events whether init has finished or not.
 */
package com.wellevia.dfga.sdk.app.manager.dispatch;

import android.os.Process;

import com.wellevia.dfga.sdk.app.event.base.BaseEvent;
import com.wellevia.dfga.sdk.app.manager.InitChecker;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.concurrent.BlockingQueue;

/**
 * 事件任务分发线程
 *
 */
public class GenerateEventDispatcher extends Thread {
    private final BlockingQueue<BaseEvent> queue;
    private volatile boolean stopped = false;
    /**
     * waitedTimes is never reset, so the grace period is used once per thread; after four waits
     * every pass goes straight to take.
     */
    private int waitedTimes = 0;

    public GenerateEventDispatcher(BlockingQueue<BaseEvent> queue) {
        this.queue = queue;
    }

    public void quit() {
        stopped = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                boolean hasFinishedInit = InitChecker.getInstance().hasFinishedInit();
                Logger2.logErrorTagged("---GenerateEventDispatcher---", "hasFinishedInit: " + hasFinishedInit + ", waitedTimes:" + waitedTimes);
                if (!hasFinishedInit && waitedTimes < 4) {
                    waitedTimes++;
                    Thread.sleep(500);
                } else {
                    BaseEvent event = queue.take();
                    event.completeEvent();
                    // The "finished" status is sent only after completeEvent returns.
                    event.notifyQueue("finished");
                }
            } catch (InterruptedException ex) {
                // An interrupt during sleep or take ends the thread only if quit set the flag;
                // otherwise the loop resumes.
                if (stopped)
                    return;
            }
        }
    }
}
