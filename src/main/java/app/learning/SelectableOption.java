/*
 * Holds an int key, a String value and a selection flag for one choice, and can be copied through
 * clone.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.NonNull;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class SelectableOption implements Cloneable {
    public static final int $stable = 8;

    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike value and isSelected.
     */
    private int key;
    private @Nullable String value;
    private @Nullable Boolean isSelected;

    public SelectableOption() {
        value = "";
        isSelected = false;
    }

    @Override
    public @NonNull Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares the immutable String and
        // Boolean references and setSelected on it leaves the original untouched; since the class
        // implements Cloneable this call does not throw, but callers must still handle the
        // declared exception.
        return super.clone();
    }

    public final int getKey() {
        return key;
    }

    public final @Nullable String getValue() {
        return value;
    }

    public final @Nullable Boolean isSelected() {
        return isSelected;
    }

    public final void setKey(int key) {
        this.key = key;
    }

    public final void setSelected(@Nullable Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }
}
