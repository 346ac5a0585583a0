/*
 * Holds one thread-safe, unbounded queue of MediaRecord entries per instance, reachable both
 * through the public field and through getCallbacks, so every caller works on the same queue.
 */
package com.brimemex.dls.marble.moudle.audiobook.play;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ConcurrentLinkedQueue;

import record.MediaRecord;

@StabilityInferred(parameters = 0)
public final class PlayCallbackQueue {

    public static final int STABLE_SIZE = 8;

    @NotNull
    public final ConcurrentLinkedQueue<MediaRecord> callbacks = new ConcurrentLinkedQueue<MediaRecord>();

    @NotNull
    public final ConcurrentLinkedQueue<MediaRecord> getCallbacks() {
        return callbacks;
    }

}
