/*
 * Thin static wrappers that forward straight to ImageWriter, grouped in a class marked as needing
 * API 23 so callers reach these calls only on devices at that level or higher.
 */
package imagewriter.compat;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public final class ImageWriterCompatApi23 {

    public static void close(ImageWriter writer) {
        writer.close();
    }

    @NonNull
    public static Image dequeueInputImage(@NonNull ImageWriter writer) {
        // Hands out an Image to fill; it goes to the consumer only when passed to queueInputImage.
        return writer.dequeueInputImage();
    }

    @NonNull
    public static ImageWriter newInstance(
            @NonNull Surface surface, @IntRange(from = 1) int maxImages) {
        // maxImages must be at least 1, as the annotation requires.
        return ImageWriter.newInstance(surface, maxImages);
    }

    public static void queueInputImage(
            @NonNull ImageWriter writer, @NonNull Image image) {
        writer.queueInputImage(image);
    }
}
