/*
 * Binds fragment_searchresult_article, a FrameLayout root with a RecyclerView and a
 * SimpleRefreshLayout, to final fields. Both inflate overloads inflate the layout and call bind.
 * bind finds rv_searchResult_article and then srl_searchResult_article, and builds the holder only
 * if both exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class SearchResultArticleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * The list and the refresh layout are looked up independently, and bind does not check how
     * they are nested.
     */
    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final SimpleRefreshLayout refreshLayout;

    public SearchResultArticleBinding(@NonNull FrameLayout root, @NonNull RecyclerView resultList,
            @NonNull SimpleRefreshLayout refreshLayout) {
        this.root = root;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching happens in addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_searchresult_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultArticleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // findChildViewById searches all descendants of the root, not just its direct
            // children, so the list is still found when nested inside the refresh layout.
            id = R.id.rv_searchResult_article;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.srl_searchResult_article;
            SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root; a different class throws ClassCastException
            // here.
            return new SearchResultArticleBinding((FrameLayout) rootView, resultList, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
