/*
 * Gives typed access to the item_new_stair_video layout: a ConstraintLayout root holding a cover
 * image, a play/pause image and four text views. inflate creates the tree and bind fills the
 * fields, throwing for the first required child it cannot find. The layout field is not looked up;
 * it is the root itself, so root and layout always point to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewStairVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * This is the same object as root. bind assigns it from the cast rootView, because
     * findChildViewById searches only below the root and would not match it.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageFilterView ivCover;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPlaying;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoType;

    public ItemNewStairVideoBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout layout, @NonNull ImageFilterView ivCover,
            @NonNull ImageView ivPlayPause, @NonNull TextView tvDuration,
            @NonNull TextView tvPlaying, @NonNull TextView tvTitle, @NonNull TextView tvVideoType) {
        this.root = root;
        this.layout = layout;
        this.ivCover = ivCover;
        this.ivPlayPause = ivPlayPause;
        this.tvDuration = tvDuration;
        this.tvPlaying = tvPlaying;
        this.tvTitle = tvTitle;
        this.tvVideoType = tvVideoType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewStairVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStairVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's root, not parent; passing
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_new_stair_video, parent, false);
        // attachToParent true needs a non-null parent, or parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStairVideoBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block.
        int id;
        // id is kept outside the block so that, after a break, it still names the lookup that
        // returned null. The order below decides which id is reported when several are missing.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // here with ClassCastException even when every child is present.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_playing;
            TextView tvPlaying = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlaying == null) {
                break missingId;
            }

            // tv_title's id constant comes from com.folioreader.R, not this module's R; the lookup
            // matches only on its integer value.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_type;
            TextView tvVideoType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoType == null) {
                break missingId;
            }

            // rootView is cast again for root, so the root and layout arguments are the same
            // instance.
            return new ItemNewStairVideoBinding((ConstraintLayout) rootView, layout, ivCover,
                    ivPlayPause, tvDuration, tvPlaying, tvTitle, tvVideoType);
        }
        // Reached only through a break; the message carries the full resource name of the first
        // absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
