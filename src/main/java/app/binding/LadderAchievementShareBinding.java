/*
 * Collects the views of an achievement share card whose root is a SimpleOutlineLayout: three plain
 * marker views, a share image and a user avatar. inflate builds the layout and defers to bind.
 * bind requires all five children, checks them in the order they are declared and throws for the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code view_ladder_my_achievement_share} layout.
 */
public final class LadderAchievementShareBinding implements ViewBinding {
    @NonNull
    public final SimpleOutlineLayout rootLayout;

    /**
     * The three marker fields are typed View, so bind accepts any view class at those ids and
     * applies no narrower type.
     */
    @NonNull
    public final View backBottom;

    @NonNull
    public final View backTop;

    @NonNull
    public final View centerMark;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final UserAvatarView avatarView;

    public LadderAchievementShareBinding(@NonNull SimpleOutlineLayout rootLayout,
            @NonNull View backBottom, @NonNull View backTop, @NonNull View centerMark,
            @NonNull ImageView shareImage, @NonNull UserAvatarView avatarView) {
        this.rootLayout = rootLayout;
        this.backBottom = backBottom;
        this.backTop = backTop;
        this.centerMark = centerMark;
        this.shareImage = shareImage;
        this.avatarView = avatarView;
    }

    @Override
    @NonNull
    public SimpleOutlineLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LadderAchievementShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderAchievementShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from parent while keeping
        // the returned view as the card root; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.view_ladder_my_achievement_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderAchievementShareBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is back_bottom, back_top, center_mark, img_share_part, userAvatarView; if
        // back_top and userAvatarView were both absent, the error would cite back_top.
        missingId: {
            id = R.id.back_bottom;
            View backBottom = ViewBindings.findChildViewById(rootView, id);
            if (backBottom == null) {
                break missingId;
            }

            id = R.id.back_top;
            View backTop = ViewBindings.findChildViewById(rootView, id);
            if (backTop == null) {
                break missingId;
            }

            id = R.id.center_mark;
            View centerMark = ViewBindings.findChildViewById(rootView, id);
            if (centerMark == null) {
                break missingId;
            }

            id = R.id.img_share_part;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.userAvatarView;
            // UserAvatarView is the last required child, so reaching the constructor means every
            // id resolved.
            UserAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // Casting the root to SimpleOutlineLayout comes only after all lookups, so a wrong
            // root type surfaces as ClassCastException even when every child exists.
            return new LadderAchievementShareBinding((SimpleOutlineLayout) rootView, backBottom,
                    backTop, centerMark, shareImage, avatarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
