/*
 * Gives typed access to the ah_homepage_session_list layout: a MultiApplyWindowConstraintLayout
 * root with a top bar, a RecyclerView and a SimpleRefreshLayout. The inflate overloads create the
 * layout and call bind. bind looks up the three children by id and builds the binding only if all
 * exist. A missing child raises NullPointerException naming its id, and a root of another type
 * raises ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * A view binding class for the layout:<br>
 * <ul>
 * <li> {@code res/layout/ah_homepage_session_list.xml} </ul>
 */
public final class SessionListBinding implements ViewBinding {
    @NonNull
    public final MultiApplyWindowConstraintLayout rootView;

    @NonNull
    public final TopbarLayout imSessionListTopbar;

    @NonNull
    public final RecyclerView rvList;

    /**
     * A child found by its simpleRefreshLayout id, distinct from the root view.
     */
    @NonNull
    public final SimpleRefreshLayout simpleRefreshLayout;

    /**
     * Stores the given views without checking them; bind calls it only after every lookup has
     * succeeded.
     */
    public SessionListBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
            @NonNull TopbarLayout imSessionListTopbar, @NonNull RecyclerView rvList,
            @NonNull SimpleRefreshLayout simpleRefreshLayout) {
        this.rootView = rootView;
        this.imSessionListTopbar = imSessionListTopbar;
        this.rvList = rvList;
        this.simpleRefreshLayout = simpleRefreshLayout;
    }

    @Override
    @NonNull
    public MultiApplyWindowConstraintLayout getRoot() {
        // Returns the root under its own type, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static SessionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only supplies LayoutParams; the inflated root, not the parent, is
        // returned, and bind needs that root.
        View root = inflater.inflate(R.layout.ah_homepage_session_list, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionListBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run top bar, list, refresh layout; a missing rv_list, for example, leaves id at
        // R.id.rv_list and simpleRefreshLayout is never searched.
        missingId: {
            id = R.id.im_session_list_topbar;
            TopbarLayout imSessionListTopbar = ViewBindings.findChildViewById(rootView, id);
            if (imSessionListTopbar == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.simpleRefreshLayout;
            SimpleRefreshLayout simpleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (simpleRefreshLayout == null) {
                break missingId;
            }

            // The root cast runs only after all three children were found, so a wrong root type is
            // reported by ClassCastException rather than by the missing-view message.
            return new SessionListBinding((MultiApplyWindowConstraintLayout) rootView,
                    imSessionListTopbar, rvList, simpleRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
