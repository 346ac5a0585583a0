/*
 * Binds the item_premium_bought_content layout, exposing two image views, a shapeable cover image
 * and five text views as typed fields. inflate creates the tree and calls bind, and bind finds the
 * eight children in a fixed order and passes them with the root to the constructor. A missing
 * child aborts binding with a NullPointerException that names the first absent id. The root must
 * be a ConstraintLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class PremiumBoughtContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView coverTopText;

    @NonNull
    public final TextView goReadText;

    @NonNull
    public final ImageView premiumIcon;

    @NonNull
    public final ShapeableImageView premiumContentImage;

    @NonNull
    public final TextView premiumSubTitleText;

    @NonNull
    public final TextView premiumTitleText;

    @NonNull
    public final TextView updateTagText;

    @NonNull
    public final ImageView videoPlayIcon;

    /**
     * Parameter order differs from the field declaration order: premiumIcon and
     * premiumContentImage come before the texts, and bind passes its locals in this same order.
     */
    public PremiumBoughtContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView premiumIcon, @NonNull ShapeableImageView premiumContentImage,
            @NonNull TextView coverTopText, @NonNull TextView goReadText,
            @NonNull TextView premiumSubTitleText, @NonNull TextView premiumTitleText,
            @NonNull TextView updateTagText, @NonNull ImageView videoPlayIcon) {
        this.rootView = rootView;
        this.premiumIcon = premiumIcon;
        this.premiumContentImage = premiumContentImage;
        this.coverTopText = coverTopText;
        this.goReadText = goReadText;
        this.premiumSubTitleText = premiumSubTitleText;
        this.premiumTitleText = premiumTitleText;
        this.updateTagText = updateTagText;
        this.videoPlayIcon = videoPlayIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumBoughtContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the item's root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumBoughtContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false lets the inflater build layout params from the
        // parent; the explicit addView then attaches only when requested and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_premium_bought_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumBoughtContentBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Eight lookups run in order from iv_premium_audio_icon to tv_video_play; id is reassigned
        // before each, so a missing tv_go_read, the fourth, is the one reported even if later ids
        // are also absent.
        missingId: {
            id = R.id.iv_premium_audio_icon;
            // The view for iv_premium_audio_icon is held in the premiumIcon field.
            ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumIcon == null) {
                break missingId;
            }

            id = R.id.iv_premium_content;
            // The found view is assigned as a ShapeableImageView; if the layout uses another class
            // for iv_premium_content, this assignment throws a ClassCastException rather than the
            // missing-view error.
            ShapeableImageView premiumContentImage = ViewBindings.findChildViewById(rootView, id);
            if (premiumContentImage == null) {
                break missingId;
            }

            id = R.id.tv_cover_top;
            TextView coverTopText = ViewBindings.findChildViewById(rootView, id);
            if (coverTopText == null) {
                break missingId;
            }

            id = R.id.tv_go_read;
            TextView goReadText = ViewBindings.findChildViewById(rootView, id);
            if (goReadText == null) {
                break missingId;
            }

            id = R.id.tv_premium_sub_title;
            TextView premiumSubTitleText = ViewBindings.findChildViewById(rootView, id);
            if (premiumSubTitleText == null) {
                break missingId;
            }

            id = R.id.tv_premium_title;
            TextView premiumTitleText = ViewBindings.findChildViewById(rootView, id);
            if (premiumTitleText == null) {
                break missingId;
            }

            id = R.id.tv_update_tag;
            TextView updateTagText = ViewBindings.findChildViewById(rootView, id);
            if (updateTagText == null) {
                break missingId;
            }

            id = R.id.tv_video_play;
            // The view under tv_video_play is bound as an ImageView and stored as videoPlayIcon,
            // so the layout must declare an ImageView or subclass there.
            ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayIcon == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the field order, and the root cast
            // requires a ConstraintLayout.
            return new PremiumBoughtContentBinding((ConstraintLayout) rootView, premiumIcon,
                    premiumContentImage, coverTopText, goReadText, premiumSubTitleText,
                    premiumTitleText, updateTagText, videoPlayIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
