/*
 * Tracks a signed running count, the highest value it has reached and the sum of all increases.
 * Every change passes through add.
 */
package app.stats;


import java.util.concurrent.atomic.AtomicLong;

public class CountingStatistic
{
    private final AtomicLong peak = new AtomicLong();
    private final AtomicLong current = new AtomicLong();
    private final AtomicLong total = new AtomicLong();

    public void add(long delta)
    {
        // For example, add(5), subtract(3), add(2) gives current 4, total 7 (only positive deltas
        // count) and peak 5. resetTo makes peak equal to the new current value.
        long sum = current.addAndGet(delta);
        if (delta > 0)
            total.addAndGet(delta);
        peak.accumulateAndGet(sum, Math::max);
    }

    public void decrement()
    {
        add(-1);
    }

    public long getCurrent()
    {
        return current.get();
    }

    public long getPeak()
    {
        return peak.get();
    }

    public long getTotal()
    {
        return total.get();
    }

    public void increment()
    {
        add(1);
    }

    public void clear()
    {
        resetTo(0);
    }

    public void resetTo(long value)
    {
        peak.set(value);
        current.set(value);
        total.set(0);
    }

    public void subtract(long delta)
    {
        add(-delta);
    }
}
