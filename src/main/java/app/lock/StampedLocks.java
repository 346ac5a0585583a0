/*
 * Factory creating a new, unlocked StampedLock for these Lock helpers.
 */
package app.lock;

import java.util.concurrent.locks.StampedLock;

public final class StampedLocks {
    public static StampedLock newStampedLock() {
        return new StampedLock();
    }
}
