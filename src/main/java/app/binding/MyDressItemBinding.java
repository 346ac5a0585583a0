/*
 * Binds an item layout with a ConstraintLayout root and four required children: a FrameLayout, an
 * ImageView and two TextViews. Each inflate overload builds the tree and passes its root to bind.
 * bind resolves the children in declaration order and throws a NullPointerException with the
 * resource name of the first id it cannot find. Otherwise it hands every reference to the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyDressItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the inflated root to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flItem;

    @NonNull
    public final ImageView ivMyDressItem;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvUsed;

    /**
     * Being public, it can also be called with views found elsewhere; unlike bind, it stores them
     * without checking null or type.
     */
    public MyDressItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flItem,
            @NonNull ImageView ivMyDressItem, @NonNull TextView tvItemName,
            @NonNull TextView tvUsed) {
        this.rootView = rootView;
        this.flItem = flItem;
        this.ivMyDressItem = ivMyDressItem;
        this.tvItemName = tvItemName;
        this.tvUsed = tvUsed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the returned root has no parent and no
        // container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that root is the layout's own root; it is added to parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_common_my_dress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyDressItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.fl_item;
            // If fl_item is missing, the method stops here, so with fl_item and tv_used both
            // absent only fl_item is reported.
            FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
            if (flItem == null) {
                break missingId;
            }

            id = R.id.iv_my_dress_item;
            ImageView ivMyDressItem = ViewBindings.findChildViewById(rootView, id);
            if (ivMyDressItem == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_used;
            TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvUsed == null) {
                break missingId;
            }

            // Arguments follow constructor order. tvItemName and tvUsed share a type, so swapping
            // them would still compile but bind each field to the other view.
            return new MyDressItemBinding((ConstraintLayout) rootView, flItem, ivMyDressItem,
                    tvItemName, tvUsed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
