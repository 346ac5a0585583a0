/*
 * Inflates and binds an image preview layout with a FrameLayout root that holds a GIF image view
 * and a zoomable image view. Both inflate overloads end in bind, which looks up the two children
 * in order and builds the binding only when both are present. If either is absent, bind throws
 * with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.zoomImageView.MultiTouchZoomableImageViewToViewPage2;
import com.brimemex.dls.marble.R;

public final class PreviewImageMultiTouchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView imGifView;
    @NonNull
    public final MultiTouchZoomableImageViewToViewPage2 imageView;

    public PreviewImageMultiTouchBinding(@NonNull FrameLayout rootView, @NonNull ImageView imGifView, @NonNull MultiTouchZoomableImageViewToViewPage2 imageView) {
        this.root = rootView;
        this.imGifView = imGifView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PreviewImageMultiTouchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewImageMultiTouchBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToRoot is false, and attaching happens
        // next through addView when requested.
        View root = inflater.inflate(R.layout.nim_preview_image_layout_multi_touch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewImageMultiTouchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With just two lookups the error path names im_gif_view when that is absent, and names
        // imageView only when the GIF view was found but imageView was not.
        missingId:
        {
            id = R.id.im_gif_view;
            ImageView imGifView = ViewBindings.findChildViewById(rootView, id);
            if (imGifView == null) {
                break missingId;
            }

            id = R.id.imageView;
            MultiTouchZoomableImageViewToViewPage2 imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; both child references have
            // been checked just before.
            return new PreviewImageMultiTouchBinding((FrameLayout) rootView,
                    imGifView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
