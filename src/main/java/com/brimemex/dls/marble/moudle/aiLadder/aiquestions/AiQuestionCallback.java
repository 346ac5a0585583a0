/*
 * Declares callbacks to finish, enable, reset, step back or forward, submit, and get or replace
 * the current QLadderAITestViewModel question. The annotations require that question never be
 * null.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions;

import org.jetbrains.annotations.NotNull;

public interface AiQuestionCallback {
    void finish();

    void setEnabled(boolean enabled);

    void reset();

    boolean isAnswered();

    void previous();

    void next();

    void submit();

    void setQuestion(@NotNull QLadderAITestViewModel question);

    @NotNull
    QLadderAITestViewModel getQuestion();
}
