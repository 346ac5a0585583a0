package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.l_2;

/**
 * item and answer start as null, unlike QuestionContent's fields, which default to empty strings.
 */
@StabilityInferred(parameters = 0)
public final class QuestionAnswerPair {

    @l_2
    private QuestionContent item;

    @l_2
    private QuestionContent answer;

    @l_2
    public final QuestionContent getAnswer() {
        return this.answer;
    }

    @l_2
    public final QuestionContent getItem() {
        return this.item;
    }

    public final void setAnswer(@l_2 QuestionContent questionContent) {
        this.answer = questionContent;
    }

    public final void setItem(@l_2 QuestionContent questionContent) {
        this.item = questionContent;
    }
}
