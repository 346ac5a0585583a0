/*
 * Binds item_war_loading to a holder whose only field is the FrameLayout root; no child views are
 * looked up by id. inflate hands the inflated root to bind, which null-checks and casts it.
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

public final class WarLoadingItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public WarLoadingItemBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_war_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarLoadingItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check on the layout's shape, and it throws ClassCastException if
        // the root is not a FrameLayout.
        return new WarLoadingItemBinding((FrameLayout) rootView);
    }
}
