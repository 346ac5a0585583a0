/*
 * Binds the fragment_star_exchange_list layout to typed view references: a FrameLayout root, an
 * empty-state LinearLayout, its ImageView and a RecyclerView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id and either builds the holder or
 * throws naming the first id it could not find. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class AlleTorListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView emptyIcon;

    /**
     * This class sets no visibility, so showing the list or the empty-state layout is up to the
     * code that holds the binding.
     */
    @NonNull
    public final RecyclerView exchangeList;

    public AlleTorListBinding(@NonNull FrameLayout root, @NonNull LinearLayout emptyLayout,
            @NonNull ImageView emptyIcon, @NonNull RecyclerView exchangeList) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.emptyIcon = emptyIcon;
        this.exchangeList = exchangeList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static AlleTorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlleTorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the inflater can build layout params for
        // the root from it; attaching is always done by addView below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_star_exchange_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlleTorListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run in field order and a failure breaks straight to the throw, so if both
        // empty_view and iv_empty were absent the message names empty_view.
        missingId: {
            id = R.id.empty_view;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.rv_star_exchange_list;
            RecyclerView exchangeList = ViewBindings.findChildViewById(rootView, id);
            if (exchangeList == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a FrameLayout; any other root class throws
            // ClassCastException here instead of the missing-view error.
            return new AlleTorListBinding((FrameLayout) rootView, emptyLayout, emptyIcon,
                    exchangeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
