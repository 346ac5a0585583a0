/*
 * Binds the item_float_entrance layout to typed references for its ConstraintLayout root, one
 * ImageView and three TextViews, and resolves all four children in bind, throwing if any is
 * absent. Its ids come from two R classes: iv_icon and tv_title from com.folioreader.R, and
 * tv_operation and tv_sub_title (with the layout) from com.brimemex.dls.marble.R. Each reference
 * must therefore resolve to the id the inflated layout actually uses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

public final class ItemObroZoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    public ItemObroZoBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivIcon,
            @NonNull TextView tvOperation, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvOperation = tvOperation;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemObroZoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemObroZoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the fully qualified marble R class because the R imported in
        // this file is com.folioreader.R; false is passed so that inflate returns the new root
        // rather than parent.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_float_entrance, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemObroZoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Resolved through com.folioreader.R; if that constant's value differs from the id in
            // the inflated layout, the lookup returns null and bind throws, naming this id.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_operation;
            TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemObroZoBinding((ConstraintLayout) rootView, ivIcon, tvOperation,
                    tvSubTitle, tvTitle);
        }
        // id still holds the first missing child's id, for example R.id.tv_operation when iv_icon
        // was found but tv_operation was not; getResourceName turns it into the package:type/entry
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
