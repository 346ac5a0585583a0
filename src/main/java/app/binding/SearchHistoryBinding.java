/*
 * Binds a search-history layout: an expand icon and a tag flow layout inside a LinearLayout root.
 * bind looks up the two children in order and throws naming the first missing one. The inflate
 * overloads create the tree and then call bind, which hands the found views to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it to LinearLayout, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgExpand;

    /**
     * Typed as the custom TagFlowLayout, so a view with this id of another type makes bind fail
     * with ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final TagFlowLayout tagFlowLayout;

    public SearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgExpand,
        @NonNull TagFlowLayout tagFlowLayout) {
        this.rootView = rootView;
        this.imgExpand = imgExpand;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated with attaching off; addView below attaches it when asked, which fails on a null
        // parent.
        View root = inflater.inflate(R.layout.layout_bigsearch_searchhistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.img_expand;
            ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
            if (imgExpand == null) {
                break missingId;
            }

            // Checked only after img_expand was found, so when both are absent the message names
            // img_expand.
            id = R.id.tagFlowLayout;
            TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagFlowLayout == null) {
                break missingId;
            }

            return new SearchHistoryBinding((LinearLayout) rootView, imgExpand, tagFlowLayout);
        }
        // Names the first missing view for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
