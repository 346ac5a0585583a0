/*
 * Shared clock instance that reads time from System.nanoTime().
 */
package app.scheduler2;

import app.annotation2.NonNull;

public final class NanoClock extends Clock {
    @NonNull
    public static final NanoClock INSTANCE = new NanoClock();

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
