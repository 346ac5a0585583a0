package com.wellevia.dfga.sdk.app.manager.queue;

import com.wellevia.dfga.sdk.app.manager.dispatch.EventProcessor;
import com.wellevia.dfga.sdk.app.manager.request.UploadRequest;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The upload jobs, worked one at a time by an EventProcessor thread started with the first job.
 * Jobs beyond the capacity are dropped.
 */
public class UploadRequestQueue {
    private BlockingQueue<UploadRequest> queue = new LinkedBlockingQueue<>();
    private EventProcessor processor;

    public synchronized void setCapacity(int capacity) {
        queue = new LinkedBlockingQueue<>(Math.max(1, capacity));
    }

    public synchronized void add(UploadRequest request) {
        if (processor == null) {
            processor = new EventProcessor(AppConfig.getContext(), queue);
            processor.start();
        }
        if (!queue.offer(request)) {
            Logger2.logError("---UploadRequestQueue---queue full, dropped: " + request);
        }
    }
}
