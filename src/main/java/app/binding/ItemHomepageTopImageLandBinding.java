/*
 * Binds the item_homepage_top_image_land layout, whose root is itself the only view, a
 * RoundImageView. inflate builds that single view and passes it to bind. Because there are no
 * children to look up, bind only checks for null and casts, then stores the same view in both
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemHomepageTopImageLandBinding implements ViewBinding {
    @NonNull
    public final RoundImageView rootView;

    @NonNull
    public final RoundImageView image;

    public ItemHomepageTopImageLandBinding(@NonNull RoundImageView rootView,
            @NonNull RoundImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public RoundImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomepageTopImageLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomepageTopImageLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. A parent only provides layout params, and addView attaches
        // the view when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_homepage_top_image_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Has no lookups and so no missing-ID path. The only failures are a null argument and a root
     * of the wrong type.
     */
    @NonNull
    public static ItemHomepageTopImageLandBinding bind(@NonNull View rootView) {
        // An explicit null check, so a null root gives a NullPointerException with the message
        // rootView rather than failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a RoundImageView.
        RoundImageView image = (RoundImageView) rootView;

        // The same object is passed twice, so rootView and image are always the same view, and
        // getRoot returns the image itself.
        return new ItemHomepageTopImageLandBinding(image, image);
    }
}
