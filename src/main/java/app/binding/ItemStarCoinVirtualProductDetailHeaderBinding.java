/*
 * Binds the item_star_coin_virtual_product_detail_header layout: a ConstraintLayout root with a
 * background ImageView, a UserAvatarView preview and a plain View. The layout and all ids come
 * from com.brimemex.dls.marble.R. bind resolves the three children in the order iv_background,
 * uav_preview, v_bg. It stops at the first that is absent and throws a NullPointerException
 * carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStarCoinVirtualProductDetailHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBackground;

    /**
     * The view found under uav_preview must be a UserAvatarView, or the typed assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final UserAvatarView uavPreview;

    /**
     * Declared as View, so a view of any class under v_bg satisfies the lookup.
     */
    @NonNull
    public final View vBg;

    public ItemStarCoinVirtualProductDetailHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivBackground, @NonNull UserAvatarView uavPreview,
            @NonNull View vBg) {
        this.root = root;
        this.ivBackground = ivBackground;
        this.uavPreview = uavPreview;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemStarCoinVirtualProductDetailHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarCoinVirtualProductDetailHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attach false so bind receives the inflated ConstraintLayout rather than the
        // parent; a null parent with attachToParent true throws at addView below.
        View root = inflater.inflate(R.layout.item_star_coin_virtual_product_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarCoinVirtualProductDetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.uav_preview;
            UserAvatarView uavPreview = ViewBindings.findChildViewById(rootView, id);
            if (uavPreview == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // Reached only when all three children were found; a root of any type other than
            // ConstraintLayout fails this cast.
            return new ItemStarCoinVirtualProductDetailHeaderBinding((ConstraintLayout) rootView,
                    ivBackground, uavPreview, vBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
