/*
 * Calls the three-argument ImageWriter.newInstance directly, with no reflection, for devices at
 * API 29 or higher.
 */
package imagewriter.compat;

import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(29)
public final class ImageWriterCompatApi29 {

    @NonNull
    public static ImageWriter newInstance(
            @NonNull Surface surface,
            @IntRange(from = 1) int maxImages,
            int imageFormat) {
        return ImageWriter.newInstance(surface, maxImages, imageFormat);
    }
}
