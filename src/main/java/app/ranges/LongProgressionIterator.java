/*
 * Iterates an arithmetic progression of longs from first to last inclusive, moving by step; the
 * sign of step decides whether it counts up or down.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
    public boolean hasNextValue;
    public final long last;
    public long nextValue;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean hasElements = false;
        // A positive step needs first <= last, any other step first >= last; e.g. first 0, last 9,
        // step 3 yields 0, 3, 6, 9.
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.hasNextValue = hasElements;
        this.nextValue = !hasElements ? last : first;
    }

    public final long getStep() {
        return this.step;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public long nextLong() {
        long value = this.nextValue;
        // Iteration stops only when value equals last exactly, so last must be first plus whole
        // steps; one call past that throws.
        if (value == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }
}
