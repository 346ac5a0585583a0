/*
 * Pairs a nullable name with a nullable Integer value.
 */
package app.learning;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class KeyValue {
    public static final int $stable = 8;
    @Nullable
    private String name;
    @Nullable
    private Integer value = 0;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Integer getValue() {
        return this.value;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setValue(@Nullable Integer value) {
        this.value = value;
    }
}
