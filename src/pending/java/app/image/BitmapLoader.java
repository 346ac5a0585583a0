package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.core2.AppHolder;

/**
 * The image of a share: a bitmap given directly, or one loaded from a URL, with a drawable
 * resource used instead when the URL cannot be loaded (0 for none).
 */
public abstract class BitmapLoader {

    public interface Callback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    /** Delivers the bitmap to the callback, or reports failure when there is none. */
    public abstract void load(Callback callback);

    public static BitmapLoader fromBitmap(@Nullable final Bitmap bitmap) {
        return new BitmapLoader() {
            @Override
            public void load(Callback callback) {
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFailure();
                }
            }
        };
    }

    /** Same as fromBitmap: the image object of a share media. */
    public static BitmapLoader createImageObject(@Nullable Bitmap bitmap) {
        return fromBitmap(bitmap);
    }

    public static BitmapLoader fromUrl(@Nullable final String url, final int placeHolder) {
        return new BitmapLoader() {
            @Override
            public void load(final Callback callback) {
                final Context context = AppHolder.getContext();
                Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Bitmap fallback = placeHolder != 0
                                ? BitmapFactory.decodeResource(context.getResources(), placeHolder) : null;
                        if (fallback != null) {
                            callback.onSuccess(fallback);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        };
    }
}
