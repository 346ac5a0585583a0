package app.stats;


import java.util.concurrent.atomic.AtomicLong;

/**
 * Statistics for a simple value.
 *
 *
 */
public class SampleStatistics
{
    private final AtomicLong peak = new AtomicLong();
    private final AtomicLong sum = new AtomicLong();
    private final AtomicLong count = new AtomicLong();
    private final AtomicLong sumOfSquares = new AtomicLong();

    /**
     * Returns the number of samples that have been added to this statistic.
     *
     * @return the count of samples added to this statistic.
     */
    public long getCount()
    {
        return count.get();
    }

    /**
     * Returns the maximum sample value.
     * <p>
     * The maximum is reset when {@link #reset()} is called.
     * </p>
     *
     * @return the peak sample value.
     */
    public long getPeak()
    {
        return peak.get();
    }

    /**
     * Returns the mean (the average) of the samples added to this statistic.
     *
     * @return the mean (the average) of the samples added to this statistic.
     */
    public double getMean()
    {
        // With no samples this is 0 / 0.0, which gives NaN rather than throwing.
        double count = this.count.get();
        return sum.get() / count;
    }

    /**
     * Returns the standard deviation of the samples added to this
     * statistic.
     *
     * @return the standard deviation of the samples added to this
     * statistic.
     */
    public double getStandardDeviation()
    {
        return Math.sqrt(getVariance());
    }

    /**
     * Returns the total of all the samples added to this statistic.
     *
     * @return the total of all the samples added to this statistic.
     */
    public long getSum()
    {
        return sum.get();
    }

    /**
     * Returns the variance of the samples added to this statistic.
     *
     * @return the variance of the samples added to this statistic.
     */
    public double getVariance()
    {
        long sumOfSquares = this.sumOfSquares.get();
        long count = this.count.get();
        // The stored squares carry the x100 scale, so this divides by 100. With fewer than two
        // samples the variance is 0.0.
        return count > 1 ? sumOfSquares / 100.0 / (count - 1) : 0.0;
    }

    /**
     * Resets this statistic to zero.
     * <p>
     * After the statistic is reset, the following will be true:
     * </p>
     * <ul>
     * <li>{@link #getCount()} = 0</li>
     * <li>{@link #getMean()} = {@link Double#NaN Double.NaN}</li>
     * <li>{@link #getPeak()} = 0</li>
     * <li>{@link #getSum()} = 0</li>
     * </ul>
     */
    public void reset()
    {
        // The four fields are cleared one at a time. A concurrent reader can see some cleared and
        // others not yet cleared.
        peak.set(0);
        sum.set(0);
        count.set(0);
        sumOfSquares.set(0);
    }

    /**
     * Adds the specified sample to this statistic.
     *
     * @param sample the sample to be added.
     */
    public void addSample(long sample) {
        // Implementation Notes:
        //  - The difference to the mean is scaled by a factor of 10,
        //    so sumOfSquares is scaled by a factor of 100.

        // Record and cache the new sum
        long sum = this.sum.addAndGet(sample);
        // Update count (and also cache of the new count)
        long count = this.count.incrementAndGet();

        // The first sample adds nothing, since its difference to its own mean is 0.
        if (count > 1) {
            // Calculate the "adjusted" difference to the mean.
            long diff = 10 * sample - (sum * 10 / count);
            this.sumOfSquares.addAndGet(diff * diff);
        }

        // Readjust the peak
        peak.accumulateAndGet(sample, Math::max);
    }
}
