/*
 * Binds a list-item layout whose ConstraintLayout root holds a Lottie audio animation, a shapeable
 * picture, an answered-count text and a title. bind takes the root itself as the container, then
 * looks up the four children in order and throws with the first missing id. The inflate overloads
 * only create the tree before delegating to bind. The constructor stores the results in public
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderTestOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root for both, so changes through either
     * reference affect one view.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The audio icon is a LottieAnimationView, so a view with this id of another type makes bind
     * fail with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivItemAudio;

    @NonNull
    public final ShapeableImageView questionSetmPic;

    @NonNull
    public final TextView tvQuestionAnsweredNum;

    @NonNull
    public final TextView tvTitle;

    public LadderTestOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
        @NonNull LottieAnimationView ivItemAudio, @NonNull ShapeableImageView questionSetmPic,
        @NonNull TextView tvQuestionAnsweredNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivItemAudio = ivItemAudio;
        this.questionSetmPic = questionSetmPic;
        this.tvQuestionAnsweredNum = tvQuestionAnsweredNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderTestOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderTestOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ws_ladder_test_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderTestOptionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The root is taken by cast because findChildViewById searches the root's descendants
            // but not the root itself. The cast runs before any lookup, so a non-ConstraintLayout
            // root fails with ClassCastException even when every child exists, and container can
            // never be the missing view.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_item_audio;
            LottieAnimationView ivItemAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivItemAudio == null) {
                break missingId;
            }

            id = R.id.question_setm_pic;
            ShapeableImageView questionSetmPic = ViewBindings.findChildViewById(rootView, id);
            if (questionSetmPic == null) {
                break missingId;
            }

            id = R.id.tv_question_answered_num;
            TextView tvQuestionAnsweredNum = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionAnsweredNum == null) {
                break missingId;
            }

            // tv_title comes from another package's R class; the layout must use that same id for
            // the lookup to find it.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again here, so both of the first two arguments refer to the same
            // view.
            return new LadderTestOptionBinding((ConstraintLayout) rootView, container, ivItemAudio, questionSetmPic,
                tvQuestionAnsweredNum, tvTitle);
        }
        // The id still holds the value from the last lookup made, which is the one that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
