/*
 * Three answer outcomes, each with an int code from getState: NONE is 0, CORRECT is 1 and WRONG is
 * 2.
 */
package com.brimemex.dls.marble.moudle.question.entity;

public enum AnswerState {

    ANSWER_STATE_NONE(0),

    ANSWER_STATE_CORRECT(1),

    ANSWER_STATE_WRONG(2);
    private final int state;

    private AnswerState(int state) {
        this.state = state;
    }
    public final int getState() {
        return this.state;
    }
}
