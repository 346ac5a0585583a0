/*
 * Four question modes, each exposing an int code through getModel: STUDY_PLAN is 0, TEACH is 1,
 * ANLS is 2 and CHECK is 3.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;

@Keep
public enum QuestionModel {

    QUESTION_MODEL_STUDY_PLAN(0),

    QUESTION_MODEL_TEACH(1),

    QUESTION_MODEL_ANLS(2),

    QUESTION_MODEL_CHECK(3);
    private final int model;

    private QuestionModel(int model) {
        this.model = model;
    }
    public final int getModel() {
        return this.model;
    }
}
