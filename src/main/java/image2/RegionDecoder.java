package image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * A class that can decode regions of an image.
 */
public interface RegionDecoder {
    /**
     * Decode a region of bitmap.
     */
    @NonNull
    Bitmap decodeRegion(@NonNull Rect rect, int sampleSize);

    /**
     * Initializes the decoder and returns the dimensions of the underlying image.
     */
    @NonNull
    Point init(Context context, @NonNull Uri uri) throws Exception;

    /**
     * True if the decoder has been initialized and is ready to decode a region, false if not.
     */
    boolean isReady();

    /**
     * Recycles any underlying decoders.
     */
    void recycle();

}
