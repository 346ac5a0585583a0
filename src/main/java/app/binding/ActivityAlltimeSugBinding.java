/*
 * Binds the views of the activity_alltime_sug layout to final fields typed to match: a
 * LinearLayout root holding an EmptyView, a SearchLayout and a RecyclerView. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up each child by id and builds
 * the instance, and it can also be called directly on a tree inflated elsewhere. Once built, the
 * holder keeps these references, and getRoot returns the top view of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchLayout;
import com.brimemex.dls.marble.common.status_handler.EmptyView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAlltimeSugBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final SearchLayout layoutSearch;

    @NonNull
    public final RecyclerView rvList;

    public ActivityAlltimeSugBinding(@NonNull LinearLayout rootView,
            @NonNull EmptyView emptyView, @NonNull SearchLayout layoutSearch,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.layoutSearch = layoutSearch;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlltimeSugBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlltimeSugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // params, and the flag below decides whether the view is added. When attachToParent is
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_alltime_sug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlltimeSugBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump past the constructor to the shared error
        // path. Lookups run in this order, so only the first missing id is reported.
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.layout_search;
            SearchLayout layoutSearch = (SearchLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a tree whose top view is not a
            // LinearLayout fails here with a ClassCastException.
            return new ActivityAlltimeSugBinding((LinearLayout) rootView, emptyView, layoutSearch,
                    rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
