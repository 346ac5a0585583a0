/*
 * Describes one icon by a type string together with a Drawable object or a drawable resource id.
 * Nothing here decides which of the two a caller uses.
 */
package contribution;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class IconItem {
    public static final int $stable = 8;

    @Nullable
    private String type;

    @Nullable
    private Drawable drawable;

    @Nullable
    private Integer drawableId;

    /**
     * Type defaults to an empty string while both drawable fields start null, so a fresh item has
     * no image source.
     */
    public IconItem() {
        type = "";
    }

    @Nullable
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Nullable
    public final Integer getDrawableId() {
        return this.drawableId;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    public final void setDrawableId(@Nullable Integer drawableId) {
        this.drawableId = drawableId;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
