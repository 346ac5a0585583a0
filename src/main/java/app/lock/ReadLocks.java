/*
 * Exposes a StampedLock's read mode as a plain Lock, without stamps.
 */
package app.lock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;

public final class ReadLocks {
    public static Lock asReadLock(StampedLock stampedLock) {
        return stampedLock.asReadLock();
    }
}
