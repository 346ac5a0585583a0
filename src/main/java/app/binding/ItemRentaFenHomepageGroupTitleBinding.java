/*
 * Binds the item_knowledge_tree_homepage_group_title layout to a holder with one looked-up
 * TextView. The layout field is the root itself, cast to ConstraintLayout, so rootView and layout
 * refer to the same object. Because there is only one required child, bind checks it directly and
 * throws straight from that check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRentaFenHomepageGroupTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same instance as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView txtRentaFenGroupTitle;

    public ItemRentaFenHomepageGroupTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull TextView txtRentaFenGroupTitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.txtRentaFenGroupTitle = txtRentaFenGroupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRentaFenHomepageGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRentaFenHomepageGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name differs from the class name. This is the only layout that either inflate
        // overload produces.
        View root = inflater.inflate(R.layout.item_knowledge_tree_homepage_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRentaFenHomepageGroupTitleBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws a
        // ClassCastException even when the title view exists.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id = R.id.txt_rentaFen_groupTitle;
        // ViewBindings searches the children of the root, so the root itself cannot satisfy this
        // id.
        TextView txtRentaFenGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtRentaFenGroupTitle == null) {
            // The message names the id that was not found, here txt_rentaFen_groupTitle.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemRentaFenHomepageGroupTitleBinding((ConstraintLayout) rootView, layout,
                txtRentaFenGroupTitle);
    }
}
