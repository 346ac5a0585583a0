package app.time;

import app.annotation2.NonNull;

import compat.OptIn;

import kotlin.SinceKotlin;

/**
 * Represents an instant in time from which you can measure the elapsed time.
 */
@OptIn(markerClass = ExperimentalTime.class)
@SinceKotlin(version = "1.9")
public interface TimeMark {

    /**
     * Returns `true` if the current time has not yet reached this mark.
     */
    boolean getHasNotPassedNow();

    /**
     * Returns `true` if the current time has reached or passed this mark.
     */
    boolean getHasPassedNow();

    /**
     * Returns a time mark shifted by the given duration away from this time mark.
     */
    @NonNull
    TimeMark plus(long duration);

    /**
     * Returns a time mark shifted back by the given duration from this time mark.
     */
    @NonNull
    TimeMark minus(long duration);

    /** Default implementations of functions working with `this` as a `TimeMark` */
    final class DefaultMarks {

        /** Default for {@link TimeMark#getHasNotPassedNow()}. */
        public static boolean getHasNotPassedNow(@NonNull TimeMark tm) {
            // Negative elapsed time means the mark still lies ahead. Zero counts as passed, so
            // exactly one of these two defaults returns true for a given reading.
            return DurationKt.isNegative(tm.elapsedNow());
        }

        /** Default for {@link TimeMark#getHasPassedNow()}. */
        public static boolean getHasPassedNow(@NonNull TimeMark tm) {
            return !DurationKt.isNegative(tm.elapsedNow());
        }

        /** Default for {@link TimeMark#minus(long)}. */
        @NonNull
        public static TimeMark minus(@NonNull TimeMark tm, long duration) {
            // Subtraction is expressed as adding the negated duration, so plus alone defines how a
            // mark shifts.
            return tm.plus(DurationKt.negate(duration));
        }

        /** Default for {@link TimeMark#plus(long)}. */
        @NonNull
        public static TimeMark plus(@NonNull TimeMark tm, long duration) {
            // Returns a new AdjustedTimeMark that wraps tm with the offset, rather than returning
            // tm itself.
            return new AdjustedTimeMark(tm, duration, null);
        }
    }

    /** Returns the time elapsed since this mark. */
    long elapsedNow();
}
