/*
 * Sums reported durations per caller into time windows of windowMillis, measured on the uptime
 * clock. record trims the caller name and gets that caller's deque, adding a new span once the
 * newest one has ended. It then adds the duration to the newest span. take pops the oldest span,
 * and subclasses choose the Span type through createSpan.
 */
package app.timing;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class DurationTracker {
    public final long windowMillis;
    public final Map<String, Deque<Span>> queues = new ConcurrentHashMap<>();
    
    public DurationTracker(long windowMillis) {
        this.windowMillis = windowMillis;
    }
    
    public abstract Span createSpan(long start, long end);
    
    public void record(String caller, long duration) {
        Span tickSpan;
        long now = SystemClock.uptimeMillis();
        synchronized (this) {
            Deque<Span> deque = getQueue(caller.trim());
            // Start a new span once the current one has ended
            if (now >= deque.getLast().getEnd()) {
                deque.add(createSpan(now, now + windowMillis));
            }
            tickSpan = deque.getLast();
        }
        // The duration is added outside the lock, so Span.add must tolerate concurrent calls.
        tickSpan.add(duration);
    }
    
    public @Nullable Span take(@NonNull String caller) {
        Deque<Span> deque = queues.get(caller.trim());
        synchronized (this) {
            if (deque == null || deque.isEmpty()) {
                return null;
            }
            return deque.pop();
        }
    }
    
    public final @NonNull Deque<Span> getQueue(@NonNull String caller) {
        Deque<Span> deque = queues.get(caller);
        if (deque == null) {
            deque = new ArrayDeque<>();
            queues.put(caller, deque);
        }
        if (deque.isEmpty()) {
            long now = SystemClock.uptimeMillis();
            deque.add(createSpan(now, now + windowMillis));
        }
        return deque;
    }
    
}
