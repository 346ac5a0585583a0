/*
 * Binds a fragment layout with a FrameLayout root that contains a RecyclerView, an empty-state
 * child and a SimpleRefreshLayout. During bind the empty-state child is wrapped in its own
 * StatusEmptyBinding rather than kept as a plain view, so callers reach its contents through
 * emptyView. inflate creates the tree and delegates to bind, which checks all three children in
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class RelationMapFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding built from the relationmap_empty view, not a View itself.
     */
    @NonNull
    public final StatusEmptyBinding emptyView;

    @NonNull
    public final SimpleRefreshLayout refreshLayout;

    public RelationMapFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull StatusEmptyBinding emptyView,
            @NonNull SimpleRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelationMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelationMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind gets this layout's root. Attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_country_figure_relationmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelationMapFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // id tracks the current lookup, so the error names the first missing child in the order
        // recycler, empty view, refresh layout.
        missingId: {
            id = R.id.recyclerview_fragment_relationmap;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relationmap_empty;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // This nested bind runs before the refresh layout is looked up. Any failure inside it
            // therefore surfaces before a missing srl_fragment_relationmap could be reported.
            StatusEmptyBinding binding_emptyView = StatusEmptyBinding.bind(emptyView);

            id = R.id.srl_fragment_relationmap;
            SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise.
            return new RelationMapFragmentBinding((FrameLayout) rootView, recyclerView, binding_emptyView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
