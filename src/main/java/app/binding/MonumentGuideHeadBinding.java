/*
 * Binds item_monumnet_guide_head, whose root is itself an ImageView. No child lookup happens: root
 * and image are the same object. inflate creates the view, and bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class MonumentGuideHeadBinding implements ViewBinding {
    @NonNull
    public final ImageView root;

    @NonNull
    public final ImageView image;

    public MonumentGuideHeadBinding(@NonNull ImageView root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static MonumentGuideHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonumentGuideHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_monumnet_guide_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonumentGuideHeadBinding bind(@NonNull View rootView) {
        // This explicit check stands in for the missing-view error, since no lookup can fail here.
        // Without it, a null would pass the cast below and yield a binding whose fields are both
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView view = (ImageView) rootView;
        // The same view is passed twice, so anything set through image also changes getRoot().
        return new MonumentGuideHeadBinding(view, view);
    }
}
