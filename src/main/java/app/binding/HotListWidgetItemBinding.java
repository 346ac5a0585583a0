/*
 * Gives typed access to the views of the item_hot_list_app_widget layout: two images, three text
 * views and the root. Inflation and binding are split, so the inflate overloads create the tree
 * and delegate to bind, while bind can also be used alone on an existing tree. bind checks the
 * required children in a fixed order and reports only the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotListWidgetItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivHotImg;

    @NonNull
    public final ImageView ivHotImgCoverVideo;

    /**
     * Holds the same RelativeLayout as root, since bind assigns both from rootView.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvHotTitle;

    @NonNull
    public final TextView tvNumber;

    public HotListWidgetItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHotImg,
            @NonNull ImageView ivHotImgCoverVideo, @NonNull RelativeLayout rootContainer,
            @NonNull TextView tvHot, @NonNull TextView tvHotTitle, @NonNull TextView tvNumber) {
        this.root = rootView;
        this.ivHotImg = ivHotImg;
        this.ivHotImgCoverVideo = ivHotImgCoverVideo;
        this.rootContainer = rootContainer;
        this.tvHot = tvHot;
        this.tvHotTitle = tvHotTitle;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HotListWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree whose root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotListWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params for
        // that container without adding it. The addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_hot_list_app_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotListWidgetItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit: any null lookup breaks out with id still set to
        // the child that failed, and the code after the block turns it into an exception.
        missingId: {
            id = R.id.iv_hot_img;
            ImageView ivHotImg = ViewBindings.findChildViewById(rootView, id);
            if (ivHotImg == null) {
                break missingId;
            }

            id = R.id.iv_hot_img_cover_video;
            ImageView ivHotImgCoverVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivHotImgCoverVideo == null) {
                break missingId;
            }

            // No lookup is needed because this field is the root itself, so no id check applies.
            // The cast still requires the root to be a RelativeLayout.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.tv_hot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_hot_title;
            TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHotTitle == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            return new HotListWidgetItemBinding((RelativeLayout) rootView, ivHotImg,
                    ivHotImgCoverVideo, rootContainer, tvHot, tvHotTitle, tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
