/*
 * Measures time as nanoseconds elapsed since startNanos, and exposes it through the shared
 * INSTANCE. Time marks hold long values wrapped by ValueTimeMark. plusDuration, differenceNanos
 * and elapsedSince pass their work to DurationMath helpers, always in nanosecond units.
 */
package app.time;

import app.annotation2.NonNull;

import kotlin.SinceKotlin;

import kotlin.time.DurationUnit;

@SinceKotlin(version = "1.3")
public final class MonotonicTimeSource implements TimeSource.WithComparableMarks {
  @NonNull
  public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();
  /**
   * Recorded once, when the class loads, so every reading counts from that moment.
   */
  public static final long startNanos = System.nanoTime();

  private final long elapsedNanos() {
    return System.nanoTime() - startNanos;
  }

  @Override
  public ComparableTimeMark markNow() {
    return TimeSource.Monotonic.ValueTimeMark.of(this.elapsedDuration());
  }

  public final long plusDuration(long timeMark, long duration) {
    return TimeSource.Monotonic.ValueTimeMark.wrap(DurationMath.saturatingAdd(timeMark, DurationUnit.NANOSECONDS, duration));
  }

  public final long differenceNanos(long one, long other) {
    return DurationMath.originsDifference(one, other, DurationUnit.NANOSECONDS);
  }

  /**
   * Returns the current elapsed nanoseconds minus timeNow, computed by
   * DurationMath.saturatingDifference.
   */
  public final long elapsedSince(long timeNow) {
    return DurationMath.saturatingDifference(this.elapsedNanos(), timeNow, DurationUnit.NANOSECONDS);
  }

  public long elapsedDuration() {
    return TimeSource.Monotonic.ValueTimeMark.wrap(this.elapsedNanos());
  }

  @Override
  @NonNull
  public String toString() {
    return "TimeSource(System.nanoTime())";
  }
}
