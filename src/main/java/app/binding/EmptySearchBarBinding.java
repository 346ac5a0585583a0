/*
 * Binds the views of a search bar layout: a back icon, a top row, a search text, a cancel text and
 * an error tip text under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves the five children by id in a fixed order and throws on the first one that is
 * absent. Only when all are found does the constructor store them in final public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptySearchBarBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to LinearLayout, so another
     * root type ends in ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView searchSrcText;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvErrorViewTip;

    public EmptySearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
        @NonNull LinearLayout llTop, @NonNull TextView searchSrcText, @NonNull TextView tvCancel,
        @NonNull TextView tvErrorViewTip) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTop = llTop;
        this.searchSrcText = searchSrcText;
        this.tvCancel = tvCancel;
        this.tvErrorViewTip = tvErrorViewTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptySearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attaching; the caller adds the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptySearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToParent false is always passed to the inflater; attaching happens through addView
        // instead, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptySearchBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // This id and the next come from R classes of other packages rather than the module's
            // own R; the lookup succeeds only if the inflated layout holds views with exactly
            // those ids.
            id = com.lihang.R.id.search_src_text;
            TextView searchSrcText = ViewBindings.findChildViewById(rootView, id);
            if (searchSrcText == null) {
                break missingId;
            }

            id = com.folioreader.R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Looked up last, so it is reported missing only when the four views before it were
            // all found.
            id = R.id.tv_errorView_tip;
            TextView tvErrorViewTip = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorViewTip == null) {
                break missingId;
            }

            // All five locals are non-null here, since each null result left the block early.
            return new EmptySearchBarBinding((LinearLayout) rootView, ivBack, llTop, searchSrcText, tvCancel,
                tvErrorViewTip);
        }
        // Builds a readable name from the id left by the last lookup, which is the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
