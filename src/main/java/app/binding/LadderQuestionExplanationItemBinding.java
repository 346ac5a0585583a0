/*
 * Binds the item_ws_ladder_question_explanation layout, a ConstraintLayout holding twenty required
 * child views, to one final field per view. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks the children up one by one, in alphabetical order of their id names. It
 * then either passes them all to the constructor or throws a NullPointerException naming the first
 * absent id. The field names only label the views; this class fills none of them with content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class LadderQuestionExplanationItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from id tv_answer_audio but typed LottieAnimationView, not TextView; questionTtsAudio
     * with tv_question_tts follows the same pattern.
     */
    @NonNull
    public final LottieAnimationView answerAudio;

    @NonNull
    public final TextView answerText;

    /**
     * A plain View, so any view class under bg_question satisfies the lookup; only View methods
     * are available through this field.
     */
    @NonNull
    public final View bgQuestion;

    @NonNull
    public final TextView correctAnswerText;

    /**
     * Like bgQuestion, this is typed only as View, so the layout may use any view class under
     * v_cover.
     */
    @NonNull
    public final View coverView;

    @NonNull
    public final ImageView favorIcon;

    /**
     * A ConstraintLayout Group has no children of its own; it references sibling views by id
     * within the same ConstraintLayout, and its visibility is applied to them.
     */
    @NonNull
    public final Group levelStarsGroup;

    @NonNull
    public final LinearLayout levelStarsLayout;

    @NonNull
    public final TextView myAnswerText;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final ImageView panelIcon;

    @NonNull
    public final ShapeableImageView questionPic;

    @NonNull
    public final LottieAnimationView questionTtsAudio;

    @NonNull
    public final TextView questionTagText;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView rightAnswerText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView questionNumberText;

    /**
     * Parameters follow the lookup order in bind, not the field order above. Eight of them are
     * TextView, so swapping two same-typed arguments still compiles and silently binds the wrong
     * view; keep every call in step with this signature.
     */
    public LadderQuestionExplanationItemBinding(@NonNull ConstraintLayout root,
            @NonNull View bgQuestion, @NonNull Group levelStarsGroup,
            @NonNull ImageView favorIcon, @NonNull ImageView panelIcon,
            @NonNull LinearLayout levelStarsLayout, @NonNull LinearLayout titleLayout,
            @NonNull LinearLayout topLayout, @NonNull ShapeableImageView questionPic,
            @NonNull RecyclerView optionsList, @NonNull TextView answerText,
            @NonNull LottieAnimationView answerAudio, @NonNull TextView correctAnswerText,
            @NonNull TextView myAnswerText, @NonNull TextView questionText,
            @NonNull TextView questionNumberText, @NonNull TextView questionTagText,
            @NonNull LottieAnimationView questionTtsAudio, @NonNull TextView rightAnswerText,
            @NonNull TextView tagText, @NonNull View coverView) {
        // Each assignment is by name, so their order, which matches neither the parameters nor
        // bind, has no effect.
        this.root = root;
        this.answerAudio = answerAudio;
        this.answerText = answerText;
        this.bgQuestion = bgQuestion;
        this.correctAnswerText = correctAnswerText;
        this.coverView = coverView;
        this.favorIcon = favorIcon;
        this.levelStarsGroup = levelStarsGroup;
        this.levelStarsLayout = levelStarsLayout;
        this.myAnswerText = myAnswerText;
        this.optionsList = optionsList;
        this.panelIcon = panelIcon;
        this.questionPic = questionPic;
        this.questionTtsAudio = questionTtsAudio;
        this.questionTagText = questionTagText;
        this.questionText = questionText;
        this.rightAnswerText = rightAnswerText;
        this.tagText = tagText;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
        this.questionNumberText = questionNumberText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This overload has no parent, so the root gets no container layout params and is never
     * attached.
     */
    @NonNull
    public static LadderQuestionExplanationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderQuestionExplanationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ws_ladder_question_explanation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderQuestionExplanationItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each id is stored before its lookup, so after a break id holds exactly the failed one
        // and later lookups never run. For example, if iv_panel is absent, the lookups from
        // ll_level_stars onward are skipped and the message names iv_panel.
        missingId: {
            // findChildViewById searches below rootView and never matches rootView itself, so one
            // of these ids placed on the root would count as missing.
            id = R.id.bg_question;
            View bgQuestion = ViewBindings.findChildViewById(rootView, id);
            if (bgQuestion == null) {
                break missingId;
            }

            id = R.id.group_level_stars;
            Group levelStarsGroup = ViewBindings.findChildViewById(rootView, id);
            if (levelStarsGroup == null) {
                break missingId;
            }

            id = R.id.iv_favor;
            ImageView favorIcon = ViewBindings.findChildViewById(rootView, id);
            if (favorIcon == null) {
                break missingId;
            }

            id = R.id.iv_panel;
            ImageView panelIcon = ViewBindings.findChildViewById(rootView, id);
            if (panelIcon == null) {
                break missingId;
            }

            id = R.id.ll_level_stars;
            LinearLayout levelStarsLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelStarsLayout == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The generic lookup result is cast on assignment, so the view under question_setm_pic
            // must be a ShapeableImageView or a subclass, or a ClassCastException follows rather
            // than the missing-view error.
            id = R.id.question_setm_pic;
            ShapeableImageView questionPic = ViewBindings.findChildViewById(rootView, id);
            if (questionPic == null) {
                break missingId;
            }

            // Only the RecyclerView itself is bound; this class sets no adapter or layout manager
            // on it.
            id = R.id.rv_options;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            // The declared LottieAnimationView type, not the tv_ prefix of the id, decides what
            // view class the layout must supply here; a TextView would fail the assignment cast.
            id = R.id.tv_answer_audio;
            LottieAnimationView answerAudio = ViewBindings.findChildViewById(rootView, id);
            if (answerAudio == null) {
                break missingId;
            }

            id = R.id.tv_answer_correct;
            TextView correctAnswerText = ViewBindings.findChildViewById(rootView, id);
            if (correctAnswerText == null) {
                break missingId;
            }

            id = R.id.tv_my_answer;
            TextView myAnswerText = ViewBindings.findChildViewById(rootView, id);
            if (myAnswerText == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            id = R.id.tv_question_number;
            TextView questionNumberText = ViewBindings.findChildViewById(rootView, id);
            if (questionNumberText == null) {
                break missingId;
            }

            id = R.id.tv_question_tag;
            TextView questionTagText = ViewBindings.findChildViewById(rootView, id);
            if (questionTagText == null) {
                break missingId;
            }

            // The same cast rule applies here: the view under tv_question_tts must be a
            // LottieAnimationView.
            id = R.id.tv_question_tts;
            LottieAnimationView questionTtsAudio = ViewBindings.findChildViewById(rootView, id);
            if (questionTtsAudio == null) {
                break missingId;
            }

            id = R.id.tv_right_answer;
            TextView rightAnswerText = ViewBindings.findChildViewById(rootView, id);
            if (rightAnswerText == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.v_cover;
            View coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            // This line runs only after all twenty lookups succeed, and it assumes the root is a
            // ConstraintLayout.
            return new LadderQuestionExplanationItemBinding((ConstraintLayout) rootView, bgQuestion,
                    levelStarsGroup, favorIcon, panelIcon, levelStarsLayout, titleLayout,
                    topLayout, questionPic, optionsList, answerText, answerAudio,
                    correctAnswerText, myAnswerText, questionText, questionNumberText,
                    questionTagText, questionTtsAudio, rightAnswerText, tagText, coverView);
        }
        // getResourceName turns the numeric id into its full resource name for the message; the
        // line is only reached through a break, so id is always the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
