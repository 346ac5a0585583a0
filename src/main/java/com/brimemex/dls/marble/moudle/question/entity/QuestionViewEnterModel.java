/*
 * Wraps one immutable int mode and answers view questions about it; each flag compares the mode
 * with the model value of one QuestionModel constant. For example, the study-plan value makes
 * isOpenStartDialog, isOptionClickable, isShowCountDownText and isStudyPlan true and hides the tag
 * and title source. The teach value enables clickable options, the analysis button, the collect
 * title and feedback.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Deprecated;

import java.io.Serializable;

@Keep
@StabilityInferred(parameters = 1)
@Deprecated(message = "use [QuestionViewEnterParam] instead")
public final class QuestionViewEnterModel implements Serializable {

    /**
     * Set once in the constructor; a value matching no constant leaves every flag false except
     * isQuestionTagShow and isQuestionTitleSourceShow.
     */
    private final int model;

    public QuestionViewEnterModel(int model) {
        this.model = model;
    }

    public final int getModel() {
        return this.model;
    }

    public final boolean isOpenStartDialog() {
        return getModel() == QuestionModel.QUESTION_MODEL_STUDY_PLAN.getModel();
    }

    /**
     * The only equality check that accepts two modes: study plan or teach.
     */
    public final boolean isOptionClickable() {
        return getModel() == QuestionModel.QUESTION_MODEL_STUDY_PLAN.getModel() || getModel() == QuestionModel.QUESTION_MODEL_TEACH.getModel();
    }

    public final boolean isOptionRightAndWrong() {
        return getModel() == QuestionModel.QUESTION_MODEL_ANLS.getModel();
    }

    public final boolean isOptionStayUsual() {
        return getModel() == QuestionModel.QUESTION_MODEL_CHECK.getModel();
    }

    public final boolean isQuestionAnlsBtnShow() {
        return getModel() == QuestionModel.QUESTION_MODEL_TEACH.getModel();
    }

    public final boolean isQuestionTagShow() {
        return getModel() != QuestionModel.QUESTION_MODEL_STUDY_PLAN.getModel();
    }

    public final boolean isQuestionTitleSourceShow() {
        return getModel() != QuestionModel.QUESTION_MODEL_STUDY_PLAN.getModel();
    }

    public final boolean isShowCollectTitle() {
        return getModel() == QuestionModel.QUESTION_MODEL_TEACH.getModel();
    }

    public final boolean isShowCountDownText() {
        return getModel() == QuestionModel.QUESTION_MODEL_STUDY_PLAN.getModel();
    }

    public final boolean isShowFeedback() {
        return getModel() == QuestionModel.QUESTION_MODEL_TEACH.getModel();
    }

    public final boolean isStudyPlan() {
        return getModel() == QuestionModel.QUESTION_MODEL_STUDY_PLAN.getModel();
    }
}
