/*
 * An immutable holder for one int, marked with Compose's inferred-stability annotation.
 */
package app.share.menu;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ValueHolder {

    /**
     * Set once in the constructor; getValue returns the same field.
     */
    public final int value;

    public ValueHolder(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final int STABILITY = 0;
}
