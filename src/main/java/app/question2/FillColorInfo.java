package app.question2;

import org.jetbrains.annotations.Nullable;

/**
 * The picture of a fill-color question. The image url is null until set.
 */
public final class FillColorInfo {
    @Nullable
    private String imageUrl;

    @Nullable
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
