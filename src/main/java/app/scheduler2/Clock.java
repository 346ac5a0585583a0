/*
 * Abstract source of nanosecond time readings, so time can be supplied from outside.
 */
package app.scheduler2;

public abstract class Clock {
    public abstract long nanoTime();
}
