/*
 * Turns an ImageRequest into a target pixel Rect, starting from the drawable's bounds, the display
 * width and the requested ImageSize. With no requested size, only images wider than the display
 * are scaled down, keeping their proportions. A width given as a percent is taken from the display
 * width. Other width or height values pass through toPixels. A missing or percent height follows
 * the width through the source aspect ratio.
 */
package app.imagesize;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultSizeResolver extends SizeResolver {
    public static final String PERCENT_UNIT = "%";
    public static final String EM_UNIT = "em";

    @NonNull
    @Override
    public Rect resolve(@NonNull ImageRequest request) {
        return computeTargetRect(request.getImageSize(), request.getDrawable().getBounds(), request.getDisplayWidth(), request.getTextSize());
    }

    /**
     * Only the "em" unit is multiplied by density. Any other unit, or none, uses the value
     * directly. Adding 0.5 before the int cast rounds to the nearest pixel, so 1.5em at density 2
     * gives 3.
     */
    public int toPixels(@NonNull ImageSize.Dimension size, int textSize, float density) {
        return (int) (((EM_UNIT.equals(size.unit) ? size.value * density : size.value )) + 0.5f);
    }



    /**
     * 根据原始图片宽高和想要的大小来计算最终width height
     *
     * @param size 想要的大小
     * @param originSize 原始图片大小，只用到了w和h
     * @param displayWidth 默认加载最大宽度值
     * @return 最终宽高大小
     */
    @NonNull
    public Rect computeTargetRect(@Nullable ImageSize size, @NonNull Rect originSize, int displayWidth, float density) {
        if (size == null) {
            Rect outSize = originSize;
            // no size given: scale down proportionally when wider than displayWidth
            int originWidth = outSize.width();
            // Example: bounds of 1000x500 with displayWidth 500 give scale 2 and height 250, so
            // the result is 0,0,500,250. Images no wider than the display return the same Rect
            // object that was passed in.
            if (originWidth > displayWidth) {
                float scale = (float)originWidth / displayWidth;
                int outHeight = (int)(outSize.height() / scale + 0.5f);
                outSize = new Rect(0, 0, displayWidth, outHeight);
            }
            return outSize;
        }

        Rect outSize = originSize;

        int inputWidth = outSize.width();
        int inputHeight = outSize.height();

        ImageSize.Dimension configWidth = size.width;
        ImageSize.Dimension configHeight = size.height;

        float ratio = (float)inputWidth / inputHeight;

        if (configWidth != null) {
            int width;
            if (PERCENT_UNIT.equals(configWidth.unit)) {
                // Example: 50% of a displayWidth of 400 gives 200.
                width = (int)(displayWidth * (configWidth.value / 100f) + 0.5f); // widget width * percent
            } else {
                width = toPixels(configWidth, inputWidth, density);
            }
            int height;
            if (configHeight != null && !PERCENT_UNIT.equals(configHeight.unit)) {
                // explicit height
                height = toPixels(configHeight, inputHeight, density);
            } else {
                // height %/empty: keep aspect ratio
                height = (int)(width / ratio + 0.5f);
            }

            outSize = new Rect(0, 0, width, height);
        }
        else if (configHeight != null && !PERCENT_UNIT.equals(configHeight.unit)) {
            int height = toPixels(configHeight, inputHeight, density);
            int width = (int)(height * ratio + 0.5f);

            outSize = new Rect(0, 0, width, height);
        }

        return outSize;
    }
}
