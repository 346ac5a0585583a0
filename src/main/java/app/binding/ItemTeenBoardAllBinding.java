/*
 * Exposes the views of the item_teen_board_all layout, a ConstraintLayout holding thirteen
 * required children: an index frame with its image and text, an avatar, day, point, like and star
 * texts, a name and two plain Views. The inflate overloads build the tree and call bind, which
 * looks each id up in a fixed order and stops at the first one not found. In that case it throws a
 * NullPointerException naming the id; otherwise it passes all thirteen children and the root to
 * the constructor. Each field therefore refers to a view inside the root's tree, and a built
 * instance holds no null field.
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

public final class ItemTeenBoardAllBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout flIndex;

    @NonNull
    public final UserAvatarView ivAvatar;

    @NonNull
    public final ImageView ivIndex;

    @NonNull
    public final TextView tvDayLabel;

    @NonNull
    public final TextView tvDayNum;

    @NonNull
    public final TextView tvIndex;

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
     * Typed as plain View, so the lookup accepts any view class carrying the v_bg id.
     */
    @NonNull
    public final View vBg;

    /**
     * Also typed as plain View; bind checks only that a view with the v_info id exists.
     */
    @NonNull
    public final View vInfo;

    public ItemTeenBoardAllBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout flIndex, @NonNull UserAvatarView ivAvatar,
            @NonNull ImageView ivIndex, @NonNull TextView tvDayLabel, @NonNull TextView tvDayNum,
            @NonNull TextView tvIndex, @NonNull TextView tvLikeNum, @NonNull TextView tvName,
            @NonNull TextView tvPointLabel, @NonNull TextView tvPointNum,
            @NonNull TextView tvStarNum, @NonNull View vBg, @NonNull View vInfo) {
        this.rootLayout = rootLayout;
        this.flIndex = flIndex;
        this.ivAvatar = ivAvatar;
        this.ivIndex = ivIndex;
        this.tvDayLabel = tvDayLabel;
        this.tvDayNum = tvDayNum;
        this.tvIndex = tvIndex;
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
        return rootLayout;
    }

    @NonNull
    public static ItemTeenBoardAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without parent or attachment; the root must be added to a container by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeenBoardAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields layout params for that parent without
        // adding the view; the addView call handles attachment and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_teen_board_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeenBoardAllBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The thirteen lookups run in the order written, and the first null result exits the block
        // to the throw with id still holding that view's id; views after it are not checked.
        missingId: {
            id = R.id.fl_index;
            FrameLayout flIndex = ViewBindings.findChildViewById(rootView, id);
            if (flIndex == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The generic lookup result is cast to UserAvatarView; a view with iv_avatar of
            // another class throws ClassCastException instead of the missing-view exception.
            UserAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_index;
            ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
            if (ivIndex == null) {
                break missingId;
            }

            id = R.id.tv_day_label;
            TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDayLabel == null) {
                break missingId;
            }

            id = R.id.tv_day_num;
            TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDayNum == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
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
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.v_info;
            View vInfo = ViewBindings.findChildViewById(rootView, id);
            if (vInfo == null) {
                break missingId;
            }

            // The root is cast, not looked up; a top element that is not a ConstraintLayout throws
            // ClassCastException here after all children were found.
            return new ItemTeenBoardAllBinding((ConstraintLayout) rootView, flIndex, ivAvatar,
                ivIndex, tvDayLabel, tvDayNum, tvIndex, tvLikeNum, tvName, tvPointLabel,
                tvPointNum, tvStarNum, vBg, vInfo);
        }
        // getResourceName maps the integer id to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
