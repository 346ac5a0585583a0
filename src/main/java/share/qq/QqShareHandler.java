/*
 * Shares web links and images to QQ or Qzone through the Tencent SDK. It also manages a folder of
 * temporary JPEGs under the app's external files directory, which the SDK reads by path.
 * initialize creates the SDK instance, which isAppInstalled checks and doShare uses without a
 * check, so initialize must come first. share trims the media (90-pixel centered thumbnail, title
 * to 30 characters, text to 40) and fills a Bundle for WEB or IMAGE. Both paths end in doShare,
 * which adds the QQ or Qzone flag and forwards the SDK result to the listener.
 */
package share.qq;

import app.share.ShareListener;
import app.util.FileUtils;

import activity.ActivityTracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;

import com.brimemex.dls.marble.AppConstants;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.brimemex.dls.marble.moudle.auth.bean.AuthEnum;

import platform.AuthListener;
import platform.ShareHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * qq分享逻辑
 */

public class QqShareHandler extends ShareHandler {
    /**
     * Static, so it is read when the class loads, and the application context must be available by
     * then. Every cache path is built from its external files directory.
     */
    public static Context appContext = MyApplication.getContext();
    public Tencent tencent = null;
    /**
     * share applies these limits with substring, so a 45-character title becomes its first 30
     * characters. Text at or under the limit is left as is.
     */
    public static final int TITLE_MAX_LENGTH = 30;
    public static final int DESC_MAX_LENGTH = 40;
    // 用于分享的临时图片缓存
    public static final String CACHE_DIR = "/sampleapp/share/cache/img/";

    public QqShareHandler(PlatformType platform) {
        super(platform);
    }

    public static void clearImageCache() {
        // Targets the same folder that saveBitmapToCache writes into.
        FileUtils.deleteFileByPath(appContext.getExternalFilesDir("").getAbsolutePath() + CACHE_DIR, false);
    }

    public static long getImageCacheSize() {
        long size = FileUtils.getFileSize(appContext.getExternalFilesDir("").getAbsolutePath() + CACHE_DIR);
        // A negative result from getFileSize is reported as 0, so callers never get a negative
        // size.
        return size < 0 ? 0 : size;
    }

    @Override
    public boolean isAppInstalled() {
        // Before initialize the SDK instance is null, so QQ is reported as not installed.
        if (tencent == null) {
            return false;
        }
        return tencent.isQQInstalled(appContext);
    }

    @Override
    public void initialize(Context context) {
        // Later calls keep the first instance. The application context is passed so the SDK does
        // not keep the caller's context.
        if (tencent == null) {
            tencent = Tencent.createInstance(AppConstants.MapKeys.qqKey, context.getApplicationContext(), MyApplication.getContext().getPackageName());
            Tencent.setIsPermissionGranted(true);
        }
    }

    @Override
    public void authorize(AuthListener callback) {
        // Sign-in goes through WeChat or the phone number; this handler only shares.
        callback.onError(AuthEnum.OTHER, new IllegalStateException("QQ sign-in is not available"));
    }

