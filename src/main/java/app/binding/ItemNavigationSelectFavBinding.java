/*
 * Binds the favourite navigation item layout, whose LinearLayout root holds a single required text
 * view. inflate builds the tree and bind looks up that one id. With only one child, a direct null
 * check takes the place of the labeled block used for several lookups.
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

public final class ItemNavigationSelectFavBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView fav;

    public ItemNavigationSelectFavBinding(@NonNull LinearLayout root, @NonNull TextView fav) {
        this.root = root;
        this.fav = fav;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNavigationSelectFavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavigationSelectFavBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item root that bind expects.
        View root = inflater.inflate(R.layout.item_navigation_select_fav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNavigationSelectFavBinding bind(@NonNull View rootView) {
        // If tv_fav is absent, the exception names it via getResourceName. Otherwise the root is
        // cast to LinearLayout, which throws ClassCastException for any other root type.
        int id = R.id.tv_fav;
        TextView fav = ViewBindings.findChildViewById(rootView, id);
        if (fav == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemNavigationSelectFavBinding((LinearLayout) rootView, fav);
    }
}
