/*
 * Static facade over one shared ImageEngine, preset to a GlideImageLoader, that forwards display,
 * cache, cancel, pause, save and download calls to it. It also builds resized or cropped image
 * URLs through ImageUrlBuilder. It hands out ImageRequestBuilder instances, whose load call comes
 * back here through display. Because the engine field is static, replacing it through setEngine
 * changes the backend for every caller in the process.
 */
package image3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import imageloader.GlideImageLoader;

import listener.ImageLoadListener;
import listener.ImageLoadListener2;
import listener.SaveCallback;

import java.net.MalformedURLException;

public class ImageLoader {
    /**
     * Public and static, so any code can reassign it; display skips the call when it is null.
     */
    public static ImageEngine engine = new GlideImageLoader();

    public static boolean isValidUrl(String url) {
        // Null or empty URLs are rejected here without consulting the engine.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return engine.isValidUrl(url);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // Both caches are cleared through the application context, so an Activity context passed
        // in is never handed to the engine.
        clearMemoryCache(context.getApplicationContext());
        clearDiskCache(context.getApplicationContext());
    }

    public static void clearMemoryCache(Context context) {
        engine.clearMemoryCache(context);
    }

    public static void clearDiskCache(Context context) {
        engine.clearDiskCache(context);
    }

    public static void cancelRequest(Context context, View target) {
        engine.cancel(context, target);
    }

    /**
     * use {@link #cancelRequest(Context, View)} to replace
     */
    @Deprecated
    public static void cancelRequest(View target) {
        // Takes the context from the view itself.
        engine.cancel(target.getContext(), target);
    }

    /**
     * 获取缓存大小
     */
    public static long getCacheSize(Context context) {
        return engine.getCacheSize(context);
    }

    public static boolean isTrustedUrl(String url) {
        // Image-service hosts always pass, while the other listed hosts pass only while
        // ImageUrlBuilder.extraHostsEnabled is true.
        return ImageUrlBuilder.isAllowedHost(url);
    }

    public static void display(Context context, String url, boolean isGif,
                               boolean fadeEnabled, boolean roundCorners,
                               boolean cacheMemory, boolean cacheDisk,
                               Drawable placeholder, Drawable errorDrawable,
                               ImageView target,
                               int width, int height,
                               ImageLoadListener callback,
                               ImageLoadListener2 listener) {
        if (engine != null) {
            engine.display(context, url,
                    isGif, fadeEnabled, roundCorners,
                    cacheMemory, cacheDisk,
                    placeholder, errorDrawable,
                    target,
                    width, height,
                    callback, listener);
        }
    }

    /**
     * 返回处理过的图片链接
     */
    public static String buildImageUrl(String imageUrl, int thumbnailWidth, int thumbnailHeight, String thumbnailType, boolean centerCrop, String blurRadius) {
        try {
            // Thumbnail and blur come after useMogrify(true) because both throw otherwise. They
            // reach the result only for image-service hosts with a positive width or height. For
            // example, width 200, height 0, type "200x", no crop and no blur give
            // "...?imageMogr2/thumbnail/!200x".
            return ImageUrlBuilder.from(imageUrl)
                    .width(thumbnailWidth)
                    .height(thumbnailHeight)
                    .useMogrify(true)
                    .thumbnail(thumbnailType)
                    .crop(centerCrop)
                    .blur(blurRadius)
                    .build();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return ImageUrlBuilder.from(imageUrl)
                    .width(thumbnailWidth)
                    .height(thumbnailHeight)
                    .crop(centerCrop)
                    .build();
        }
    }

    /**
     * 返回处理过的图片链接
     */
    public static String buildCropUrl(String imageUrl, int thumbnailWidth, int thumbnailHeight, boolean centerCrop) {
        // Mogrify stays off here, so image-service hosts get the imageView2 form; for example,
        // width 200, height 100 and crop true give "...?imageView2/1/w/200/h/100".
        return ImageUrlBuilder.from(imageUrl)
                .width(thumbnailWidth)
                .height(thumbnailHeight)
                .crop(centerCrop)
                .build();
    }

    public final static void pauseRequests(Context context) {
        engine.pauseRequests(context);
    }

    public static void saveImage(Context context, Bitmap bitmap, String filePath, String fileName, SaveCallback callback) {
        engine.saveImage(context, bitmap, filePath, fileName, callback);
    }

    public static void downloadImage(Context context, String url, String filePath, String fileName, SaveCallback callback) {
        engine.downloadImage(context, url, filePath, fileName, callback);
    }

    public static void setPlaceholder(Context context, int resId) {
        engine.setPlaceholder(context, resId);
    }

    /**
     * The builder keeps this context for display and for letter placeholders; nothing is requested
     * until load or start runs.
     */
    public static ImageRequestBuilder newRequest(Context context) {
        return new ImageRequestBuilder(context);
    }

    /**
     * An instance method that writes the static field, so every later static call uses the new
     * engine.
     */
    public void setEngine(ImageEngine engine) {
        ImageLoader.engine = engine;
    }
}
