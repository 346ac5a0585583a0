package app.camera.transform;

import android.content.ContentResolver;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.camera.view.TransformExperimental;

import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The transform info reported by JPEG images.
 *
 * This class reads the width, height and EXIF values from the image, and translate them to a
 * transformation {@link Matrix} and a size {@link Size}.
 */
@RequiresApi(21)
@TransformExperimental
public final class ImageTransformReader {

    /**
     * Create an instance of ImageTransformReader.
     *
     * <p>By default, EXIF orientation is not applied to the result {@link TransformResult}.
     */
    public ImageTransformReader() {
    }

    /**
     * Off by default. When set, readFromStream appends the EXIF orientation transform to the
     * matrix.
     */
    public boolean mApplyOrientation;

    /**
     * Sets whether EXIF orientation should be applied to the result transformed size.
     */
    public void setApplyOrientation(boolean applyOrientation) {
        mApplyOrientation = applyOrientation;
    }

    /**
     * Returns whether or not the result transformed size has been adjusted for EXIF
     * orientation.
     */
    public boolean getApplyOrientation() {
        return mApplyOrientation;
    }

    /**
     * Reads transformation info from a {@link Uri}.
     *
     * @see #readFromFile(File)
     */
    @NonNull
    public TransformResult readFromUri(@NonNull ContentResolver contentResolver, @NonNull Uri uri)
            throws IOException {
        // try-with-resources closes the stream after reading, even when reading throws.
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            return readFromStream(inputStream);
        }
    }

    /**
     * Reads transformation info from a {@link File}.
     *
     * @see #readFromUri(ContentResolver, Uri)
     */
    @NonNull
    public TransformResult readFromFile(@NonNull File file) throws IOException {
        // Same as readFromUri. The stream is closed before the result is returned.
        try (InputStream inputStream = new FileInputStream(file)) {
            return readFromStream(inputStream);
        }
    }

    /**
     * Reads transformation info from a {@link InputStream}.
     */
    @NonNull
    public TransformResult readFromStream(@NonNull InputStream in) throws IOException {
        // Width, height and orientation all come from the EXIF data read here.
        Exif exif = Exif.createFromInputStream(in);
        // The viewport is the full image at the origin. A 4000×3000 image gives Rect(0, 0, 4000,
        // 3000).
        Rect viewport = new Rect(0, 0, exif.getWidth(), exif.getHeight());
        Matrix sensorToBuffer = TransformUtils.getNormalizedToBuffer(viewport);
        Size transformedSize = TransformUtils.rectToSize(viewport);
        if (mApplyOrientation) {
            // postConcat changes its receiver, so the orientation is appended to a copy of the
            // normalized-to-buffer matrix.
            Matrix matrix = new Matrix(sensorToBuffer);
            // Appended after the normalized-to-buffer step, so the EXIF transform works in buffer
            // pixels of the stored width and height.
            matrix.postConcat(TransformUtils.getExifTransform(exif.getOrientation(),
                    exif.getWidth(), exif.getHeight()));
            return new TransformResult(matrix, transformedSize);
        } else {
            return new TransformResult(sensorToBuffer, transformedSize);
        }
    }
}
