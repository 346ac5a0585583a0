/*
 * Finds the three-argument ImageWriter.newInstance by reflection once, in a static initializer,
 * and newInstance3 calls that stored Method. If the lookup throws NoSuchMethodException, it is
 * only logged and newInstanceMethod stays null.
 */
package imagewriter.compat;

import android.media.ImageWriter;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.core.util.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(26)
public final class ImageWriterCompatApi26 {

    public static final String TAG = "ImageWriterCompatApi26";

    public static Method newInstanceMethod;

    static {
        try {
            newInstanceMethod = ImageWriter.class.getMethod(
                    "newInstance", Surface.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            Log.i(TAG, "Unable to initialize via reflection.", e);
        }
    }

    @NonNull
    public static ImageWriter newInstance3(
            @NonNull Surface surface,
            @IntRange(from = 1) int maxImages, int imageFormat) {
        // Below API 26 it throws a RuntimeException with no cause instead of calling the method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // invoke takes null as the receiver because newInstance is static; checkNotNull
                // turns a null result into a NullPointerException.
                return (ImageWriter) Preconditions.checkNotNull(
                        newInstanceMethod.invoke(null, surface, maxImages, imageFormat));
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures are rethrown unchecked with the original exception as cause.
                throw new RuntimeException(
                        "Unable to invoke newInstance(Surface, int, int) via reflection.", e);
            }
        } else {
            throw new RuntimeException(
                    "Unable to invoke newInstance(Surface, int, int) via reflection.", null);
        }
    }
}
