/*
 * Fluent request object: its setters record display options and pass URL options into its own
 * ImageUrlBuilder, and load turns them into one ImageLoader.display call. It keeps two sizes
 * apart: thumbnailSize sizes the URL for server-side resizing, while setSize and size set the
 * width and height handed to the engine. Setters may be called in any order before load, since
 * nothing is sent until then.
 */
package image3;

import app.util.ResUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import listener.ImageLoadListener;
import listener.ImageLoadListener2;

public class ImageRequestBuilder {
    public ImageUrlBuilder urlBuilder;
    public Context context;
    public ImageView target;

    public Drawable placeholder;
    public Drawable errorDrawable;

    public ImageLoadListener callback;
    public ImageLoadListener2 listener;

    public int width, height;
    /**
     * Derived in setCache as memory or disk; when true, load drops the URL's crop and size.
     */
    public Boolean cacheEnabled = false;
    public Boolean cacheMemory = false;
    public Boolean cacheDisk = false;

    public boolean roundCorners;
    public boolean fadeEnabled;

    public ImageRequestBuilder(Context context) {
        this.context = context;
        urlBuilder = new ImageUrlBuilder();
    }

    /**
     * Passing false for both turns cacheEnabled off again, so the URL keeps its crop and size.
     */
    public ImageRequestBuilder setCache(boolean memory, boolean disk) {
        cacheMemory = memory;
        cacheDisk = disk;
        cacheEnabled = cacheMemory || cacheDisk;
        return this;
    }

    public ImageRequestBuilder roundCorners() {
        roundCorners = true;
        return this;
    }

    public ImageRequestBuilder enableFade() {
        fadeEnabled = true;
        return this;
    }

    /**
     * The engine draws a request with fadeEnabled set as a circle (GlideImageLoader applies
     * CircleCrop for that flag), so this sets the same flag as enableFade.
     */
    public ImageRequestBuilder circleCrop() {
        fadeEnabled = true;
        return this;
    }

    /**
     * Crops the image to the URL size on the server, as noCache does.
     */
    public ImageRequestBuilder centerCrop() {
        urlBuilder.crop(true);
        return this;
    }

    public void clear(View view) {
        ImageLoader.cancelRequest(context, view);
    }

    public ImageRequestBuilder errorRes(@DrawableRes int resId) {
        // A resource id of 0 is ignored, leaving any earlier error drawable in place.
        if (resId != 0) {
            errorDrawable = ResUtils.getDrawable(resId);
        }
        return this;
    }

    public ImageRequestBuilder error(@DrawableRes int resId) {
        return errorRes(resId);
    }

    public ImageRequestBuilder error(Drawable drawable) {
        errorDrawable = drawable;
        return this;
    }

    /**
     * Same as callback; a listener that also wants progress takes the ImageLoadListener2 form.
     */
    public ImageRequestBuilder listener(ImageLoadListener callback) {
        // Writes the same field as callback, so whichever of the two is called last wins; the
        // ImageLoadListener2 form is stored separately and both reach the engine.
        this.callback = callback;
        return this;
    }

    public ImageRequestBuilder callback(ImageLoadListener callback) {
        this.callback = callback;
        return this;
    }

    public ImageRequestBuilder listener(ImageLoadListener2 listener2) {
        this.listener = listener2;
        return this;
    }

    public ImageRequestBuilder into(ImageView imageView) {
        target = imageView;
        return this;
    }

    public ImageRequestBuilder errorText(String text, String key) {
        // The key picks the background colour through PlaceholderColors, so the same key always
        // gets the same colour.
        errorDrawable = PlaceholderColors.createLetterPlaceholder(context, key, text);
        return this;
    }

    public String load() {
        if (cacheEnabled) {
            // With either cache flag on, crop and size are cleared, so build returns the
            // normalized source URL with no size or crop parameters added.
            urlBuilder.crop(false);
            urlBuilder.width(0);
            urlBuilder.height(0);
        }
        // An empty or unparsable source URL reaches the engine as "", because build returns that
        // instead of null.
        String url = urlBuilder.build();
        boolean gif = url != null && (url.contains(".svg") || url.contains("/svg/"));
        ImageLoader.display(context, url, gif,
                fadeEnabled, roundCorners,
                cacheMemory, cacheDisk,
                placeholder, errorDrawable,
                target, width, height, callback, listener);
        // Returns the URL actually requested, which can differ from the one given to url because
        // of https rewriting and added size or crop parameters.
        return url;
    }

    /**
     * Runs the request, like load.
     */
    public void start() {
        load();
    }

    public ImageRequestBuilder noCache() {
        // Sets the same crop flag as centerCrop; load still clears it when a cache flag is on.
        urlBuilder.crop(true);
        return this;
    }

    public ImageRequestBuilder placeholderRes(@DrawableRes int resId) {
        // A resource id of 0 is ignored, keeping any earlier placeholder.
        if (resId != 0) {
            placeholder = ResUtils.getDrawable(resId);
        }
        return this;
    }

    public ImageRequestBuilder placeholder(@DrawableRes int resId) {
        return placeholderRes(resId);
    }

    public ImageRequestBuilder placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public ImageRequestBuilder url(String url) {
        urlBuilder.url(url);
        return this;
    }

    public ImageRequestBuilder load(String url) {
        return url(url);
    }

    public ImageRequestBuilder thumbnailSize(int thumbnailWidth, int thumbnailHeight) {
        // These size only the URL; the width and height the engine receives come from setSize.
        urlBuilder.width(thumbnailWidth);
        urlBuilder.height(thumbnailHeight);
        return this;
    }

    public ImageRequestBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequestBuilder size(int width, int height) {
        return setSize(width, height);
    }
}
