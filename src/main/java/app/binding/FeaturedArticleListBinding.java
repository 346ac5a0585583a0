/*
 * Binds a list screen with a FrameLayout root, a SimpleRefreshLayout, a RecyclerView, a
 * TopbarLayout and a count TextView. inflate inflates the layout detached, optionally adds it to
 * the parent, and then calls bind. bind resolves the four child views by id in a set order and
 * fails on the first one missing. The result exposes those views as final fields that callers use
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_rentafen_node_featuredarticle_list} layout file.
 */
public final class FeaturedArticleListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView rvFeaturedArticles;

    @NonNull
    public final SimpleRefreshLayout srlFeaturedArticles;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView tvCount;

    public FeaturedArticleListBinding(@NonNull FrameLayout root,
            @NonNull RecyclerView rvFeaturedArticles,
            @NonNull SimpleRefreshLayout srlFeaturedArticles, @NonNull TopbarLayout topbar,
            @NonNull TextView tvCount) {
        this.root = root;
        this.rvFeaturedArticles = rvFeaturedArticles;
        this.srlFeaturedArticles = srlFeaturedArticles;
        this.topbar = topbar;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Four lookups run in field order: rv_featuredArticles, srl_featuredArticles, topbar,
     * tv_count. If only topbar and tv_count are absent, the exception names topbar, because the
     * block breaks at the third check before reaching the fourth.
     */
    @NonNull
    public static FeaturedArticleListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rv_featuredArticles;
            RecyclerView rvFeaturedArticles = ViewBindings.findChildViewById(rootView, id);
            if (rvFeaturedArticles == null) {
                break missingId;
            }

            id = R.id.srl_featuredArticles;
            SimpleRefreshLayout srlFeaturedArticles = ViewBindings.findChildViewById(rootView, id);
            if (srlFeaturedArticles == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the cast requires the root to
            // be a FrameLayout.
            return new FeaturedArticleListBinding((FrameLayout) rootView, rvFeaturedArticles,
                    srlFeaturedArticles, topbar, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeaturedArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeaturedArticleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the layout's own FrameLayout root rather than parent,
        // which is what bind needs for its cast.
        View root = inflater.inflate(R.layout.activity_rentafen_node_featuredarticle_list, parent, false);
        // The view is added after inflation but before binding, so a lookup failure in bind still
        // leaves it attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
