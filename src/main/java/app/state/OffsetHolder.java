/*
 * Immutable holder of one int offset, readable directly through the public final field or the
 * getter.
 */
package app.state;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class OffsetHolder {

    public final int offset;

    public OffsetHolder(int offset) {
        this.offset = offset;
    }

    public final int getOffset() {
        return offset;
    }
}
