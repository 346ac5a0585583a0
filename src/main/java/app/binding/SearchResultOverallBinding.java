/*
 * Binds the overall search-result layout, a FrameLayout root holding a RecyclerView and a
 * SimpleRefreshLayout. bind finds both children by id and returns the binding only when both
 * exist; otherwise it throws with the missing id's name. inflate creates the tree from
 * R.layout.fragment_searchresult_overall and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> fragment_searchresult_overall.xml
 * ---------------------------------------
 * Root : FrameLayout
 * - rv_searchResult_overall: RecyclerView
 * - srl_searchResult_overall: SimpleRefreshLayout
 *   </code>
 * </pre>
 **/
public final class SearchResultOverallBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Found under R.id.rv_searchResult_overall. The field name leaves out the overall suffix.
     */
    @NonNull
    public final RecyclerView rvSearchResult;

    /**
     * Found under R.id.srl_searchResult_overall.
     */
    @NonNull
    public final SimpleRefreshLayout srlSearchResult;

    public SearchResultOverallBinding(@NonNull FrameLayout root,
            @NonNull RecyclerView rvSearchResult, @NonNull SimpleRefreshLayout srlSearchResult) {
        this.root = root;
        this.rvSearchResult = rvSearchResult;
        this.srlSearchResult = srlSearchResult;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The recycler view is checked before the refresh layout, so if both are missing the message
     * names rv_searchResult_overall.
     */
    @NonNull
    public static SearchResultOverallBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_searchResult_overall;
            RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResult == null) {
                break missingId;
            }

            id = R.id.srl_searchResult_overall;
            SimpleRefreshLayout srlSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (srlSearchResult == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout, so a root of another type throws
            // ClassCastException.
            return new SearchResultOverallBinding((FrameLayout) rootView, rvSearchResult, srlSearchResult);
        }
        // getResourceName converts the stored id to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchResultOverallBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultOverallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The class name and the layout file name differ, so this reference is what ties the
        // binding to fragment_searchresult_overall. The view is added to parent below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_searchresult_overall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
