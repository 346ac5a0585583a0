/*
 * Wraps the root of a layout that has no looked-up children, storing that root twice, as rootView
 * and as contentView. Both inflate overloads end in bind, and callers can also pass an existing
 * root straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

/**
 * Represents layout_community_boutique_comment_top.xml.
 */
public final class BoutiqueCommentTopBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View contentView;

    public BoutiqueCommentTopBinding(
            @NonNull View rootView,
            @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BoutiqueCommentTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoutiqueCommentTopBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_community_boutique_comment_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoutiqueCommentTopBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than being stored in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BoutiqueCommentTopBinding(rootView, rootView);
    }
}
