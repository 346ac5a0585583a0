/*
 * Gives typed access to the root ConstraintLayout of the layout_ws_ladder_test_question layout and
 * eleven of its children, among them a Group, a LottieAnimationView, a NestedScrollView, a
 * ShapeableImageView and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * resolves each child by id in a fixed order and either returns the filled binding or throws
 * NullPointerException naming the first id not found. Ten of the ids come from this module's R
 * class and one from com.folioreader.R.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class LadderTestQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper that references other views instead of drawing content,
     * yet it has an id and is looked up like any child.
     */
    @NonNull
    public final Group groupLevelStars;

    @NonNull
    public final ImageView ivFavor;

    /**
     * The layout must hold a LottieAnimationView for this id, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivTitleAudio;

    @NonNull
    public final View levelGap;

    @NonNull
    public final LinearLayout llLevelStars;

    @NonNull
    public final NestedScrollView nsQuestion;

    @NonNull
    public final ShapeableImageView questionSetmPic;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vCover;

    /**
     * Stores the resolved views as given, with no checks of its own.
     */
    public LadderTestQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupLevelStars, @NonNull ImageView ivFavor,
            @NonNull LottieAnimationView ivTitleAudio, @NonNull View levelGap,
            @NonNull LinearLayout llLevelStars, @NonNull NestedScrollView nsQuestion,
            @NonNull ShapeableImageView questionSetmPic, @NonNull RecyclerView rvOptions,
            @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull View vCover) {
        this.rootView = rootView;
        this.groupLevelStars = groupLevelStars;
        this.ivFavor = ivFavor;
        this.ivTitleAudio = ivTitleAudio;
        this.levelGap = levelGap;
        this.llLevelStars = llLevelStars;
        this.nsQuestion = nsQuestion;
        this.questionSetmPic = questionSetmPic;
        this.rvOptions = rvOptions;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.vCover = vCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; when attachToParent is true the root is added with addView, so
        // parent must not be null then.
        View root = inflater.inflate(R.layout.layout_ws_ladder_test_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderTestQuestionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is set just before each lookup, so a break leaves it naming the failed one; reaching
        // the return means all eleven lookups succeeded.
        missingId: {
            id = R.id.group_level_stars;
            // Returns null when no view below rootView has this id; a view of a different class
            // fails the generic cast with ClassCastException instead.
            Group groupLevelStars = ViewBindings.findChildViewById(rootView, id);
            if (groupLevelStars == null) {
                break missingId;
            }

            id = R.id.iv_favor;
            ImageView ivFavor = ViewBindings.findChildViewById(rootView, id);
            if (ivFavor == null) {
                break missingId;
            }

            id = R.id.iv_title_audio;
            LottieAnimationView ivTitleAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleAudio == null) {
                break missingId;
            }

            id = R.id.level_gap;
            View levelGap = ViewBindings.findChildViewById(rootView, id);
            if (levelGap == null) {
                break missingId;
            }

            id = R.id.ll_level_stars;
            LinearLayout llLevelStars = ViewBindings.findChildViewById(rootView, id);
            if (llLevelStars == null) {
                break missingId;
            }

            id = R.id.ns_question;
            NestedScrollView nsQuestion = ViewBindings.findChildViewById(rootView, id);
            if (nsQuestion == null) {
                break missingId;
            }

            id = R.id.question_setm_pic;
            ShapeableImageView questionSetmPic = ViewBindings.findChildViewById(rootView, id);
            if (questionSetmPic == null) {
                break missingId;
            }

            id = R.id.rv_options;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R, not this module's R, so the title view in the
            // layout must carry that resource id for the lookup to succeed.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_cover;
            View vCover = ViewBindings.findChildViewById(rootView, id);
            if (vCover == null) {
                break missingId;
            }

            // The root cast runs only after every lookup, so a missing child is reported before a
            // root of the wrong type.
            return new LadderTestQuestionBinding((ConstraintLayout) rootView, groupLevelStars,
                    ivFavor, ivTitleAudio, levelGap, llLevelStars, nsQuestion, questionSetmPic,
                    rvOptions, tvTag, tvTitle, vCover);
        }
        // Example: if ns_question is absent, the five lookups before it succeed, id equals
        // R.id.ns_question here, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
