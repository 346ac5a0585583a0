/*
 * Holds two int fields, i and j, each with its own getter and setter. Because they are primitives,
 * both start at 0 and can never be null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GridPosition {
    public static final int $stable = 8;
    private int i;
    private int j;

    public final int getI() {
        return this.i;
    }

    public final int getJ() {
        return this.j;
    }

    public final void setI(int i) {
        this.i = i;
    }

    public final void setJ(int j) {
        this.j = j;
    }
}
