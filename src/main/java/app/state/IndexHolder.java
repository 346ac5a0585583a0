/*
 * Immutable holder of one int index, readable through the public field or the getter.
 */
package app.state;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class IndexHolder {

    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