    @Override
    public void share(ShareMedia media, ShareListener listener) {
        //生成缩略图
        if (media.getThumbnail() != null) {
            // The original thumbnail is replaced by its 90x90 centered crop before any later use.
            media.setThumbnail(createThumbnail(media.getThumbnail()));
        }
        //裁剪title长度
        if (media.getTitle() != null && media.getTitle().length() > TITLE_MAX_LENGTH) {
            media.setTitle(media.getTitle().substring(0, TITLE_MAX_LENGTH));
        }
        //裁剪描述长度
        if (media.getText() != null && media.getText().length() > DESC_MAX_LENGTH) {
            media.setText(media.getText().substring(0, DESC_MAX_LENGTH));
        }

        final Bundle bundle = new Bundle();

        // Only WEB and IMAGE lead to a share. Any other type returns without calling the listener.
        switch (media.getType()) {
            case WEB: {
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, media.getTitle());
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, media.getText());
                // The WEB target link is read from getMusicUrl, and the fallback image URL from
                // getDescription.
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, media.getMusicUrl());
                // A thumbnail is saved at quality 100 under the fixed ICON_FILE_NAME, so each web
                // share overwrites the previous icon file. Without a thumbnail, a remote image URL
                // is sent instead.
                if (media.getThumbnail() != null) {
                    bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, saveBitmapToCache(media.getThumbnail(), 100, ICON_FILE_NAME));
                } else {
                    String url = media.getDescription();
                    if(url != null && url.startsWith("//")) {
                        url = "https:" + url;
                    }
                    bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, url);
                }
                doShare(bundle, listener);
                break;
            }
            case IMAGE: {
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                // The share continues in the callback. compressToQQ supplies a local path, and
                // shareLocalImage stores it under the local-URL key and calls doShare.
                ShareImageUtils.compressToQQ(media.getBitmap(), platform, path -> shareLocalImage(bundle, listener, path));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 居中裁剪conver图片
     */
    public final Bitmap createThumbnail(Bitmap source) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float dstThumbnailSize = 90f;
        Matrix matrix = new Matrix();
        // The larger scale factor makes the shorter side fill 90 pixels, and the translation
        // centers the overflow. For a 180x360 source the scale is 0.5, giving 90x180, and deltaY
        // is -45, so 45 pixels are cut from the top and from the bottom.
        float previewScale = Math.max(dstThumbnailSize / sourceWidth, dstThumbnailSize / sourceHeight);
        matrix.postScale(previewScale, previewScale);
        float deltaX = (dstThumbnailSize - sourceWidth * previewScale) / 2;
        float deltaY = (dstThumbnailSize - sourceHeight * previewScale) / 2;
        matrix.postTranslate(deltaX, deltaY);
        Bitmap dstBitmap = Bitmap.createBitmap((int) dstThumbnailSize, (int) dstThumbnailSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        canvas.setMatrix(matrix);
        // Bitmap filtering smooths the pixels when they are scaled.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        return dstBitmap;
    }

    public final void shareLocalImage(Bundle bundle, ShareListener listener, String s) {
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, s);
        doShare(bundle, listener);
    }

    public final String saveBitmap(Bitmap bmp, int quality) {
        // With a null name, saveBitmapToCache picks a random UUID, so each call writes a new file.
        return saveBitmapToCache(bmp, quality, null);
    }

    public static final String ICON_FILE_NAME = "QQ_Share_icon";

    /**
     * 把bitmap图片通过流保存到sd卡缓存文件夹中，以便于分享的时候使用此地址
     *
     * @return 保存后的图片地址
     */
    public static String saveBitmapToCache(Bitmap bmp, int quality, String photoName) {
        String path = appContext.getExternalFilesDir("").getAbsolutePath() + CACHE_DIR;
        File dir = new File(path);
        // Creates the folder if it is missing. A given photoName replaces any existing file of
        // that name, while null gets a fresh UUID.
        dir.mkdirs();
        if (photoName == null) {
            photoName = UUID.randomUUID().toString();
        }
        try {
            File file = new File(path + photoName + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure while opening, compressing or writing, the stack trace is printed and
            // an empty string is returned instead of a path.
            return "";
        }
    }

    public void doShare(final Bundle bundle, final ShareListener listener) {

        // QQ hides the Qzone entry and Qzone opens it automatically. Any other platform value adds
        // no flag.
        switch (platform) {
            case QQ:
                bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
                break;
            case QQ_ZONE:
                bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
                break;
            default:
                break;
        }

        // Launches from the activity ActivityTracker reports as on top. Complete, error and cancel
        // map one-to-one to the listener, and warnings are ignored.
        tencent.shareToQQ(ActivityTracker.getInstance().getTopActivity(), bundle, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onSuccess(platform);
            }

            @Override
            public void onError(UiError uiError) {
                // Only the SDK's error message is kept, wrapped in a plain Throwable.
                listener.onError(platform, new Throwable(uiError.errorMessage));
            }

            @Override
            public void onCancel() {
                listener.onCancel(platform);
            }

            @Override
            public void onWarning(int code) {

            }
        });

    }
}
