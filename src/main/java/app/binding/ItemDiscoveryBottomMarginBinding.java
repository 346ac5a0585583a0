/*
 * Wraps the item_discovery_bottom_margin layout, a bare FrameLayout with no child views
 * referenced. bind needs no id lookups: it only rejects a null root and casts it, so the binding
 * is just the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brimemex.dls.marble.R;

/**
 * @description 占位底部maigin
 */

public final class ItemDiscoveryBottomMarginBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ItemDiscoveryBottomMarginBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoveryBottomMarginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryBottomMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so that the returned
        // root is the FrameLayout itself and not parent.
        View root = inflater.inflate(R.layout.item_discovery_bottom_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoveryBottomMarginBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new ItemDiscoveryBottomMarginBinding((FrameLayout) rootView);
    }
}
