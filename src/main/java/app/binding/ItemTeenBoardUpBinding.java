/*
 * Binds the item_teen_board_up layout, a ConstraintLayout root holding fourteen required child
 * views: a FrameLayout, a UserAvatarView, two ImageViews, eight TextViews and two plain Views. The
 * inflate overloads create the tree and pass its root to bind. bind looks the children up one by
 * one in declaration order and stops at the first absent id, throwing with that id's resource
 * name. Only a complete set reaches the constructor, and each field is final and non-null once
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;

public final class ItemTeenBoardUpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout flIndex;

    /**
     * Typed as the app's UserAvatarView, so the view with id iv_avatar must be that class or a
     * subclass.
     */
    @NonNull
    public final UserAvatarView ivAvatar;

    @NonNull
    public final ImageView ivIndex;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvIndexChange;

    @NonNull
    public final TextView tvLikeChange;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPointLabel;

    @NonNull
    public final TextView tvPointNum;

    @NonNull
    public final TextView tvStarNum;

    /**
     * Typed as plain View, like vInfo, so the views under v_bg and v_info can be of any class
     * without a cast failure.
     */
    @NonNull
    public final View vBg;

    @NonNull
    public final View vInfo;

    /**
     * Takes the root plus fourteen children in the same order bind finds them; eight of them are
     * TextViews, so swapping two of those arguments would still compile and silently mismatch
     * fields and views.
     */
    public ItemTeenBoardUpBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flIndex,
            @NonNull UserAvatarView ivAvatar, @NonNull ImageView ivIndex,
            @NonNull ImageView ivLike, @NonNull TextView tvIndex,
            @NonNull TextView tvIndexChange, @NonNull TextView tvLikeChange,
            @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvPointLabel,
            @NonNull TextView tvPointNum, @NonNull TextView tvStarNum, @NonNull View vBg,
            @NonNull View vInfo) {
        this.root = root;
        this.flIndex = flIndex;
        this.ivAvatar = ivAvatar;
        this.ivIndex = ivIndex;
        this.ivLike = ivLike;
        this.tvIndex = tvIndex;
        this.tvIndexChange = tvIndexChange;
        this.tvLikeChange = tvLikeChange;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvPointLabel = tvPointLabel;
        this.tvPointNum = tvPointNum;
        this.tvStarNum = tvStarNum;
        this.vBg = vBg;
        this.vInfo = vInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTeenBoardUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeenBoardUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the view is added to parent only when asked, and a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_teen_board_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeenBoardUpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order matters for the message only: with both tv_name and v_bg missing, id holds tv_name
        // at the break, so tv_name is reported and v_bg is never looked up.
        missingId: {
            id = R.id.fl_index;
            // findChildViewById searches below the root and returns null when no view has the id.
            FrameLayout flIndex = ViewBindings.findChildViewById(rootView, id);
            if (flIndex == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            UserAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_index;
            ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
            if (ivIndex == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.tv_index;
            // Eight TextView lookups follow; a view under one of these ids that is not a TextView
            // fails with ClassCastException rather than a missing-view error.
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_index_change;
            TextView tvIndexChange = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexChange == null) {
                break missingId;
            }

            id = R.id.tv_like_change;
            TextView tvLikeChange = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeChange == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_point_label;
            TextView tvPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPointLabel == null) {
                break missingId;
            }

            id = R.id.tv_point_num;
            TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPointNum == null) {
                break missingId;
            }

            id = R.id.tv_star_num;
            TextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStarNum == null) {
                break missingId;
            }

            id = R.id.v_bg;
            // v_bg and v_info are the last two checked, so they are reported only after every text
            // view is present.
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.v_info;
            View vInfo = ViewBindings.findChildViewById(rootView, id);
            if (vInfo == null) {
                break missingId;
            }

            // All fourteen lookups succeeded; the root must also be a ConstraintLayout for this
            // cast.
            return new ItemTeenBoardUpBinding((ConstraintLayout) rootView, flIndex, ivAvatar,
                    ivIndex, ivLike, tvIndex, tvIndexChange, tvLikeChange, tvLikeNum, tvName,
                    tvPointLabel, tvPointNum, tvStarNum, vBg, vInfo);
        }
        // Converts the last id tried into its resource name, which is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
