/*
 * Creates threads named "FrameProducer-" plus a number; the factory is itself the AtomicLong
 * counter, so names run 1, 2, 3 and are never repeated.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.video;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class FrameProducerThreadFactory extends AtomicLong implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        long threadId = incrementAndGet();
        return new Thread(r, "FrameProducer-" + threadId);
    }
}
