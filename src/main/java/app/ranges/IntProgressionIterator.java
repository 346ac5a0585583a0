/*
 * Iterates an arithmetic progression of ints from first to last inclusive, moving by step; the
 * sign of step decides whether it counts up or down.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public boolean hasNextValue;
    public final int last;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = false;
        // A positive step needs first <= last, any other step first >= last; e.g. first 5, last 1,
        // step -2 yields 5, 3, 1.
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.hasNextValue = hasElements;
        this.nextValue = !hasElements ? last : first;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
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

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    public final int getStep() {
        return this.step;
    }
}
