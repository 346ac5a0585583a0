/*
 * Binds a layout with a LinearLayout root and one required TextView. inflate builds the tree and
 * passes it to bind, which finds tv_tips under the root and constructs the instance or throws
 * naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * item_ladder_tips
 *
 */
public final class TipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTips;

    public TipsBinding(@NonNull LinearLayout root, @NonNull TextView tvTips) {
        this.root = root;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation keeps root as the LinearLayout itself. The addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_ladder_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            // Null means no descendant of rootView has this id, and the break skips the return to
            // reach the error path.
            if (tvTips == null) {
                break missingId;
            }

            // Throws ClassCastException if the tree's top view is not a LinearLayout.
            return new TipsBinding((LinearLayout) rootView, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
