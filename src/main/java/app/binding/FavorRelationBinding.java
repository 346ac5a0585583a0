/*
 * Binds the item_favor_relation layout, a ConstraintLayout root, to typed references for its
 * footer, cover, title and background views. inflate creates the tree and hands it to bind. bind
 * resolves the children in a fixed order and either constructs the binding or throws a
 * NullPointerException that names the first missing id.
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
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;

public final class FavorRelationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FavorFooter favorFooter;

    @NonNull
    public final RoundImageView rivCover;

    @NonNull
    public final RoundRectLayout rrlCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBackground;

    /**
     * All six references are stored as given; only bind verifies they were found.
     */
    public FavorRelationBinding(@NonNull ConstraintLayout root, @NonNull FavorFooter favorFooter,
            @NonNull RoundImageView rivCover, @NonNull RoundRectLayout rrlCover,
            @NonNull TextView tvTitle, @NonNull View viewBackground) {
        this.root = root;
        this.favorFooter = favorFooter;
        this.rivCover = rivCover;
        this.rrlCover = rrlCover;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FavorRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavorRelationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created against parent but not attached, so addView below is the only
        // attachment. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_favor_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavorRelationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id still set to the id just tried. For example, if
        // favor_footer and riv_cover resolve but rrl_cover does not, tv_title and view_background
        // are never searched.
        missingId: {
            id = R.id.favor_footer;
            FavorFooter favorFooter = ViewBindings.findChildViewById(rootView, id);
            if (favorFooter == null) {
                break missingId;
            }

            id = R.id.riv_cover;
            RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
            if (rivCover == null) {
                break missingId;
            }

            id = R.id.rrl_cover;
            RoundRectLayout rrlCover = ViewBindings.findChildViewById(rootView, id);
            if (rrlCover == null) {
                break missingId;
            }

            // The tv_title and view_background ids come from a different package's R class than
            // the other lookups. The search still matches whatever child carries that numeric id.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.folioreader.R.id.view_background;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast requires the inflated root to
            // be a ConstraintLayout.
            return new FavorRelationBinding((ConstraintLayout) rootView, favorFooter, rivCover,
                    rrlCover, tvTitle, viewBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
