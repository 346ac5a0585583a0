/*
 * Exposes a StampedLock's write mode as a plain Lock, without stamps.
 */
package app.lock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;

public final class WriteLocks {
    public static Lock asWriteLock(StampedLock stampedLock) {
        return stampedLock.asWriteLock();
    }
}
