/*
 * Binds a layout whose FrameLayout root contains one required RoundImageView. inflate creates the
 * tree and passes it to bind, which looks up R.id.img and returns the binding or throws a
 * NullPointerException naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * ah_item_imagebanner
 *
 */
public final class ImageBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundImageView img;

    public ImageBannerBinding(@NonNull FrameLayout root, @NonNull RoundImageView img) {
        this.root = root;
        this.img = img;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays unattached so root is the FrameLayout itself. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.ah_item_imagebanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img;
            // findChildViewById skips rootView itself, so the image must be a descendant of the
            // root. A match of another class throws ClassCastException at this assignment.
            RoundImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Throws ClassCastException if the top view is not a FrameLayout.
            return new ImageBannerBinding((FrameLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
