/*
 * Wraps one inflated article-list card and gives typed references to its ten required children:
 * three RoundImageViews, four TextViews and three plain Views under a CardView root. Both inflate
 * overloads end in bind, which resolves every child once, up front. bind either returns a binding
 * with every field set or throws, so callers never get a binding with a null field. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemHomePageArticleListBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final RoundImageView imgPic1;

    @NonNull
    public final RoundImageView imgPic2;

    @NonNull
    public final RoundImageView imgPic3;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvListTitle1;

    @NonNull
    public final TextView tvListTitle2;

    @NonNull
    public final TextView tvListTitle3;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    public ItemHomePageArticleListBinding(@NonNull CardView root, @NonNull RoundImageView imgPic1,
            @NonNull RoundImageView imgPic2, @NonNull RoundImageView imgPic3,
            @NonNull TextView tvDesc, @NonNull TextView tvListTitle1,
            @NonNull TextView tvListTitle2, @NonNull TextView tvListTitle3, @NonNull View vLine1,
            @NonNull View vLine2, @NonNull View vLine3) {
        this.root = root;
        this.imgPic1 = imgPic1;
        this.imgPic2 = imgPic2;
        this.imgPic3 = imgPic3;
        this.tvDesc = tvDesc;
        this.tvListTitle1 = tvListTitle1;
        this.tvListTitle2 = tvListTitle2;
        this.tvListTitle3 = tvListTitle3;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the card's XML root are not turned
     * into LayoutParams, and the caller must supply them when adding the view to a container.
     */
    @NonNull
    public static ItemHomePageArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePageArticleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, because with true LayoutInflater would return the parent
        // instead of the inflated card, and bind would then search the wrong tree; passing parent
        // still lets LayoutParams be generated from the XML.
        View root = inflater.inflate(R.layout.item_home_page_article_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePageArticleListBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.img_pic1;
            // findChildViewById searches rootView's descendants, and its generic result is cast at
            // this assignment, so a view of another class under img_pic1 throws ClassCastException
            // here instead of reaching the missing-id path.
            RoundImageView imgPic1 = ViewBindings.findChildViewById(rootView, id);
            if (imgPic1 == null) {
                break missingId;
            }

            id = R.id.img_pic2;
            RoundImageView imgPic2 = ViewBindings.findChildViewById(rootView, id);
            if (imgPic2 == null) {
                break missingId;
            }

            id = R.id.img_pic3;
            RoundImageView imgPic3 = ViewBindings.findChildViewById(rootView, id);
            if (imgPic3 == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_listTitle1;
            TextView tvListTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvListTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_listTitle2;
            TextView tvListTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvListTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_listTitle3;
            TextView tvListTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvListTitle3 == null) {
                break missingId;
            }

            id = R.id.v_line_1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.v_line_2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.v_line_3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root class throws
            // ClassCastException even after every child was found.
            return new ItemHomePageArticleListBinding((CardView) rootView, imgPic1, imgPic2, imgPic3,
                    tvDesc, tvListTitle1, tvListTitle2, tvListTitle3, vLine1, vLine2, vLine3);
        }
        // Example: if img_pic1 and img_pic2 are found but img_pic3 is not, id still holds
        // R.id.img_pic3 at the break, so the message names that entry; only the first missing
        // child in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
