/*
 * Wraps the inflated cover-image item layout in one object holding its LinearLayout root and its
 * single required child. The inflate methods build the tree from item_ancient_book and pass the
 * root to bind, which finds ivCover and builds the instance. Callers may also call bind on a tree
 * they inflated themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class AncientBookItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RoundImageView ivCover;

    public AncientBookItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull RoundImageView ivCover) {
        this.rootLayout = rootLayout;
        this.ivCover = ivCover;
    }

    @NonNull
    public static AncientBookItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so after a break it still holds the ID that was not found,
        // and the message below can name it.
        missingId: {
            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other root class passes the lookup but
            // fails this cast with a ClassCastException.
            return new AncientBookItemBinding((LinearLayout) rootView, ivCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AncientBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AncientBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ancient_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
