/*
 * Provides typed access to the views of the fragment_bigmap_info_book layout: a ConstraintLayout
 * root with eight required children. inflate builds the tree and delegates to bind. bind finds the
 * children by ID in a fixed order, casts each to its declared class, and either returns a fully
 * populated binding or throws naming the first ID it could not find. Two of the text fields are
 * AHLinkTextView rather than TextView, so the layout must use that class at tv_bookAuthor and
 * tv_bookDesc for the casts to hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBigmapInfoBookBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBookCover;

    @NonNull
    public final LinearLayout layoutViewDetail;

    @NonNull
    public final ScrollView scrollviewBookDesc;

    @NonNull
    public final ImageView tmpLoc;

    @NonNull
    public final AHLinkTextView tvBookAuthor;

    @NonNull
    public final AHLinkTextView tvBookDesc;

    @NonNull
    public final TextView tvBookLoc;

    @NonNull
    public final TextView tvBookName;

    /**
     * Stores the given views as they are; no checks happen here, only in bind.
     */
    public FragmentBigmapInfoBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBookCover, @NonNull LinearLayout layoutViewDetail,
            @NonNull ScrollView scrollviewBookDesc, @NonNull ImageView tmpLoc,
            @NonNull AHLinkTextView tvBookAuthor, @NonNull AHLinkTextView tvBookDesc,
            @NonNull TextView tvBookLoc, @NonNull TextView tvBookName) {
        this.rootView = rootView;
        this.imgBookCover = imgBookCover;
        this.layoutViewDetail = layoutViewDetail;
        this.scrollviewBookDesc = scrollviewBookDesc;
        this.tmpLoc = tmpLoc;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookDesc = tvBookDesc;
        this.tvBookLoc = tvBookLoc;
        this.tvBookName = tvBookName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root is detached.
     */
    @NonNull
    public static FragmentBigmapInfoBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBigmapInfoBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so inflate returns the layout root rather than the parent; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_bigmap_info_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBigmapInfoBookBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // On each miss the block is left early with id still set, and every lookup after it is
        // skipped. If img_bookCover, layout_viewDetail and scrollview_bookDesc are found but
        // tmp_loc is not, the message names tmp_loc.
        missingId: {
            id = R.id.img_bookCover;
            ImageView imgBookCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBookCover == null) {
                break missingId;
            }

            id = R.id.layout_viewDetail;
            LinearLayout layoutViewDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutViewDetail == null) {
                break missingId;
            }

            id = R.id.scrollview_bookDesc;
            ScrollView scrollviewBookDesc = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollviewBookDesc == null) {
                break missingId;
            }

            id = R.id.tmp_loc;
            ImageView tmpLoc = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tmpLoc == null) {
                break missingId;
            }

            // Cast to AHLinkTextView, so a plain TextView at this ID would fail with
            // ClassCastException rather than with the missing-view exception.
            id = R.id.tv_bookAuthor;
            AHLinkTextView tvBookAuthor = (AHLinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookAuthor == null) {
                break missingId;
            }

            id = R.id.tv_bookDesc;
            AHLinkTextView tvBookDesc = (AHLinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookDesc == null) {
                break missingId;
            }

            id = R.id.tv_bookLoc;
            TextView tvBookLoc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookLoc == null) {
                break missingId;
            }

            id = R.id.tv_bookName;
            TextView tvBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            // Reached only when all eight children were found.
            return new FragmentBigmapInfoBookBinding((ConstraintLayout) rootView, imgBookCover,
                    layoutViewDetail, scrollviewBookDesc, tmpLoc, tvBookAuthor, tvBookDesc, tvBookLoc,
                    tvBookName);
        }
        // getResourceName gives the package-qualified name of the failing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
