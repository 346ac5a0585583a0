/*
 * Contract for the image backend that ImageLoader hands each of its static calls to. It covers
 * displaying into an ImageView, clearing and measuring caches, cancelling and pausing requests,
 * setting a placeholder, and saving a bitmap or downloading a URL with the result reported through
 * a SaveCallback.
 */
package image3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import listener.ImageLoadListener;
import listener.ImageLoadListener2;
import listener.SaveCallback;

public interface ImageEngine {
    /**
     * ImageLoader.display passes its arguments through in this order, and ImageRequestBuilder.load
     * sets isGif to true when the built URL contains ".svg" or "/svg/".
     */
    void display(Context context, String url, boolean isGif,
                 boolean fadeEnabled, boolean roundCorners,
                 boolean cacheMemory, boolean cacheDisk,
                 Drawable placeholder, Drawable errorDrawable,
                 ImageView target,
                 int width, int height,
                 ImageLoadListener callback,
                 ImageLoadListener2 listener);

    boolean isValidUrl(String url);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

    void cancel(Context context, View target);

    long getCacheSize(Context context);

    void pauseRequests(Context context);

    void saveImage(Context context, Bitmap bitmap, String filePath, String fileType, SaveCallback callback);

    void downloadImage(Context context, String url, String filePath, String fileName, SaveCallback callback);

    void setPlaceholder(Context context, int placeHolder);
}
