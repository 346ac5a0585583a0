/*
 * Runs one share. A ShareRequest gathers media, platform, listener, activity and an optional hook
 * through setters. share() then loads the thumbnail and lets the hook prepare the media, showing a
 * loading dialog until both finish, and passes everything to ShareManager. A null media and load
 * failures go to the listener instead, and setActivity must come before share() because the
 * success path dereferences the stored reference.
 */
package app.share;

import android.graphics.Bitmap;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;

import java.lang.ref.WeakReference;

import app.annotation2.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import app.image.BitmapLoader;
import io.reactivex.disposables.Disposable;
import app.loading.LoadingDialogManager;
import app.netrx.BaseObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import share.ShareManager;

public class ShareRequest {

    public PlatformType platform;
    public ShareListener listener;
    public ShareMedia media;
    /**
     * Weak so a pending share does not keep the activity alive; get() returns null once it has
     * been collected.
     */
    public WeakReference<BaseActivity> activityRef;
    public ShareHook hook;

    public ShareRequest(ShareMedia media) {
        this.media = media;
        // Default listener so share() can report results even when setListener is never called.
        this.listener = new ShareCallback();
    }

    public ShareMedia getMedia() {
        return media;
    }

    public void setActivity(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public ShareRequest setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareRequest setHook(ShareHook hook) {
        this.hook = hook;
        return this;
    }

    public ShareRequest setPlatform(PlatformType platform) {
        this.platform = platform;
        return this;
    }

    public ShareRequest setMedia(ShareMedia media) {
        this.media = media;
        return this;
    }

    public void share() {
        // Reported through the listener rather than thrown, and nothing else runs: no dialog and
        // no loading.
        if (media == null) {
            listener.onError(platform, new IllegalArgumentException("shareMedia is null"));
            return;
        }

        // fetchBitmap calls load on the image object, so a missing one is replaced by
        // BitmapLoader.createImageObject(null) before the zip is built.
        if (media.getImageObject() == null) {
            media.setImageObject(BitmapLoader.createImageObject(null));
        }

        // zip emits only after both the thumbnail and the prepared media have arrived. A failed
        // bitmap load ends in onError; a hook that never calls back means the share is never started.
        Observable.zip(fetchBitmap(media.getImageObject()), prepareMedia(media, hook),
                new BiFunction<Bitmap, ShareMedia, ShareMedia>() {
                    @NonNull
                    @Override
                    public ShareMedia apply(@NonNull Bitmap bitmap, @NonNull ShareMedia shareMedia) throws Exception {
                        shareMedia.setThumbnail(bitmap);
                        return shareMedia;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable lifecycleEvent) throws Exception {
                        // Shows the loading dialog at subscription, before either source emits;
                        // the sources themselves are subscribed on the Android main thread per
                        // subscribeOn.
                        LoadingDialogManager.show();
                    }
                })
                .subscribe(new BaseObserver<ShareMedia>() {
                    @Override
                    public void onNext(@NonNull ShareMedia shareMedia) {
                        LoadingDialogManager.close();
                        // Activity, platform, media and listener are read from the request at
                        // emission time, so setters called while loading still take effect.
                        ShareManager.getInstance().share((BaseActivity) getActivityRef(ShareRequest.this).get(), getPlatform(ShareRequest.this), getMedia(ShareRequest.this), getListener(ShareRequest.this));
                    }

                    @Override
                    public void onError(NetworkException e) {
                        // A failed thumbnail load arrives here as the NetworkException built in
                        // fetchBitmap and is forwarded to the listener after the dialog closes.
                        LoadingDialogManager.close();
                        getListener(ShareRequest.this).onError(getPlatform(ShareRequest.this), e);
                    }
                });
    }
    public static PlatformType getPlatform(ShareRequest request) {
        return request.platform;
    }

    public static ShareListener getListener(ShareRequest request) {
        return request.listener;
    }

    public static ShareMedia getMedia(ShareRequest request) {
        return request.media;
    }

    public static WeakReference getActivityRef(ShareRequest request) {
        return request.activityRef;
    }

    /**
     * Emits the media once: at once when there is no hook, or when the hook calls complete; a hook
     * cancel becomes an error on this source. It never completes, which zip does not need for one
     * pair.
     */
    public final Observable<ShareMedia> prepareMedia(final ShareMedia shareMedia, final ShareHook hook) {
        return Observable.create(new ObservableOnSubscribe<ShareMedia>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<ShareMedia> emitter) throws Exception {
                if (hook == null) {
                    emitter.onNext(shareMedia);
                    return;
                }
                // The callback is installed before execute so a hook that completes synchronously
                // inside execute still reaches this emitter; it replaces any callback the hook
                // held before.
                hook.setCallback(new ShareHookCallback() {
                    @Override
                    public void onCancel() {
                        emitter.onError(new Exception("cancel share by hook"));
                    }

                    @Override
                    public void onShared(ShareMedia shareMedia) {
                        // The hook may emit a different ShareMedia than it was given; zip passes
                        // whatever arrives here to apply.
                        emitter.onNext(shareMedia);
                    }
                });
                hook.execute(shareMedia);

            }
        });
    }

    /**
     * Emits one bitmap on success and an error on failure.
     */
    public final Observable<Bitmap> fetchBitmap(final BitmapLoader loader) {

        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Bitmap> emitter) throws Exception {
                // onSuccess emits the bitmap without completing the source; one item is enough for
                // zip to pair it.
                loader.load(new BitmapLoader.Callback() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        emitter.onNext(bitmap);
                    }

                    @Override
                    public void onFailure() {
                        // A NetworkException, since BaseObserver drops any other error type.
                        emitter.onError(new NetworkException(0, "load thumbnail failed", null, null));
                    }
                });
            }
        });
    }
}
