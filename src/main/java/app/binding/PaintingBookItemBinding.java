/*
 * Binds item_bigmap_searchresult_nospatio_group_paintingbook, a LinearLayout root with seven
 * required children: a RoundImageView icon, a ConstraintLayout item, a FrameLayout for viewing
 * more and four TextViews. inflate builds the tree and hands it to bind. bind resolves each child
 * by ID in declaration order and throws at the first one it cannot find. A returned binding
 * therefore has every field set to a view from that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class PaintingBookItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgIcon;

    @NonNull
    public final ConstraintLayout layoutItem;

    @NonNull
    public final FrameLayout layoutViewMore;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvNospatioSum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Assigns the views as passed, with no lookup or checking; bind is what ensures each came from
     * the layout.
     */
    public PaintingBookItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgIcon,
            @NonNull ConstraintLayout layoutItem, @NonNull FrameLayout layoutViewMore,
            @NonNull TextView tvAuthor, @NonNull TextView tvNospatioSum, @NonNull TextView tvTitle,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.layoutItem = layoutItem;
        this.layoutViewMore = layoutViewMore;
        this.tvAuthor = tvAuthor;
        this.tvNospatioSum = tvNospatioSum;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintingBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintingBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; the inflater never
        // attaches the view, whatever attachToParent is.
        View root = inflater.inflate(R.layout.item_bigmap_searchresult_nospatio_group_paintingbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintingBookItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its ID in id; breaking out on a null leaves that ID in place,
        // so the message after the block can name the missing view.
        missingId: {
            id = R.id.img_icon;
            RoundImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.layout_item;
            ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.layout_viewMore;
            FrameLayout layoutViewMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewMore == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_nospatioSum;
            TextView tvNospatioSum = ViewBindings.findChildViewById(rootView, id);
            if (tvNospatioSum == null) {
                break missingId;
            }

            // Unlike the other lookups, this ID comes from a different package's R class, so the
            // layout's view must carry that exact ID. On failure, getResourceName reports that
            // package's resource name.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast requires the layout root to
            // be a LinearLayout.
            return new PaintingBookItemBinding((LinearLayout) rootView, imgIcon, layoutItem,
                    layoutViewMore, tvAuthor, tvNospatioSum, tvTitle, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
