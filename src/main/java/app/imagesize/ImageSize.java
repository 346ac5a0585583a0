/*
 * Requested image size: optional width and height, each a Dimension holding a float value and an
 * optional unit string. Either side may be null, meaning that side was not given. The toString
 * methods only format these fields.
 */
package app.imagesize;

import androidx.annotation.Nullable;

public class ImageSize {
    public final Dimension width;
    public final Dimension height;

    public ImageSize(@Nullable Dimension width, @Nullable Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

    /**
     * One side of a size. The unit is kept as a raw string, or null; callers decide how to
     * interpret it, for example "%" or "em".
     */
    public static class Dimension {
        public final float value;
        public final String unit;

        public Dimension(float value, @Nullable String unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String toString() {
            return "Dimension{" +
                    "value=" + value +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }
}
