/*
 * Binds card_religion_billboard_content, whose root is a CardView. The root is exposed twice, as
 * root and as cardView. inflate creates the tree and passes it to bind. bind casts the root, then
 * finds an ImageView and two TextViews. tv_title is taken from com.folioreader.R and the others
 * from the imported R, so every one of them must exist in this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReligionBillboardBinding2 implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imgBoardCover;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public ReligionBillboardBinding2(@NonNull CardView root, @NonNull CardView cardView,
        @NonNull ImageView imgBoardCover, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.root = root;
        this.cardView = cardView;
        this.imgBoardCover = imgBoardCover;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ReligionBillboardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReligionBillboardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params until the add below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.card_religion_billboard_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to CardView runs before any lookup. A root of another type fails with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static ReligionBillboardBinding2 bind(@NonNull View rootView) {
        // The root card is both the root and the cardView field.
        CardView cardView = (CardView) rootView;

        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Example: if img_board_cover and tv_desc resolve but tv_title does not, id is tv_title
        // when the third check breaks.
        missingId: {
            id = R.id.img_board_cover;
            ImageView imgBoardCover = ViewBindings.findChildViewById(rootView, R.id.img_board_cover);
            if (imgBoardCover == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R rather than the imported R.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again for root, so root and cardView end up referencing the same
            // CardView.
            return new ReligionBillboardBinding2((CardView) rootView, cardView, imgBoardCover,
                tvDesc, tvTitle);
        }
        // Names the first id that failed, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
