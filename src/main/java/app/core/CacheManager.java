/*
 * Clears and measures the app's downloaded caches: Logger2 output, the default HTTP client's
 * response cache, the QQ share image cache, the "3droot" folder under external files and the
 * notification resource folder. clearCacheObservable clears the image memory cache right away,
 * then runs clearCache through the shared schedulers and emits true or false. getTotalCacheSize
 * adds up per-source sizes, and getFormattedCacheSize turns that sum into display text.
 */
package app.core;

import android.os.Environment;

import app.http.ApiClient;
import app.netrx.SchedulersTransformer;
import app.util.FileUtils;
import app.util.NumberFormatter;

import com.brimemex.dls.marble.MyApplication;

import java.io.File;
import java.util.Objects;

import image3.ImageLoader;

import io.reactivex.Observable;

import log.Logger2;

import share.qq.QqShareHandler;

/**
 * 管理APP下载的cache
 */
public class CacheManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    public static volatile CacheManager instance;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two racing
     * threads from each constructing one.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除各类cache
     */
    public synchronized Observable<Boolean> clearCacheObservable() {
        // The "" value only triggers clearCache; SchedulersTransformer applies the shared
        // schedulers. Glide clears its memory cache on the main thread only, so that is done here.
        ImageLoader.clearMemoryCache(MyApplication.getContext());
        return Observable.just("")
                .map(s -> clearCache(s))
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Steps run in order, and the first one that throws skips all later steps and yields false.
     * For example, requireNonNull throws when the HTTP client has no cache, so the share, 3D and
     * notification folders are then left untouched.
     */
    public final Boolean clearCache(String s) throws Exception {
        try {
            Logger2.clear();
            Objects.requireNonNull(ApiClient.getInstance().getDefaultClient().cache()).evictAll();
            QqShareHandler.clearImageCache();
            FileUtils.deleteFile(MyApplication.getContext().getExternalFilesDir("3droot"), false);
            FileUtils.deleteFile(getNotificationResDir(), false);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取3DSDK下载的资源大小
     */
    public synchronized long get3dCacheSize() {
        // When external storage is not emulated, the 3D folder is not measured and 0 is reported.
        if (Environment.isExternalStorageEmulated()) {
            File externalFilesDir = MyApplication.getContext().getExternalFilesDir("3droot");
            return FileUtils.getFolderSize(externalFilesDir);
        } else {
            return 0;
        }
    }

    /**
     * 获取cache总大小
     */
    public synchronized long getTotalCacheSize() {
        return Logger2.getTimeMillis() +
                ImageLoader.getCacheSize(MyApplication.getContext())
                + QqShareHandler.getImageCacheSize() +
                get3dCacheSize() +
                FileUtils.getFolderSize(getNotificationResDir());
    }

    /**
     * 方便展示
     */
    public synchronized String getFormattedCacheSize() {
        long size = getTotalCacheSize();
        // -1 is treated as an unknown size and shown as an empty string; any other value, such as
        // 2048, goes to NumberFormatter.
        if (size != -1) {
            return NumberFormatter.formatByteSize(size);
        } else {
            return "";
        }
    }

    /**
     * 得到存放通知资源的目录
     */
    public final File getNotificationResDir() {
        // Builds the path on each call without creating the folder; clearCache and
        // getTotalCacheSize both rely on this same "noti_res" location under the pictures
        // directory.
        return new File(MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "noti_res");
    }
}
