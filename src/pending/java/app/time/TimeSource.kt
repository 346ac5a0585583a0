/*
 * Defines sources of time marks and a monotonic implementation. Monotonic.markNow wraps the
 * current reading from MonotonicTimeSource in an inline ValueTimeMark. All elapsed-time,
 * difference and shift arithmetic on a mark is delegated back to MonotonicTimeSource on the raw
 * Long reading. Marks from another source are rejected when subtracted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@WasExperimental(ExperimentalTime::class)
@SinceKotlin("1.9")
public interface TimeSource {

    public fun markNow(): TimeMark

    @WasExperimental(ExperimentalTime::class)
    @SinceKotlin("1.9")
    public interface WithComparableMarks : TimeSource {
        override fun markNow(): ComparableTimeMark
    }

    public object Monotonic : WithComparableMarks {

        override fun markNow(): ComparableTimeMark = ValueTimeMark(reading())

        public fun reading(): Long = MonotonicTimeSource.elapsedDuration()

        override fun toString(): String = MonotonicTimeSource.toString()

        @JvmInline
        @WasExperimental(ExperimentalTime::class)
        @SinceKotlin("1.9")
        public value class ValueTimeMark(private val reading: Long) : ComparableTimeMark {

            override fun elapsedNow(): Duration = MonotonicTimeSource.elapsedSince(reading)

            // True only when the elapsed time is positive, so a mark taken exactly now has not
            // passed yet.
            override fun hasPassedNow(): Boolean = elapsedNow().isPositive()

            override fun hasNotPassedNow(): Boolean = !hasPassedNow()

            // Yields a negative, zero or positive result according to the sign of the difference
            // between the two readings.
            public fun compareReadings(other: ValueTimeMark): Int = diff(other).compareTo(Duration.ZERO)

            public fun diff(other: ValueTimeMark): Duration = MonotonicTimeSource.differenceNanos(reading, other.reading)

            override operator fun minus(other: ComparableTimeMark): Duration {
                // Only marks of this same monotonic source can be subtracted; any other
                // ComparableTimeMark throws IllegalArgumentException.
                require(other is ValueTimeMark) { "Subtracting or comparing time marks from different time sources is not possible: $this and $other" }

                return diff(other)
            }

            // Subtracting a duration adds its negation through the same plusDuration path.
            override operator fun minus(duration: Duration): ValueTimeMark =
                ValueTimeMark(MonotonicTimeSource.plusDuration(reading, -duration))

            override operator fun plus(duration: Duration): ValueTimeMark =
                ValueTimeMark(MonotonicTimeSource.plusDuration(reading, duration))

            override fun toString(): String = "ValueTimeMark(reading=" + reading + ")"
        }
    }

    /**
     * The empty companion lets extension members be declared on TimeSource itself.
     */
    public companion object {}
}
