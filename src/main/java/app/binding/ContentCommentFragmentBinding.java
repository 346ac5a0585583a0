/*
 * Builds a holder for fragment_content_comment. Each inflate overload creates the tree and passes
 * its root to bind, which finds the exception area, the list and the refresh layout by id. The
 * exception area is not kept as a plain view. It is wrapped in a nested LayoutEmptyScrollBinding,
 * so callers reach its children through exceptionView. A missing child stops binding with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentCommentFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the nested binding made from the nsv_exception view, not the view itself.
     */
    @NonNull
    public final LayoutEmptyScrollBinding exceptionView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SimpleRefreshLayout simpleRefreshLayout;

    public ContentCommentFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutEmptyScrollBinding exceptionView, @NonNull RecyclerView rvList,
            @NonNull SimpleRefreshLayout simpleRefreshLayout) {
        this.rootView = rootView;
        this.exceptionView = exceptionView;
        this.rvList = rvList;
        this.simpleRefreshLayout = simpleRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the root by hand means bind sees the layout
        // root in both cases. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_content_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCommentFragmentBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.nsv_exception;
            View nsvException = ViewBindings.findChildViewById(rootView, id);
            if (nsvException == null) {
                break missingId;
            }
            // The nested bind runs as soon as nsv_exception is found, before rv_list and
            // simpleRefreshLayout are looked up.
            LayoutEmptyScrollBinding binding_exceptionView = LayoutEmptyScrollBinding.bind(nsvException);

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

            // The cast requires the layout's root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown rather than the missing-view exception.
            return new ContentCommentFragmentBinding((ConstraintLayout) rootView,
                    binding_exceptionView, rvList, simpleRefreshLayout);
        }
        // id names whichever lookup failed first. For example, it is R.id.rv_list when
        // nsv_exception exists but the list does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
