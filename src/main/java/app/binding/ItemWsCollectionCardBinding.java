/*
 * Binds the collection card item layout, a ConstraintLayout root holding a ShapeableImageView and
 * two TextViews, to typed fields. The inflate overloads inflate the card and pass it to bind. bind
 * searches for iv_card, tv_card_title and tv_collected in that order and builds the binding only
 * when all three exist.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class ItemWsCollectionCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView ivCard;

    @NonNull
    public final TextView tvCardTitle;

    @NonNull
    public final TextView tvCollected;

    public ItemWsCollectionCardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView ivCard, @NonNull TextView tvCardTitle,
            @NonNull TextView tvCollected) {
        this.rootLayout = rootLayout;
        this.ivCard = ivCard;
        this.tvCardTitle = tvCardTitle;
        this.tvCollected = tvCollected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWsCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the card root gets no LayoutParams from a container, so the caller is
        // responsible for adding it to a list or layout.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWsCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the card's own root; with true, inflate
        // would return the parent and the ConstraintLayout cast in bind would act on the wrong
        // view.
        View root = inflater.inflate(R.layout.item_ws_collection_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWsCollectionCardBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.iv_card;
            ShapeableImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_collected;
            TextView tvCollected = ViewBindings.findChildViewById(rootView, id);
            if (tvCollected == null) {
                break missingId;
            }

            return new ItemWsCollectionCardBinding((ConstraintLayout) rootView, ivCard, tvCardTitle,
                    tvCollected);
        }
        // getResourceName gives the package:type/entry form of the failing id, and it throws
        // Resources.NotFoundException if the id is not defined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
