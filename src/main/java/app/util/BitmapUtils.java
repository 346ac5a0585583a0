/*
 * Static helpers for decoding images from file paths and content URIs at reduced sample sizes,
 * turning them upright from EXIF data, compressing them to JPEG within size limits, and saving
 * them to files or the MediaStore. A typical path first runs a bounds-only decode to read width,
 * height or MIME type, derives a sample size from those numbers, decodes, rotates by EXIF
 * orientation, then re-encodes to JPEG with falling quality until the bytes fit. URI-based helpers
 * open short-lived file descriptors through the content resolver of the context held by AppHolder
 * and close them in finally blocks. Several methods recycle bitmaps they are given or create, so
 * callers must not touch a bitmap after passing it to one that recycles.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import app.core2.AppHolder;
import image.ImageInfo;
import log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * Divisor for the integer sample ratios in decodeOptionsForFile and createSampleOptions, so an
     * image side is only subsampled once it is at least two of these long.
     */
    public static final int MAX_DIMENSION = 1440;
    /**
     * Upper bound of 3,145,728 bytes that the JPEG quality loops in the compress*ToResult methods
     * try to get under.
     */
    public static final int MAX_BYTES = 3 * 1024 * 1024;



    /**
     * Rotates by EXIF orientation unless the path decodes as PNG or its MIME type cannot be read,
     * in which case orientation stays 0 and the bitmap comes back unchanged; the input bitmap is
     * never recycled here.
     */
    public static Bitmap rotateByExif(Bitmap bitmap,String path) {
        String type = getFileMimeType(path);
        int orientation = 0;
        if (!TextUtils.isEmpty(type)) {
            if (!type.equals("image/png")) {
                orientation = getExifRotation(path);
            } else {
                orientation = 0;
            }
        }
        if (orientation != 0) {
            try {
                Matrix matrix = new Matrix();
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                matrix.setRotate(orientation);
                // Filtering is on for a smoother rotation; if createBitmap throws, the exception
                // is printed and the unrotated bitmap is returned.
                bitmap = Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * 根据path获取图片exif信息里面的旋转信息，然后旋转bitmap
     */
    public static Bitmap rotateBitmapByPath(final String path, final Bitmap bitmap) {
        // Returns null for an empty path or a null bitmap, unlike rotateByExif, which needs no
        // such guard on the path.
        if (TextUtils.isEmpty(path) || bitmap == null) {
            return null;
        }
        int degree = getExifRotation(path);
        if (degree != 0) {
            // Rotate the bitmap
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Re-create the bitmap
            Bitmap exifBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            if (exifBitmap == null) {
                return bitmap;
            }
            // The rotated copy replaces the input, so the input is recycled and must not be used
            // by the caller after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return exifBitmap;
        }
        return bitmap;
    }

    /**
     * Blurs in place: the result is copied back into the given bitmap and that same object is
     * returned, so the caller's original pixels are overwritten.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap,int radius) {
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        // The intrinsic is built for four 8-bit channels per pixel, so the input Allocation should
        // come from a bitmap with that layout.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(radius);
        script.forEach(output);
        output.copyTo(bitmap);
        rs.destroy();
        return bitmap;
    }

    public static File saveBitmapToFile(Bitmap bitmap, String targetPath,
                                        Bitmap.CompressFormat format, int quality, boolean recycle) {
        File targetFile = new File(targetPath);
        FileOutputStream out = null;
        try {
            // A path with no parent directory makes getParentFile return null; the resulting
            // exception is caught below and the method returns null.
            targetFile.getParentFile().mkdirs();
            out = new FileOutputStream(targetFile);
            bitmap.compress(format, quality, out);
            return targetFile;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the write succeeded, so with recycle set the bitmap is gone even
            // when null is returned.
            if (recycle) {
                bitmap.recycle();
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * path:DIRECTORY_PICTURES/dir
     */
    public static boolean saveBitmapToGallery(Bitmap bitmap, String path,
                                              String targetName,
                                              int quality, boolean recycle) {
        // The path argument is a relative MediaStore path and only takes effect on Android Q and
        // later; older versions ignore it and store the image at the default location.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, targetName);
        values.put(MediaStore.Images.Media.DESCRIPTION, targetName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
            // Marks the new entry pending so other apps do not see a half-written file; it is
            // cleared only after the JPEG has been written.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }

        Uri uri = AppHolder.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
        // A failed insert still honours the recycle flag before returning false.
        if (null == uri) {
            if (recycle) {
                bitmap.recycle();
            }
            return false;
        }

        OutputStream outputStream = null;
        try {
            // The image is always written as JPEG to match the MIME type set above, whatever the
            // bitmap's origin.
            outputStream = AppHolder.getContext().getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG,quality,outputStream);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                AppHolder.getContext().getContentResolver().update(uri, values, null, null);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after the return true above too, so recycling and stream
            // closing happen on every path out of the try.
            if (recycle) {
                bitmap.recycle();
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 将位图 转为灰阶图片
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int height = bmpOriginal.getHeight();
        int width = bmpOriginal.getWidth();
        // RGB_565 has no alpha channel, so transparent areas of the source lose their
        // transparency; the source bitmap is left as is.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height,
            Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * 将期望的view绘制成图片
     *
     * @param view the view to be drawn to bitmap
     * @return 转换后的图片, null if invalid
     */
    public static Bitmap viewToBitmap(final View view) {
        if (view == null) {
            return null;
        }
        // Measuring with UNSPECIFIED lets the view take its own wanted size, and laying it out at
        // the origin makes getWidth and getHeight equal that size; a view that measures to zero in
        // either direction makes createBitmap throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.invalidate();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
            view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
            | Paint.FILTER_BITMAP_FLAG));
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 将图片转换成Bytes Array
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        // Recycled bitmaps cannot be compressed, so they are rejected here with a log line rather
        // than failing inside compress.
        if (bitmap == null || bitmap.isRecycled()) {
            Logger2.error("BitmapUtils","bitmap2Bytes bitmap == null or bitmap.isRecycled()");
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Encodes as JPEG at full quality, so any alpha is dropped in the returned bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                byteArrayOutputStream);
            if (byteArrayOutputStream.toByteArray() == null) {
                Logger2.error("BitmapUtils","bitmap2Bytes byteArrayOutputStream toByteArray=null");
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Logger2.error("BitmapUtils",e.toString());
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    // can be ignored
                }
            }
        }

        return null;
    }

    /**
     * Obtain options for loading the file.
     * Calculate the sample size value based on target size ({@link BitmapUtils#MAX_DIMENSION})
     * @param path image file
     * @return BitmapFactory.options
     */
    public static BitmapFactory.Options decodeOptionsForFile(final String path){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth, outHeight and outMimeType are filled and no
        // pixel memory is used.
        BitmapFactory.decodeFile(path, options);
        final int outW = options.outWidth;
        final int outH = options.outHeight;
        final int ratioW = outW / MAX_DIMENSION;
        final int ratioH = outH / MAX_DIMENSION;
        // Subsampling applies only when both ratios exceed 1 and differ, using the larger; for
        // 5000x3000, ratioW 3 and ratioH 2 give inSampleSize 3, while 4000x1000 gives ratios 2 and
        // 0 and falls to 1, as do equal ratios.
        if (ratioH > ratioW && ratioW > 1) {
            options.inSampleSize = ratioH;
        }else if (ratioW > ratioH && ratioH > 1) {
            options.inSampleSize = ratioW;
        }else {
            options.inSampleSize = 1;
        }

        // Do really load the bitmap
        options.inJustDecodeBounds = false;
        // Bounds mode is switched off so the same options object can be passed straight to a full
        // decode.
        return options;
    }

    /**
     * Calculate the sample size value based on target size ({@link BitmapUtils#MAX_DIMENSION})
     * @param dimensions [w, h] dimension of original image
     * @return BitmapFactory.Options
     */
    public static BitmapFactory.Options createSampleOptions(int[] dimensions){
        // Same ratio rule as decodeOptionsForFile, but from dimensions already read, e.g. {3000,
        // 5000} gives ratioW 2, ratioH 3 and inSampleSize 3.
        final int ratioW = dimensions[0] / MAX_DIMENSION;
        final int ratioH = dimensions[1] / MAX_DIMENSION;
        final int inSampleSize;
        if (ratioH > ratioW && ratioW > 1) {
            inSampleSize = ratioH;
        }else if (ratioW > ratioH && ratioH > 1) {
            inSampleSize = ratioW;
        }else {
            inSampleSize = 1;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return options;
    }


    /**
     * If options carries an inBitmap other than defaultBitmap, that inBitmap is recycled and
     * cleared first; a non-null defaultBitmap is returned as is, otherwise the file is decoded
     * with the options and an OutOfMemoryError yields null.
     */
    @TargetApi(11)
    public static Bitmap decodeWithReuse(Bitmap defaultBitmap, BitmapFactory.Options options, String bitmapPath){
        final Bitmap bm;
        //Resuing the bitmap
        if (defaultBitmap != options.inBitmap && options.inBitmap != null) {
            options.inBitmap.recycle();
            options.inBitmap = null;
        }
        if (defaultBitmap != null) {
            bm = defaultBitmap;
        }else {
            try {
                bm = BitmapFactory.decodeFile(bitmapPath, options);
            }catch (OutOfMemoryError e){
                e.printStackTrace();
                return null;
            }

        }

        return bm;
    }

    /**
     * 压缩图片至指定大小
     *
     * @param source        - 需要被压缩的byte array
     * @param expectingSize - 期望的压缩后的大小，单位为byte
     * @return 指定大小的byte array
     */
    public static byte[] compressBytesToSize(final byte[] source, int expectingSize) {
        if (source == null || source.length <= expectingSize) {
            return source;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length);
        // Quality falls geometrically as 0.8 to the power i times 100, truncated: 80, 64, 51, and
        // so on down to 10 at the tenth try.
        double multiNum = 0.8;
        int i = 1;
        boolean isFinished = false;
        while (!isFinished && i <=10) {
            // The same decoded bitmap is re-encoded at each quality, so quality loss does not
            // compound between attempts.
            int quality = (int) (Math.pow(multiNum,i) * 100);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                byteArrayOutputStream);
            // the last attempt is kept even if it is still too large
            if ((byteArrayOutputStream.size() >= expectingSize) && i < 10) {
                // Resetting discards the oversized attempt so the next compress starts from an
                // empty buffer.
                byteArrayOutputStream.reset();
                i++;
            }else {
                isFinished = true;
            }
        }
        // Holds the first attempt under the limit, or the tenth attempt at quality 10 if none fit.
        byte[] result = byteArrayOutputStream.toByteArray();
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Oversize output is still returned; the log line is the only signal that the target was
        // missed.
        if (result.length > expectingSize) {
            Logger2.error("BitmapUtils","compressBitmap cannot compress to "+ expectingSize
                + ", after compress size="+result.length);
        }
        return result;
    }


    /**
     * 压缩图片文件，按exif旋转后返回JPEG数据及宽高
     * @param path image path
     * @return ImageInfo
     */
    public static ImageInfo compressFileToResult(String path){
        ImageInfo info = new ImageInfo();
        // Reads bounds and sets the sample size; the options come back ready for a full decode.
        BitmapFactory.Options options = decodeOptionsForFile(path);
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        // rotateBitmapByPath recycles the unrotated bitmap when it rotates, so only the returned
        // reference is used from here on.
        bm = rotateBitmapByPath(path,bm);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // Quality steps down from 100 in tens and the loop stops at 10 even if the data is still
        // above MAX_BYTES, so at most ten encodes run.
        while ((stream.toByteArray().length > MAX_BYTES) && (quality > 10)){
            stream.reset();
            quality -= 10;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        info.setByteArray(stream.toByteArray());
        // Width and height are those of the sampled, rotated bitmap, not of the source file.
        info.setWidth(bm.getWidth());
        info.setHeight(bm.getHeight());
        return info;
    }

    /**
     * 压缩Uri文件
     * @param uri 文件的uri
     * @return ImageInfo
     */
    public static ImageInfo compressUriToResult(Uri uri) throws FileNotFoundException {
        ImageInfo info = new ImageInfo();
        // getUriDimensions opens and closes its own descriptor, so the URI is opened once for
        // bounds and again below for pixels.
        BitmapFactory.Options options = createSampleOptions(getUriDimensions(uri));
        ParcelFileDescriptor mOutputPfd = AppHolder.getContext().getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor targetfileDescriptor = mOutputPfd.getFileDescriptor();
        Bitmap bm;
        try {
            bm = BitmapFactory.decodeFileDescriptor(targetfileDescriptor, null, options);
        } finally {
            // The descriptor is closed before rotating, since rotateBitmapByUri opens the URI
            // again for its MIME type and EXIF data.
            closeQuietly(mOutputPfd);
        }
        bm = rotateBitmapByUri(bm, uri);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // Same quality loop as compressFileToResult: 100, 90, and so on down to 10 at the lowest.
        while ((stream.toByteArray().length > MAX_BYTES) && (quality > 10)){
            stream.reset();
            quality -= 10;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        info.setByteArray(stream.toByteArray());
        info.setWidth(bm.getWidth());
        info.setHeight(bm.getHeight());
        return info;
    }

    /**
     * Get image full resolution size by given path.
     * @param path path of a given image.
     * @return [w,h], int[2] array
     */
    public static int[] getImageDimensions(String path){
        // On a file BitmapFactory cannot read, both entries come back as -1.
        int [] widthAndHeight = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        widthAndHeight[0] = options.outWidth;
        widthAndHeight[1] = options.outHeight;
        return widthAndHeight;
    }

    /**
     * get sampled bitmap by the given value.
     * @param path image path
     * @param sampleSize sample size
     * @return bitmap, may be null if OOM occurs
     */
    public static Bitmap decodeSampled(final String path, final int sampleSize) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 halves memory per pixel against ARGB_8888 and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        final Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            //流产
            e.printStackTrace();
            return null;
        }

        // With no inBitmap set here the recycle step in decodeWithReuse does nothing; a non-null
        // bitmap is returned as is, while a null one triggers a second decode of the same file
        // with the same options.
        return decodeWithReuse(bitmap, options, path);
    }

    /**
     * 将给出的图片以合适的尺寸加载
     * @param path image path
     * @return image bitmap,  maybe null if invalid.
     */
    public static Bitmap loadBitmap(final String path) {
        return loadScaledBitmap(path, true);
    }

    /**
     * 将给出的图片以合适的尺寸加载
     * @param path image path
     * @return image bitmap,  maybe null if invalid.
     */
    public static Bitmap loadScaledBitmap(final String path, final boolean isFast) {
        // Three candidate target sizes are built from the screen: one for very wide images, one
        // for very tall ones, and one at about 1.414 times each side; on a 1080x2340 screen they
        // are {4680, 1080}, {2340, 2160} and {3308, 1527}.
        final int widthPixels = ResUtils.getScreenWidth();
        final int heightPixels = ResUtils.getScreenHeight();
        final int hRectangle = 2;
        final double sqrt2 = 1.414;
        final int[][] targetPixels = new int[][]{
            new int[]{hRectangle * heightPixels, widthPixels},
            new int[]{heightPixels, hRectangle * widthPixels},
            new int[]{(int) (sqrt2 * heightPixels), (int) (sqrt2 * widthPixels)}
        };
        Bitmap innerBitmap = null;
        // Full-resolution bounds, used both to pick the target size and to compute the sample
        // size.
        int[] previewSize = getImageDimensions(path);
        float standardRatio = 5f;
        int[] choseSize = chooseTargetSize(previewSize, targetPixels, standardRatio);
        int sampleSize = GlUtils.calculateSampleSizeByBounds(previewSize[0], previewSize[1],
            choseSize[0] , choseSize[1]);
        // The fast path passes the sample size through GlUtils.calculateSampleSize before
        // decoding; both branches then decode the same way.
        if (isFast) {
            sampleSize = GlUtils.calculateSampleSize(sampleSize,previewSize[0], previewSize[1]);
            innerBitmap = decodeSampled(path, sampleSize);
        } else {
            innerBitmap = decodeSampled(path, sampleSize);
        }
        // A failed decode is retried up to five more times, each with inSampleSize one larger, so
        // a start of 2 can reach 7.
        int count = 5;
        while (innerBitmap == null && count > 0) {
            sampleSize++;
            Bitmap tempBitmap = decodeSampled(path, sampleSize);
            if (tempBitmap!=null) {
                innerBitmap = tempBitmap;
            }
            count--;
        }
        return innerBitmap;
    }

    /**
     * get sampled bitmap by the given value.
     * @param uriString image path in uri format: such as file://mnt/xxx.jpg
     * @param sampleSize sample size
     * @return bitmap, may be null if OOM occurs
     */
    public static Bitmap decodeUriSampled(final String uriString, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        // Only OutOfMemoryError and FileNotFoundException turn into a null return; other
        // exceptions from parsing or decoding propagate.
        try {
            Uri uri = Uri.parse(uriString);
            ParcelFileDescriptor mOutputPfd = AppHolder.getContext().getContentResolver().openFileDescriptor(uri, "r");
            try {
                FileDescriptor targetfileDescriptor = mOutputPfd.getFileDescriptor();
                return BitmapFactory.decodeFileDescriptor(targetfileDescriptor, null, options);
            } finally {
                closeQuietly(mOutputPfd);
            }
        } catch (OutOfMemoryError | FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 基于UriString路径，以合适的尺寸加载Bitmap
     *
     * @param uriString path of image
     * @param isFast    传true时，使用优化后的采样值
     * @return bitmap can be null if load failed
     */
    public static Bitmap loadUriBitmap(final String uriString, final boolean isFast) throws FileNotFoundException {

        // Same target table and retry scheme as loadScaledBitmap, but dimensions and pixels are
        // read through the content resolver; a FileNotFoundException while reading dimensions is
        // thrown to the caller.
        final int widthPixels = ResUtils.getScreenWidth();
        final int heightPixels = ResUtils.getScreenHeight();
        final int hRectangle = 2;
        final double sqrt2 = 1.414;
        final int[][] targetPixels = new int[][]{
            new int[]{hRectangle * heightPixels, widthPixels},
            new int[]{heightPixels, hRectangle * widthPixels},
            new int[]{(int) (sqrt2 * heightPixels), (int) (sqrt2 * widthPixels)}
        };
        Bitmap innerBitmap = null;
        int[] previewSize = getPathDimensions(uriString);
        float standardRatio = 5f;
        int[] choseSize = chooseTargetSize(previewSize,targetPixels,standardRatio);
        int sampleSize = GlUtils.calculateSampleSizeByBounds(previewSize[0], previewSize[1],
            choseSize[0], choseSize[1]);
        if (isFast) {
            sampleSize = GlUtils.calculateSampleSize(sampleSize, previewSize[0], previewSize[1]);
            innerBitmap = decodeUriSampled(uriString, sampleSize);
        } else {
            innerBitmap = decodeUriSampled(uriString, sampleSize);
        }
        int count = 5;
        while (innerBitmap == null && count > 0) {
            sampleSize++;
            Bitmap tempBitmap = decodeUriSampled(uriString,
                sampleSize);
            if (tempBitmap!=null) {
                innerBitmap = tempBitmap;
            }
            count--;
        }
        return innerBitmap;
    }

    /**
     * Obtain the size in bytes of a bitmap.
     * @param value non-null value
     * @return the size in bytes of the given bitmap
     */
    public static int getBitmapSize(@NonNull Bitmap value) {
        // A recycled bitmap throws IllegalStateException rather than reporting a size, even though
        // its width, height and config still go into the message.
        if (value.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + value + "["
                        + value.getWidth() + "x" + value.getHeight() + "] "
                + value.getConfig());
        }
        try {
            return value.getAllocationByteCount();
        } catch (NullPointerException e) {
            // In some weird case, AllocationByteCount can be null, row bytes can be used as fallback.
        }
        // Fallback size is rows times bytes per row, e.g. 100 rows of 400 bytes gives 40,000.
        return value.getHeight() * value.getRowBytes();
    }

    /**
     * Get image mime type.
     * @param uri resources identifier
     * @return mineType: like, image/jpeg
     */
    public static String getUriMimeType(Uri uri) throws FileNotFoundException {
        // Bounds-only decode through a descriptor fills outMimeType without loading pixels; a
        // stream BitmapFactory cannot read leaves it null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor mOutputPfd = AppHolder.getContext().getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor targetfileDescriptor = mOutputPfd.getFileDescriptor();
        try {
            BitmapFactory.decodeFileDescriptor(targetfileDescriptor, null, options);
        } finally {
            closeQuietly(mOutputPfd);
        }
        return options.outMimeType;
    }

    /**
     * Get image mime type.
     * @param path file path
     * @return mineType: like, image/jpeg
     */
    public static String getFileMimeType(String path){
        // Returns null for a missing or unreadable file, which rotateByExif treats as no rotation.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    /**
     * Get image full resolution size by given path.
     *
     * @param path path of a given image.
     * @return [w,h], int[2] array
     */
    public static int[] getFileDimensions(String path) {
        // Same bounds-only read as getImageDimensions.
        int[] widthAndHeight = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        widthAndHeight[0] = options.outWidth;
        widthAndHeight[1] = options.outHeight;
        return widthAndHeight;
    }

    /**
     * Get image full resolution size by given Uri identifier
     * @param uri Uri path
     * @return [w,h], int[2] array
     * @throws FileNotFoundException
     */
    public static int[] getUriDimensions(Uri uri) throws FileNotFoundException {
        // The descriptor is opened before the options are built so a missing URI throws
        // FileNotFoundException before any decode work.
        ParcelFileDescriptor mOutputPfd = AppHolder.getContext().getContentResolver().openFileDescriptor(uri, "r");
        int [] widthAndHeight = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileDescriptor targetfileDescriptor = mOutputPfd.getFileDescriptor();
        try {
            BitmapFactory.decodeFileDescriptor(targetfileDescriptor, null, options);
        } finally {
            closeQuietly(mOutputPfd);
        }
        widthAndHeight[0] = options.outWidth;
        widthAndHeight[1] = options.outHeight;
        return widthAndHeight;
    }

    /**
     * Get image full resolution size by given Uri path
     * @param uriString Uri path
     * @return [w,h], int[2] array
     * @throws FileNotFoundException
     */
    public static int[] getPathDimensions(String uriString) throws FileNotFoundException {
        // Accepts any string Uri.parse understands, such as a file or content URI.
        Uri uri = Uri.parse(uriString);
        return getUriDimensions(uri);
    }

    /**
     * Close failures are printed and swallowed so they never mask the result or exception of the
     * caller's try block.
     */
    private static void closeQuietly(ParcelFileDescriptor pfd) {
        if (pfd == null) {
            return;
        }
        try {
            pfd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     * @return An input stream that can be used
     * to read from the image,返回的In要注意关闭
     */
    public static InputStream openUriStream(Uri uri) throws FileNotFoundException {
        // The caller owns the returned stream and must close it.
        return AppHolder.getContext().getContentResolver().openInputStream(uri);
    }


    /**
     * 基于UriString路径, 打开input stream
     * @param uriString The desired URI to open.
     * @return 返回的In要注意关闭
     */
    public static InputStream openPathStream(final String uriString) throws FileNotFoundException {
        Uri uri = Uri.parse(uriString);
        return openUriStream(uri);
    }

    public static int getUriExifRotation(Uri uri) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            // A FileNotFoundException here is an IOException, so an unopenable URI is caught below
            // and reported as 0 degrees.
            ParcelFileDescriptor mOutputPfd = AppHolder.getContext().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor targetfileDescriptor = mOutputPfd.getFileDescriptor();
            try {
                // The EXIF tags are read when the ExifInterface is built, so the descriptor can be
                // closed before getAttributeInt is called.
                exif = new ExifInterface(targetfileDescriptor);
            } finally {
                closeQuietly(mOutputPfd);
            }
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees; mirrored or transposed orientations
            // and a missing tag leave degree at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            //不能解释旋转信息，那么该bitmap默认不旋转
            e.printStackTrace();
        }
        return degree;
    }

    public static int getExifRotation(String path) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
            // Same mapping as getUriExifRotation: 90, 180 or 270, and 0 for every other
            // orientation value.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            //不能解释旋转信息，那么该bitmap默认不旋转
            e.printStackTrace();
        }
        return degree;
    }

    public static String getImageExtension(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final String mimeType = options.outMimeType;
        if (!TextUtils.isEmpty(mimeType)) {
            try {
                // Strips the leading "image/", so "image/gif" leaves "gif"; a MIME string shorter
                // than that prefix throws and is caught, falling through to ".jpg".
                String imageFormat = mimeType.substring("image/".length(), mimeType.length());
                if("gif".equals(imageFormat)){
                    return ".gif";
                }
            } catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
        return ".jpg";
    }

    /**
     * 宽高比达到standardRatio时选择第一个目标尺寸，
     * 高宽比达到standardRatio时选择第二个，否则选择第三个
     */
    public static int[] chooseTargetSize(int[] previewSize, int[][] targetPixels,
                                      float standardRatio) {
        // Zero guards keep a missing side from dividing by zero: a zero height gives firstRatio 0,
        // a zero width gives second 0.
        float firstRatio = previewSize[1] == 0 ? 0 : previewSize[0] / (float)previewSize[1];
        float second = previewSize[0] == 0 ? 0 : previewSize[1]/ (float)previewSize[0];
        // With standardRatio 5, a 6000x1000 image has firstRatio 6 and gets targetPixels[0],
        // 1000x6000 gets targetPixels[1], and 3000x2000 gets targetPixels[2].
        if (firstRatio >= standardRatio) {
            return targetPixels[0];
        }
        if (second >= standardRatio) {
            return targetPixels[1];
        }
        return targetPixels[2];
    }

    /**
     * 根据uri中图片的exif信息来旋转bitmap
     *
     * @param bitmap should not be null
     * @param uri    image path
     * @return the rotated bitmap, or the given one if no rotation is needed
     */
    public static Bitmap rotateBitmapByUri(Bitmap bitmap,Uri uri) throws FileNotFoundException {
        // Reads the MIME type and EXIF through separate descriptors; a PNG or unknown type leaves
        // orientation at 0, and the input bitmap is never recycled.
        String type = getUriMimeType(uri);
        int orientation = 0;
        if (!TextUtils.isEmpty(type)) {
            if (!type.equals("image/png")) {
                orientation = getUriExifRotation(uri);
            } else {
                orientation = 0;
            }
        }
        if (orientation != 0) {
            try {
                Matrix matrix = new Matrix();
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                matrix.setRotate(orientation);
                bitmap = Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return bitmap;
    }
}
