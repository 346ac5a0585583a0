/*
 * Inflates layout_knowledge_tree_pager and resolves its two FrameLayout children, fl_top and
 * fl_bottom, under a LinearLayout root. bind checks fl_bottom first, then fl_top, and throws
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RentaFenPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final FrameLayout flTop;

    public RentaFenPagerBinding(@NonNull LinearLayout root, @NonNull FrameLayout flBottom,
            @NonNull FrameLayout flTop) {
        this.root = root;
        this.flBottom = flBottom;
        this.flTop = flTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RentaFenPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentaFenPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource inflated is layout_knowledge_tree_pager, so searching by the class name
        // will not find the layout.
        View root = inflater.inflate(R.layout.layout_knowledge_tree_pager, parent, false);
        // attachToParent true needs a non-null parent; adding here instead of in the inflater
        // keeps the returned view the layout root that bind casts.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RentaFenPagerBinding bind(@NonNull View rootView) {
        int id;
        // If fl_bottom is missing, id still holds fl_bottom when the block is left, and fl_top is
        // never looked up.
        missingId: {
            id = R.id.fl_bottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.fl_top;
            FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new RentaFenPagerBinding((LinearLayout) rootView, flBottom, flTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
