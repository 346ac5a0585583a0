/*
 * Gives typed access to the views of one inflated layout: a summary text, an image grid and a
 * link-aware content text under a LinearLayout root. The inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by id and throws if one is absent. The
 * constructor only stores the references bind found, in public final fields that are set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import com.brimemex.dls.marble.ahcommon.grid.ImageGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleReplyDetailTopBinding implements ViewBinding {
    /**
     * The layout's root, returned unchanged by getRoot; bind casts the given view to LinearLayout,
     * so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView circleCommentDetailSum;

    @NonNull
    public final ImageGridView imageGrid;

    @NonNull
    public final AHLinkTextView tvContent;

    public CircleReplyDetailTopBinding(@NonNull LinearLayout rootView,
        @NonNull TextView circleCommentDetailSum, @NonNull ImageGridView imageGrid,
        @NonNull AHLinkTextView tvContent) {
        this.rootView = rootView;
        this.circleCommentDetailSum = circleCommentDetailSum;
        this.imageGrid = imageGrid;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleReplyDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleReplyDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from it; attaching is
        // done by addView below, so a true attachToParent with a null parent fails with
        // NullPointerException there.
        View root = inflater.inflate(R.layout.layout_circle_reply_detail_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleReplyDetailTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first
            // one's id reaches the exception message.
            id = R.id.circle_comment_detail_sum;
            TextView circleCommentDetailSum = ViewBindings.findChildViewById(rootView, id);
            if (circleCommentDetailSum == null) {
                break missingId;
            }

            id = R.id.image_grid;
            ImageGridView imageGrid = ViewBindings.findChildViewById(rootView, id);
            if (imageGrid == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AHLinkTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null.
            return new CircleReplyDetailTopBinding((LinearLayout) rootView, circleCommentDetailSum, imageGrid,
                tvContent);
        }
        // getResourceName turns the int id into its package:type/entry form for the message, e.g.
        // a missing tv_content gives a name ending in id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
