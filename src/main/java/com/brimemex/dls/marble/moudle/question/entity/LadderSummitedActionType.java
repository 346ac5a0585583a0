/*
 * Two action kinds, each with an int code from getType: DIALOG is 1 and PAGE is 2. @Keep stops
 * shrinkers from removing them.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;

@Keep
public enum LadderSummitedActionType {

    DIALOG(1),

    PAGE(2);
    private final int type;

    private LadderSummitedActionType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
