/*
 * Gives typed access to the views of the item_favorite_painting layout, which has two rounded
 * images, a check image and two text views under a ConstraintLayout root. inflate builds the tree
 * and passes the root to bind. bind finds each child by ID in order and calls the constructor only
 * when all five are present. Otherwise it throws, naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * Holds the views of one inflated tree. If a list adapter keeps it, one instance serves one item
 * view.
 */
public final class ItemFavoritePaintingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RoundImageView ivPainting;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvTitle;

    public ItemFavoritePaintingBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivAvatar, @NonNull ImageView ivCheck,
            @NonNull RoundImageView ivPainting, @NonNull TextView tvAuthor,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
        this.ivPainting = ivPainting;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. Inside a list, the three-argument form with the list as parent
     * gives the item the parent's layout params.
     */
    @NonNull
    public static ItemFavoritePaintingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoritePaintingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false in the inflater call. The parent only supplies layout params, and
        // addView attaches the view when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_favorite_painting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoritePaintingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup. After a break it is the first ID that was
        // not found, and the views after it are not searched.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_painting;
            RoundImageView ivPainting = ViewBindings.findChildViewById(rootView, id);
            if (ivPainting == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            // This ID is taken from the com.folioreader.R class rather than this app's R. The
            // lookup succeeds only if the layout's view carries that same numeric ID.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The cast is unchecked and throws
            // ClassCastException for any other type.
            return new ItemFavoritePaintingBinding((ConstraintLayout) rootView, ivAvatar, ivCheck,
                    ivPainting, tvAuthor, tvTitle);
        }
        // Runs only after a break. It converts the remembered ID to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
