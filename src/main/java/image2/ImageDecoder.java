package image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * An interface for implementing decoders.
 */
public interface ImageDecoder {

    /**
     * Decodes a bitmap from the given uri.
     */
    @NonNull
    Bitmap decode(Context context, @NonNull Uri uri) throws Exception;
}
