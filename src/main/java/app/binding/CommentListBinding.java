/*
 * Holds the views of the activity_commentlist layout: a LinearLayout root with a comment bar, a
 * RecyclerView list, a SimpleRefreshLayout and a TopbarLayout. The inflate overloads create the
 * tree and pass its root to bind. bind checks the four children in a fixed order (bar, list,
 * refresh layout, top bar). It returns the holder only if all exist and otherwise throws with the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommentBar commentBar;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final SimpleRefreshLayout refreshLayout;

    @NonNull
    public final TopbarLayout topbar;

    /**
     * The constructor stores the views as given, without null checks; bind is the path that
     * ensures each argument was actually found.
     */
    public CommentListBinding(@NonNull LinearLayout rootView,
            @NonNull CommentBar commentBar, @NonNull RecyclerView commentList,
            @NonNull SimpleRefreshLayout refreshLayout, @NonNull TopbarLayout topbar) {
        this.rootView = rootView;
        this.commentBar = commentBar;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, nothing is attached and the root
        // gets no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams. Attaching happens below via addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_commentlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentListBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        // Example: if commentBar_commentList and rv_commentList resolve but srl_commentList does
        // not, id is R.id.srl_commentList at the break and topbar_commentList is never looked up.
        missingId: {
            id = R.id.commentBar_commentList;
            CommentBar commentBar = (CommentBar) ViewBindings.findChildViewById(rootView, id);
            if (commentBar == null) {
                break missingId;
            }

            id = R.id.rv_commentList;
            RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.srl_commentList;
            SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topbar_commentList;
            TopbarLayout topbar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is of another type.
            return new CommentListBinding((LinearLayout) rootView, commentBar, commentList,
                    refreshLayout, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
