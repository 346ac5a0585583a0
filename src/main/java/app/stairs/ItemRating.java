/*
 * Pairs an id and a name with a Float star value, defaulting to 0L, an empty string and 0.0f.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ItemRating {
    public static final int $stable = 8;
    @Nullable
    private Long id;

    @Nullable
    private String name;

    /**
     * Boxed Float, so a star value can be absent; a caller unboxing it with floatValue must check
     * for null after a null setStar.
     */
    @Nullable
    private Float star;

    public ItemRating() {
        this.id = 0L;
        this.name = "";
        this.star = Float.valueOf(0.0f);
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final Float getStar() {
        return this.star;
    }

    public final void setStar(@Nullable Float star) {
        this.star = star;
    }
}
