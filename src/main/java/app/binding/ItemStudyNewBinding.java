/*
 * Binds item_study_new, a LinearLayout root containing a SimpleHorizontalRefreshLayout, a
 * RecyclerView and two TextViews. inflate builds the tree from com.brimemex.dls.marble.R and
 * optionally adds it to a parent. bind then resolves hrl, recyclerView_new, txt_title and
 * txt_view_more in that order. It either returns a binding holding all four or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.refreshHorizontal.SimpleHorizontalRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SimpleHorizontalRefreshLayout hrl;

    /**
     * The name comes from recyclerView_new: the underscore is dropped and the following letter
     * upper-cased.
     */
    @NonNull
    public final RecyclerView recyclerViewNew;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtViewMore;

    public ItemStudyNewBinding(@NonNull LinearLayout root,
            @NonNull SimpleHorizontalRefreshLayout hrl, @NonNull RecyclerView recyclerViewNew,
            @NonNull TextView txtTitle, @NonNull TextView txtViewMore) {
        this.root = root;
        this.hrl = hrl;
        this.recyclerViewNew = recyclerViewNew;
        this.txtTitle = txtTitle;
        this.txtViewMore = txtViewMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemStudyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated LinearLayout itself, which bind casts. Layout params
        // still come from the parent when one is given.
        View root = inflater.inflate(R.layout.item_study_new, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hrl;
            // The generic lookup casts at this assignment, so a view of another class under hrl
            // throws ClassCastException rather than counting as missing.
            SimpleHorizontalRefreshLayout hrl = ViewBindings.findChildViewById(rootView, id);
            if (hrl == null) {
                break missingId;
            }

            id = R.id.recyclerView_new;
            RecyclerView recyclerViewNew = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewNew == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_view_more;
            TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
            if (txtViewMore == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and this runs only after all four lookups
            // succeeded.
            return new ItemStudyNewBinding((LinearLayout) rootView, hrl, recyclerViewNew, txtTitle,
                    txtViewMore);
        }
        // id keeps the value from the failed lookup, so the message names exactly one id, the
        // first missing one in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
