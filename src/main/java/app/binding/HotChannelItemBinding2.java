/*
 * Holds the picture, description, label and name views of a hot channel item, so callers reach
 * them as fields instead of repeating lookups. Both inflate overloads inflate the item layout and
 * funnel into bind, which can also be called directly on a view inflated elsewhere. bind either
 * returns a holder with all four children plus the ConstraintLayout root, or throws a
 * NullPointerException naming the first child id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;

public final class HotChannelItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView picture;

    @NonNull
    public final TextView description;

    @NonNull
    public final SuperTextView label;

    @NonNull
    public final TextView name;

    public HotChannelItemBinding2(@NonNull ConstraintLayout root, @NonNull RoundImageView picture,
            @NonNull TextView description, @NonNull SuperTextView label, @NonNull TextView name) {
        this.root = root;
        this.picture = picture;
        this.description = description;
        this.label = label;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HotChannelItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Overload for a detached view: with no parent, nothing is added and the XML root's layout
        // params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotChannelItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached by hand afterwards, so the returned view is
        // always the item's own root. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.history_item_hot_channel_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotChannelItemBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // A break from any check below skips the return and lands on the error code after the
        // block, with id still set to the lookup that failed. For example, if tv_label is missing,
        // the message names tv_label and tv_name is never searched.
        missingId: {
            id = R.id.iv_hot_channel_pic;
            RoundImageView picture = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tv_label;
            // The label is cast to SuperTextView. A view of another class with this id would throw
            // ClassCastException instead of being reported as missing.
            SuperTextView label = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level element to be a ConstraintLayout.
            return new HotChannelItemBinding2((ConstraintLayout) rootView, picture, description,
                    label, name);
        }
        // This is reached only through a break. The resource name gives a readable id in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
