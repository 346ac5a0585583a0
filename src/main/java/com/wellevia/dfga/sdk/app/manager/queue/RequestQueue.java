package com.wellevia.dfga.sdk.app.manager.queue;

import com.wellevia.dfga.sdk.app.event.base.BaseEvent;
import com.wellevia.dfga.sdk.app.manager.dispatch.GenerateEventDispatcher;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The events waiting to be built and stored, taken by priority and then in the order added by a
 * GenerateEventDispatcher thread.
 */
public class RequestQueue {
    private final AtomicInteger sequence = new AtomicInteger();
    private final PriorityBlockingQueue<BaseEvent> queue = new PriorityBlockingQueue<>();
    private final Set<BaseEvent> current = new HashSet<>();
    private GenerateEventDispatcher dispatcher;

    public synchronized void start() {
        if (dispatcher == null) {
            dispatcher = new GenerateEventDispatcher(queue);
            dispatcher.start();
        }
    }

    public void add(BaseEvent event) {
        event.setQueue(this);
        event.setSequence(sequence.incrementAndGet());
        synchronized (current) {
            current.add(event);
        }
        queue.add(event);
    }

    public void finish(BaseEvent event) {
        synchronized (current) {
            current.remove(event);
        }
        Logger2.logDebug("---RequestQueue---finished: " + event);
    }
}
