/*
 * Binds the item_hotlist layout, a ConstraintLayout containing image views, text views, a position
 * container and two ConstraintLayout helpers, to typed final fields. The inflate overloads create
 * the tree and pass it to bind. bind looks up thirteen required children by ID in a fixed order
 * and throws a NullPointerException naming the first one missing. The barrier and group_video
 * entries are located and stored the same way as the content views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;

/**
 * View binding for the item_hotlist layout.
 */
public final class ItemHotlistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Barrier, found by ID like the other children and required in the same
     * way.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CircleImageView civHead;

    /**
     * A ConstraintLayout Group; setting its visibility applies to the views the group references.
     */
    @NonNull
    public final Group groupVideo;

    @NonNull
    public final ImageView ivGrade;

    @NonNull
    public final RoundImageView ivHot;

    @NonNull
    public final ImageView ivPosition;

    @NonNull
    public final ImageView ivVideoTypeIcon;

    @NonNull
    public final LinearLayout llPosition;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoDuration;

    /**
     * Stores the references without validation; bind is the path that ensures each one was found.
     */
    public ItemHotlistBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
            @NonNull CircleImageView civHead, @NonNull Group groupVideo, @NonNull ImageView ivGrade,
            @NonNull RoundImageView ivHot, @NonNull ImageView ivPosition,
            @NonNull ImageView ivVideoTypeIcon, @NonNull LinearLayout llPosition,
            @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvPosition,
            @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration) {
        this.root = root;
        this.barrier = barrier;
        this.civHead = civHead;
        this.groupVideo = groupVideo;
        this.ivGrade = ivGrade;
        this.ivHot = ivHot;
        this.ivPosition = ivPosition;
        this.ivVideoTypeIcon = ivVideoTypeIcon;
        this.llPosition = llPosition;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.tvTitle = tvTitle;
        this.tvVideoDuration = tvVideoDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHotlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; when a container is available, the
        // three-argument form with attachToParent false lets the root take layout params from it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself for bind;
        // attaching, when requested, is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_hotlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotlistBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it naming the absent view for the
        // message after the block.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.civ_head;
            CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
            if (civHead == null) {
                break missingId;
            }

            id = R.id.group_video;
            Group groupVideo = ViewBindings.findChildViewById(rootView, id);
            if (groupVideo == null) {
                break missingId;
            }

            id = R.id.iv_grade;
            ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
            if (ivGrade == null) {
                break missingId;
            }

            id = R.id.iv_hot;
            // findChildViewById returns a generic type, so a view with this ID of another class
            // fails with ClassCastException on this assignment rather than producing null.
            RoundImageView ivHot = ViewBindings.findChildViewById(rootView, id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.iv_position;
            ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivPosition == null) {
                break missingId;
            }

            id = R.id.iv_video_type_icon;
            ImageView ivVideoTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTypeIcon == null) {
                break missingId;
            }

            id = R.id.ll_position;
            LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
            if (llPosition == null) {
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

            id = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            // This ID comes from com.folioreader.R rather than the app's R class, so the title
            // view must carry the ID defined in that resource class; both the lookup and any error
            // message use that value.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another root type fails here
            // with ClassCastException after all lookups pass.
            return new ItemHotlistBinding((ConstraintLayout) rootView, barrier, civHead, groupVideo,
                ivGrade, ivHot, ivPosition, ivVideoTypeIcon, llPosition, tvLikeNum, tvName,
                tvPosition, tvTitle, tvVideoDuration);
        }
        // getResourceName maps the numeric id back to its name; for example, a missing
        // tv_video_duration gives a message ending in id/tv_video_duration.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view is reported, because the block is left as soon as one lookup
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
