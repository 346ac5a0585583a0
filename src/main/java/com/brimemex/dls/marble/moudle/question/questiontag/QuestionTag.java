/*
 * Ties each of three tag kinds to a background drawable, a text colour and an int point type, so a
 * view can style a tag from the constant alone. getEntries returns a shared list of all three.
 */
package com.brimemex.dls.marble.moudle.question.questiontag;

import com.brimemex.dls.marble.R;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestionTag {
    NORMAL(R.drawable.background_roundcorners_objectives, R.color.point_type_normal, 1),
    ESSENCE(R.drawable.background_roundcorners_insight, R.color.point_type_essence, 2),
    METHOD(R.drawable.background_roundcorners_function, R.color.color_option_new_letter_usual, 3);

    private static final EnumEntries<QuestionTag> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int textBackGround;
    private final int textColor;
    private final int pointType;

    /**
     * The annotations let lint check that drawable and colour resource ids are passed. The stored
     * values are resource ids, not colours, so they must be resolved through a Context before use.
     */
    QuestionTag(@DrawableRes int textBackGround, @ColorRes int textColor, int pointType) {
        this.textBackGround = textBackGround;
        this.textColor = textColor;
        this.pointType = pointType;
    }

    @NonNull
    public static EnumEntries<QuestionTag> getEntries() {
        return $ENTRIES;
    }

    public final int getPointType() {
        return pointType;
    }

    public final int getTextBackGround() {
        return textBackGround;
    }

    public final int getTextColor() {
        return textColor;
    }
}
