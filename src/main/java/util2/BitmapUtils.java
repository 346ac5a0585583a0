/*
 * Decodes image files scaled down to a requested size, reads their EXIF rotation, rotates them,
 * rounds their corners and saves them as JPEG. decodeSampledFile first reads only the image
 * bounds. It then asks calculateInSampleSize for a factor: that method takes the raw factor from
 * computeSampleSize and rounds it to a power of two up to 8, or to a multiple of 8 above that. The
 * file is then decoded a second time with that factor. rotateBitmap recycles its input whenever it
 * makes a new bitmap, so callers should keep only the returned one.
 */
package util2;

import android.content.Context;
import app.util.DisplayUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {
    /**
     * Rounds the raw factor up to a power of two when it is 8 or less, e.g. 3 becomes 4 and 5
     * becomes 8; a raw factor of 1 or less gives 1 because the loop never runs.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
        if (initialSize <= 8) {
            int roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
            return roundedSize;
        }
        // Above 8 the factor is rounded up to the next multiple of 8, e.g. 9 gives (9+7)/8*8 = 16
        // and 17 gives 24.
        return ((initialSize + 7) / 8) * 8;
    }

    /**
     * Maps the EXIF orientation tag to a clockwise rotation in degrees. A missing tag, any other
     * orientation value (including mirrored ones) or an IOException while reading the file leaves
     * the result at 0.
     */
    public static int readExifRotation(String path) {
        int rotation = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Rotates through a Matrix with filtering. The source is recycled only when createBitmap
     * returned a different object, so the bitmap being returned is never recycled.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Paints an opaque rounded rectangle with a 4 dp radius as a mask on a transparent ARGB_8888
     * canvas of the same size, then draws the source through it. The source bitmap itself is left
     * untouched and not recycled.
     */
    public static Bitmap toRoundedBitmap(Context context, Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float radius = DisplayUtils.dpToPx(4);
        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so the corners outside the rounded rectangle
        // stay empty in the output.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps source pixels only where the mask was already drawn, which cuts the
        // corners; the mask's paint color does not reach the output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Returns null for a null or missing file. Only when both width and height are positive are
     * the bounds decoded and a sample size chosen; otherwise options stays null and the file is
     * decoded at full size. An OutOfMemoryError during the final decode is printed and turned into
     * null.
     */
    public static Bitmap decodeSampledFile(File file, int width, int height) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = null;
        if (width > 0 && height > 0) {
            options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels; the
            // flag is reset below before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // Example: a 4000x3000 file requested at 800x600 passes 600 and 480000;
            // computeSampleSize returns 5, and calculateInSampleSize rounds that to 8.
            options.inSampleSize = calculateInSampleSize(options, Math.min(width, height), width * height);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        }
        try {
            return BitmapFactory.decodeFile(file.getPath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap decodeSampledPath(String path, int width, int height) {
        return decodeSampledFile(new File(path), width, height);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 through a buffered stream, creating or overwriting
     * the file at path. A null bitmap writes nothing. Errors are printed and not rethrown, and the
     * finally block closes the stream whenever it was opened.
     */
    public static void saveJpeg(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * lowerBound is the smallest factor that keeps width*height/factor² within maxNumOfPixels,
     * rounded up. upperBound is the largest factor that keeps the shorter side at least
     * minSideLength, rounded down. A value of -1 turns off either limit, and upperBound then
     * becomes 128.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int lowerBound;
        double width = options.outWidth;
        double height = options.outHeight;
        double pixelCount = width * height;
        if (maxNumOfPixels == -1) {
            lowerBound = 1;
        } else {
            lowerBound = (int) Math.ceil(Math.sqrt(pixelCount / maxNumOfPixels));
        }
        int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(width / minSideLength), Math.floor(height / minSideLength));
        // A conflict goes to lowerBound; if both limits are off the result is 1; with only a pixel
        // limit the result is lowerBound; otherwise it is upperBound. Example: 4000x3000 with 600
        // and 480000 gives lower ceil(sqrt(25)) = 5 and upper min(6, 5) = 5, so 5.
        return upperBound < lowerBound ? lowerBound : (maxNumOfPixels == -1 && minSideLength == -1) ? 1 : minSideLength == -1 ? lowerBound : upperBound;
    }
}
