/*
 * Binds item_star_coin_product_detail_header, whose ConstraintLayout root holds a single required
 * ImageView. Both inflate overloads build the tree and call bind. bind finds iv_header by ID and
 * either returns the binding or throws a NullPointerException naming iv_header.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStarCoinProductDetailHeaderBinding implements ViewBinding {
    /**
     * Cast from the argument of bind, so the root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHeader;

    public ItemStarCoinProductDetailHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivHeader) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarCoinProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarCoinProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the inflater layout params while still returning
        // this root; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_star_coin_product_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarCoinProductDetailHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // With only one lookup, iv_header is the only ID this block can report.
        missingId: {
            id = R.id.iv_header;
            ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            return new ItemStarCoinProductDetailHeaderBinding((ConstraintLayout) rootView, ivHeader);
        }
        // Resolves the ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
