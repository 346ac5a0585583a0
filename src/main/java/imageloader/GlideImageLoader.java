/*
 * Implements the ImageEngine contract on top of Glide: it displays images, reports load and
 * download progress, manages the caches, and saves images to the device gallery. display builds a
 * RequestOptions object and a typed RequestBuilder, attaches listeners, and starts the load into a
 * view or a discarding target. The two save paths run their blocking work through RxJava on the io
 * scheduler and report to a SaveCallback on the main thread. getCachedFile and getCacheSize read
 * the Glide disk cache directly, using the directory path built by getDiskCacheDir. The only
 * mutable instance state is the default placeholder resource, set through setPlaceholder.
 */
package imageloader;

import app.core2.AppHolder;
import app.svg.SvgLoadListener;
import app.util.BitmapUtils;
import app.util.FileUtils;
import image3.ImageEngine;
import listener.ImageLoadListener;
import listener.ImageLoadListener2;
import listener.SaveCallback;
import progress.ProgressListener;
import progress.ProgressManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.common.net.upload.ProgressInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.EmptySignature;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GlideImageLoader implements ImageEngine {
    /**
     * Request options that display sets on the builder from its needCast and needResize flags,
     * both defaulting to false; being memory options, Glide leaves them out of the disk cache key,
     * so they do not split disk cache entries.
     */
    public static final Option<Boolean> needCastOption = Option.memory("NEED_CAST",false);
    public static final Option<Boolean> needResizeOption = Option.memory("NEED_RESIZE",false);

    // Set through setPlaceholder; used by display when no placeholder drawable is passed.
    private int placeholderRes;

    /**
     * Nothing is started for an Activity that is finishing or destroyed, so no callback fires in
     * that case. Each flag adds one option: circle crop, no animation, and an explicit size only
     * when both dimensions are positive. A passed placeholder drawable wins over the stored
     * resource id, and an id of 0 means no placeholder. For example, 0 by 200 adds no override,
     * while 200 by 200 does. The builder is typed to PictureDrawable for SVG and to Drawable
     * otherwise, and only the SVG path gets SvgLoadListener. Both listener arguments may be null.
     */
    @SuppressLint("CheckResult")
    @Override
    public void display(Context context, String url, boolean isSvg, boolean useTransform, boolean noAnimate, boolean needCast, boolean needResize, Drawable placeholderDrawable, Drawable errorDrawable, ImageView imageView, int mTargetWidth, int mTargetHeight, ImageLoadListener listener, ImageLoadListener2 progressListener) {
        if (context instanceof Activity && (((Activity) context).isFinishing()||((Activity) context).isDestroyed())) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (useTransform) {
            options = options.transform(new CircleCrop());
        }
        if (noAnimate) {
            options = options.dontAnimate();
        }
        if (errorDrawable != null)
            options = options.error(errorDrawable);
        if (placeholderDrawable != null)
            options = options.placeholder(placeholderDrawable);
        else if (placeholderRes != 0)
            options = options.placeholder(placeholderRes);
        if (mTargetWidth > 0 && mTargetHeight > 0) {
            options = options.override(mTargetWidth, mTargetHeight);
        }
        RequestManager requestManager = ImageLoader.withContext(context);
        RequestBuilder requestBuilder;
        if (isSvg)
            requestBuilder = requestManager.as(PictureDrawable.class);
        else
            requestBuilder = requestManager.asDrawable();
        requestBuilder.set(needCastOption,needCast);
        requestBuilder.set(needResizeOption,needResize);
        requestBuilder = requestBuilder.load(url).apply(options);
        if (isSvg) {
            requestBuilder = requestBuilder.addListener(new SvgLoadListener());
        }
        // Download progress is registered under the url text, and only the percentage is
        // forwarded. The error and success callbacks of ProgressManager are ignored because the
        // RequestListener below reports those outcomes.
        if(progressListener != null){
            String invokeId = new String(url);
            ProgressManager.getInstance().addListener(invokeId, new ProgressListener() {
                @Override
                public void onProgress(ProgressInfo progressInfo) {
                    progressListener.onProgress(progressInfo.getPercent());
                }

                @Override
                public void onError(long id, Exception e) {

                }

                @Override
                public void onSuccess(String url) {

                }
            });
        }
        requestBuilder.addListener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                if(listener != null) {
                    listener.onLoadFail(errorDrawable);
                }
                if(progressListener != null) {
                    progressListener.onLoadFail(errorDrawable);
                }
                // Returning false lets Glide go on to its normal handling, so the target still
                // shows the error drawable after the callbacks run.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // A Bitmap result is wrapped in a BitmapDrawable, and any other non-Drawable type
                // is passed on as null. Exceptions thrown by the callbacks are printed so they
                // cannot break Glide's dispatch, and false lets the view receive the resource.
                try {
                    Drawable drawableRes = null;
                    if (resource instanceof Drawable) {
                        drawableRes = (Drawable) resource;
                    } else if (resource instanceof Bitmap) {
                        drawableRes = new BitmapDrawable((Bitmap) resource);
                    }
                    if (listener != null) {
                        listener.onLoadSuccess(drawableRes);
                    }
                    if(progressListener != null){
                        progressListener.onLoadSuccess(drawableRes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Without an ImageView the request still runs into a target that discards the resource, so
        // only the listeners observe the result.
        if (imageView != null) {
            requestBuilder.into(imageView);
        } else {
            requestBuilder.into(new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                }

            });
        }
    }

    /**
     * Stored for all later display calls on this instance that pass no placeholder drawable.
     */
    @Override
    public void setPlaceholder(Context context, int placeHolder) {
        placeholderRes = placeHolder;
    }

    @Override
    public void clearDiskCache(Context context) {
        try {
            // Runs only off the main looper's thread; called on the main thread it does nothing.
            // Failures are printed, not thrown.
            if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                ImageLoader.getGlide(context.getApplicationContext()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the disk cache already holds a file for this url. A cache miss or an I/O
     * error gives false.
     */
    @Override
    public boolean isValidUrl(String url) {
        return getCachedFile(url) != null;
    }


    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }


    /**
     * Returns the total size of the disk cache directory, or -1 when measuring it throws.
     */
    @Override
    public long getCacheSize(Context context) {
        try {
            return FileUtils.getFileSize(getDiskCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Fails at once, on the caller's thread, when storage is not mounted or there is no bitmap.
     * Otherwise the gallery write runs on the io scheduler and the callback fires on the main
     * thread.
     */
    @Override
    public void saveImage(Context context, Bitmap bitmap, String filePath, String url, SaveCallback callback) {
        if (!FileUtils.isSdCardMounted() || bitmap == null) {
            callback.onFailure();
            return;
        }
        Completable.create(emitter -> saveBitmapToFile(bitmap, url, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        callback.onFailure();
                    }

                });
    }

    /**
     * Passes the system trim level straight to Glide so that it can shrink its memory caches.
     */
    public void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void clearMemoryCache(Context context) {
        ImageLoader.getGlide(context.getApplicationContext()).clearMemory();
    }


    /**
     * Cancels any request bound to the view and clears what it shows.
     */
    @Override
    public void cancel(Context context, View view) {
        Glide.with(context).clear(view);
    }

    /**
     * Writes the bitmap at quality 100 and turns a false result from BitmapUtils into an
     * IOException, which reaches the caller's callback as onFailure.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String url, CompletableEmitter emitter) throws Exception {
        if (BitmapUtils.saveBitmapToGallery(bitmap, "", url, 100, false)) {
            emitter.onComplete();
        } else {
            emitter.onError(new IOException());
        }
    }

    /**
     * Blocks on a Glide download, so it must run off the main thread; downloadImage runs it on the
     * io scheduler. Exceptions are printed and passed to the emitter, and both streams are closed
     * in the finally block.
     */
    public static void copyFileToGallery(Context context, String url, String filePath, String fileName, CompletableEmitter emitter) throws Exception {
        InputStream is = null;
        OutputStream os = null;
        try {
            // 先通过Glide获取图片对应文件
            File file = Glide.with(context).download(image3.ImageLoader.buildCropUrl(url, 0, 0, false)).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            if (file == null || !file.exists()) {
                throw new Exception("file is not exist");
            }
            // 创建保存图片的文件夹
            File destDir = new File(filePath);
            if (!destDir.exists()) {
                destDir.mkdir();
            }
            // 保存图片到图库
            ContentResolver localContentResolver = AppHolder.getContext().getContentResolver();
            ContentValues localContentValues = new ContentValues();
            localContentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            localContentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName);
            localContentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            // On Android 10 and later the new row is marked pending, so other apps cannot see a
            // partly written file. The flag is cleared after the copy completes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                localContentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
            }
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri localUri = localContentResolver.insert(contentUri, localContentValues);
            if (localUri == null) {
                throw new IOException();
            }
            os = localContentResolver.openOutputStream(localUri);
            is = new FileInputStream(file);
            // Copies in 1 KB chunks until read returns -1 at end of stream; the check for a value
            // greater than 0 stops the loop at that point.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                localContentValues.clear();
                localContentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                AppHolder.getContext().getContentResolver().update(localUri, localContentValues, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        emitter.onComplete();
    }

    /**
     * An empty url fails at once, before anything is scheduled. Otherwise the copy runs on the io
     * scheduler and the callback fires on the main thread.
     */
    @Override
    public void downloadImage(Context context, String url, String filePath, String fileName, SaveCallback callback) {
        if (!FileUtils.isSdCardMounted() || TextUtils.isEmpty(url)) {
            callback.onFailure();
            return;
        }
        Completable.create(emitter -> copyFileToGallery(context, url, filePath, fileName, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure();
                    }

                });
    }

    // Looks up the file that the disk cache holds for this url, or null
    public final File getCachedFile(String url) {
        // The lookup name is derived from the url wrapped with the empty signature, then turned into
        // the string key for the disk cache.
        GlideUrl glideUrl = new GlideUrl(url);
        DataCacheKey dataCacheKey = new DataCacheKey(glideUrl, EmptySignature.obtain());
        String safeKey = new SafeKeyGenerator().getSafeKey(dataCacheKey);
        try {
            // Opens the cache with app version 1 and one value per entry, so index 0 below is the
            // only file. The size limit is 100 * 1000 * 1000 = 100,000,000 bytes. The cache is
            // closed in the finally block even when the entry is returned.
            DiskLruCache diskLruCache = DiskLruCache.open(new File(getDiskCacheDir()), 1,
                    1, 100 * 1000 * 1000);
            try {
                DiskLruCache.Value value = diskLruCache.get(safeKey);
                if (value != null) {
                    return value.getFile(0);
                }
            } finally {
                diskLruCache.close();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Uses external storage when the external cache directory exists and is writable, and falls
     * back to internal storage otherwise. The subdirectory name matches Glide's default disk cache
     * directory, so both getCachedFile and getCacheSize read the same files Glide writes.
     */
    public String getDiskCacheDir() {
        File cacheDir = AppHolder.getContext().getExternalCacheDir();
        if (cacheDir == null || !cacheDir.canWrite()) {
            cacheDir = AppHolder.getContext().getCacheDir();
        }
        return cacheDir.getPath() + File.separatorChar + "image_manager_disk_cache";
    }
}
