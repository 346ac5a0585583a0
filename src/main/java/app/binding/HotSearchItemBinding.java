/*
 * Binds the item_hotsearch layout, whose root is a LinearLayout, to typed fields for a divider
 * view and a text view. inflate builds the layout and passes its root to bind. bind finds both
 * children by id and throws if either is absent, so a returned binding always has all three fields
 * set.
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

import com.folioreader.R;

/**
 * A view binding class for the layout:<br>
 * <ul>
 * <li> {@code res/layout/item_hotsearch.xml} </ul>
 */
public final class HotSearchItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView txtHotSearch;

    public HotSearchItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull TextView txtHotSearch) {
        this.rootView = rootView;
        this.divider = divider;
        this.txtHotSearch = txtHotSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; attaching is done separately below
        // so that the root, not the parent, reaches bind.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_hotsearch, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotSearchItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.divider;
            // Typed only as View, so any kind of view carrying this id satisfies the lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Assigned to TextView, so a view of another class under this id throws
            // ClassCastException instead of breaking out.
            id = com.brimemex.dls.marble.R.id.txt_hotSearch;
            TextView txtHotSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtHotSearch == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException, even though
            // both children were found.
            return new HotSearchItemBinding((LinearLayout) rootView, divider, txtHotSearch);
        }
        // id still holds the last id tried, so if divider is missing the message names divider and
        // txt_hotSearch was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
