/*
 * Binds the layout_comment layout, which has no single root of its own: its views are inflated
 * straight into a parent, and that parent becomes the binding's root. inflate therefore needs a
 * non-null parent, adds the content to it and runs bind on the parent. bind finds ten children,
 * including the comment input, four icons, two containers, a divider and two count labels, and
 * builds the binding only when all are present. Otherwise it throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommentBinding implements ViewBinding {

    /**
     * rootView is the parent passed to inflate, or whatever view was given to bind, not a view
     * created from this layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView imgCollect;

    @NonNull
    public final ImageView imgComment;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final FrameLayout layoutComment;

    @NonNull
    public final ConstraintLayout layoutRightPart;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvLikeNum;

    public LayoutCommentBinding(@NonNull View rootView,
                                @NonNull EditText etComment,
                                @NonNull ImageView imgCollect,
                                @NonNull ImageView imgComment,
                                @NonNull ImageView imgLike,
                                @NonNull ImageView imgShare,
                                @NonNull FrameLayout layoutComment,
                                @NonNull ConstraintLayout layoutRightPart,
                                @NonNull View line,
                                @NonNull TextView tvCommentNum,
                                @NonNull TextView tvLikeNum) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.imgCollect = imgCollect;
        this.imgComment = imgComment;
        this.imgLike = imgLike;
        this.imgShare = imgShare;
        this.layoutComment = layoutComment;
        this.layoutRightPart = layoutRightPart;
        this.line = line;
        this.tvCommentNum = tvCommentNum;
        this.tvLikeNum = tvLikeNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, because the content can only be placed inside one.
     */
    @NonNull
    public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at runtime, so this explicit check fails fast
        // before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the inflated content to
        // parent, so the children become descendants of parent.
        inflater.inflate(R.layout.layout_comment, parent);
        // bind runs on parent because the layout's views now live directly under it.
        return bind(parent);
    }

    @NonNull
    public static LayoutCommentBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, id still holds the id just tried, so the throw names the first
        // missing child.
        missingId: {
            id = R.id.et_comment;
            EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.img_collect;
            ImageView imgCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCollect == null) {
                break missingId;
            }

            id = R.id.img_comment;
            ImageView imgComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgComment == null) {
                break missingId;
            }

            id = R.id.img_like;
            ImageView imgLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.layout_comment;
            FrameLayout layoutComment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutComment == null) {
                break missingId;
            }

            id = R.id.layout_rightPart;
            ConstraintLayout layoutRightPart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRightPart == null) {
                break missingId;
            }

            // This id comes from another package's R class, so the layout's divider view must use
            // that id for the lookup to find it.
            id = com.folioreader.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_commentNum;
            TextView tvCommentNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_likeNum;
            TextView tvLikeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            // No cast is needed on rootView, since the root is kept as a plain View.
            return new LayoutCommentBinding(rootView, etComment, imgCollect, imgComment, imgLike,
                    imgShare, layoutComment, layoutRightPart, line, tvCommentNum, tvLikeNum);
        }
        // The message ends with the missing id's resource name, such as et_comment when the input
        // field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
