/*
 * Binds the activity_question_result layout to typed references for its ConstraintLayout root and
 * nine required children: a TopbarLayout, two ImageViews, one plain View and five TextViews. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up every child in a fixed
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first absent id. The binding adds no behaviour of its own; callers read its public final
 * fields to update the views.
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

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class QuestionResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivCer;

    /**
     * Typed as a plain View despite the iv prefix, so a view of any class with id
     * iv_cer_foreground satisfies the lookup; casting it to a narrower type is left to the caller.
     */
    @NonNull
    public final View ivCerForeground;

    @NonNull
    public final ImageView ivPassIcon;

    @NonNull
    public final TopbarLayout topbarQuestionResult;

    @NonNull
    public final TextView tvContinueLearn;

    @NonNull
    public final TextView tvQuestionResultEndHint;

    @NonNull
    public final TextView tvQuestionResultStateTitle;

    @NonNull
    public final TextView tvScoreResult;

    @NonNull
    public final TextView tvScoreTitle;

    public QuestionResultBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCer,
            @NonNull View ivCerForeground, @NonNull ImageView ivPassIcon,
            @NonNull TopbarLayout topbarQuestionResult, @NonNull TextView tvContinueLearn,
            @NonNull TextView tvQuestionResultEndHint, @NonNull TextView tvQuestionResultStateTitle,
            @NonNull TextView tvScoreResult, @NonNull TextView tvScoreTitle) {
        this.root = root;
        this.ivCer = ivCer;
        this.ivCerForeground = ivCerForeground;
        this.ivPassIcon = ivPassIcon;
        this.topbarQuestionResult = topbarQuestionResult;
        this.tvContinueLearn = tvContinueLearn;
        this.tvQuestionResultEndHint = tvQuestionResultEndHint;
        this.tvQuestionResultStateTitle = tvQuestionResultStateTitle;
        this.tvScoreResult = tvScoreResult;
        this.tvScoreTitle = tvScoreTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A parentless inflate: the XML root's layout_ attributes are not turned into LayoutParams,
     * since there is no parent to generate them from.
     */
    @NonNull
    public static QuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent is, so that inflate returns the new root rather
        // than parent; attaching is then done by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_question_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionResultBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.iv_cer;
            ImageView ivCer = ViewBindings.findChildViewById(rootView, id);
            if (ivCer == null) {
                break missingId;
            }

            id = R.id.iv_cer_foreground;
            View ivCerForeground = ViewBindings.findChildViewById(rootView, id);
            if (ivCerForeground == null) {
                break missingId;
            }

            id = R.id.iv_pass_icon;
            ImageView ivPassIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPassIcon == null) {
                break missingId;
            }

            id = R.id.topbar_question_result;
            // TopbarLayout comes from a separate library; the generic lookup is cast to it at this
            // assignment, so a view of another class under this id fails with ClassCastException
            // here instead of taking the break.
            TopbarLayout topbarQuestionResult = ViewBindings.findChildViewById(rootView, id);
            if (topbarQuestionResult == null) {
                break missingId;
            }

            id = R.id.tv_continue_learn;
            TextView tvContinueLearn = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueLearn == null) {
                break missingId;
            }

            id = R.id.tv_question_result_end_hint;
            TextView tvQuestionResultEndHint = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionResultEndHint == null) {
                break missingId;
            }

            id = R.id.tv_question_result_state_title;
            TextView tvQuestionResultStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionResultStateTitle == null) {
                break missingId;
            }

            id = R.id.tv_score_result;
            TextView tvScoreResult = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreResult == null) {
                break missingId;
            }

            id = R.id.tv_score_title;
            TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new QuestionResultBinding((ConstraintLayout) rootView, ivCer, ivCerForeground,
                    ivPassIcon, topbarQuestionResult, tvContinueLearn, tvQuestionResultEndHint,
                    tvQuestionResultStateTitle, tvScoreResult, tvScoreTitle);
        }
        // Example: if every view is present except tv_score_result, id is R.id.tv_score_result
        // here and tv_score_title is never looked up, so a layout missing both reports only the
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
