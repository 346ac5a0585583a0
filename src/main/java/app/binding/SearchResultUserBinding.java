/*
 * Binds a result list layout: a FrameLayout root containing a RecyclerView and a
 * SimpleRefreshLayout. inflate builds the tree and calls bind. bind finds both views by id, the
 * list first, and throws naming the first one that is absent. The constructor stores the two views
 * and the root in public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultUserBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to FrameLayout, so a different root type
     * fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvSearchResultUser;

    /**
     * Typed as SimpleRefreshLayout, so the view with this id must be that class or a subclass for
     * bind to succeed.
     */
    @NonNull
    public final SimpleRefreshLayout srlSearchResultUser;

    public SearchResultUserBinding(@NonNull FrameLayout rootView,
        @NonNull RecyclerView rvSearchResultUser, @NonNull SimpleRefreshLayout srlSearchResultUser) {
        this.rootView = rootView;
        this.rvSearchResultUser = rvSearchResultUser;
        this.srlSearchResultUser = srlSearchResultUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Only layout params come from the parent here; attaching happens through addView below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_searchresult_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The search covers every descendant of the root but not the root itself, so these
            // views may sit at any depth.
            id = R.id.rv_searchResult_user;
            RecyclerView rvSearchResultUser = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResultUser == null) {
                break missingId;
            }

            // Looked up second, so it is named in the exception only when the list was found.
            id = R.id.srl_searchResult_user;
            SimpleRefreshLayout srlSearchResultUser = ViewBindings.findChildViewById(rootView, id);
            if (srlSearchResultUser == null) {
                break missingId;
            }

            return new SearchResultUserBinding((FrameLayout) rootView, rvSearchResultUser,
                srlSearchResultUser);
        }
        // Turns the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
