/*
 * Binds a search result entry item: a rounded image, a title view, a summary and a tip under a
 * ConstraintLayout root. Both inflate methods produce the layout and route through bind, which
 * also works on views inflated elsewhere. bind returns a holder only when all four children are
 * found. Otherwise it throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;

public final class SearchResultEntryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView image;

    @NonNull
    public final TitleStickView titleStickView;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView tip;

    public SearchResultEntryItemBinding(@NonNull ConstraintLayout root,
            @NonNull RoundImageView image, @NonNull TitleStickView titleStickView,
            @NonNull TextView summary, @NonNull TextView tip) {
        this.root = root;
        this.image = image;
        this.titleStickView = titleStickView;
        this.summary = summary;
        this.tip = tip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultEntryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, then added by hand if requested, so the binding's root is
        // the item view either way. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_searchresult_entryitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultEntryItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // The lookups run in the order img, titleStickView, tv_summary, tv_tip. A break at any
        // step keeps id on that step; for example, a layout without tv_summary yields a message
        // naming tv_summary.
        missingId: {
            id = R.id.img;
            RoundImageView image = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.titleStickView;
            // The cast requires a TitleStickView, or a subclass of it, under this id.
            TitleStickView titleStickView = (TitleStickView) ViewBindings.findChildViewById(rootView, id);
            if (titleStickView == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            // This id comes from a different R class than the others. Only its integer value is
            // matched, so the layout must use that same id for its tip view.
            id = com.folioreader.R.id.tv_tip;
            TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // Requires the root element to be a ConstraintLayout.
            return new SearchResultEntryItemBinding((ConstraintLayout) rootView, image,
                    titleStickView, summary, tip);
        }
        // Only reached by a break, with id still naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
