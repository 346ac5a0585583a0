/*
 * Provides a manually driven time source whose reading changes only through advanceBy, counted in
 * nanoseconds. advanceBy converts a duration to a long delta and adds it to the reading. When the
 * sum would overflow, it throws IllegalStateException instead of wrapping.
 */
package app.time;

import compat.OptIn;

import kotlin.SinceKotlin;

import kotlin.time.DurationUnit;

/**
 * Allows you to control the flow of time for the purposes of testing code that depends on the actual passage of time.
 */
@OptIn(markerClass = ExperimentalTime.class)
@SinceKotlin(version = "1.9")
public final class TestTimeSource extends AbstractLongTimeSource {
    public long reading;

    public TestTimeSource() {
        super(DurationUnit.NANOSECONDS);
        markNow();
    }

    @Override
    public long read() {
        return reading;
    }

    public final void throwOverflow(long duration) {
        throw new IllegalStateException(
                "TestTimeSource will overflow if its reading " + reading + Duration.shortName(getUnit())
                        + " is advanced by " + DurationKt.format(duration) + ".");
    }

    public final void advanceBy(long duration) {
        long delta = DurationKt.toLong(duration, getUnit());

        // (delta - 1) | 1 equals Long.MAX_VALUE exactly when delta is Long.MAX_VALUE, or
        // Long.MIN_VALUE, since MIN_VALUE - 1 wraps to MAX_VALUE.
        if (((delta - 1L) | 1L) == Long.MAX_VALUE) { // overflow error or infinite result
            // If half the duration converts without reaching an extreme, the advance happens in
            // two steps. If either step throws, reading is restored to prevReading, so a failed
            // advance leaves no partial change.
            long half = DurationKt.div(duration, 2);
            if (((DurationKt.toLong(half, getUnit()) - 1L) | 1L) == Long.MAX_VALUE) {
                throwOverflow(duration);
            } else {
                long prevReading = reading;
                try {
                    advanceBy(half);
                    advanceBy(DurationKt.minus(duration, half));
                } catch (IllegalStateException e) {
                    reading = prevReading;
                    throw e;
                }
            }
            return;
        }

        long oldReading = reading;
        long newReading = oldReading + delta;

        // The addition wrapped if delta and oldReading share a sign but newReading has the other
        // sign. For example, Long.MAX_VALUE - 1 plus 5 turns negative.
        if ((delta ^ oldReading) >= 0 && (oldReading ^ newReading) < 0) {
            throwOverflow(duration);
        }

        reading = newReading;
    }
}
