/*
 * Maps three route constants to path strings read through getPath. @Keep keeps the enum from being
 * stripped or renamed when the code is shrunk.
 */
package com.brimemex.dls.marble.moudle.question;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestionRouter {
    ROUTER_HEAVEN_LADDER_RESULT_DOT_LEVEL("/examAnswer"),

    ROUTER_HEAVEN_LADDER_RESULT_SECTION_FULL_SCORE_MEDAL("/knowledgeLadderMedal"),

    ROUTER_HEAVEN_LADDER_QUESTION("/exam"),

    ;

    /**
     * Built once from values() when the class loads; getEntries returns this same list each time.
     */
    private static final EnumEntries<QuestionRouter> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String path;

    QuestionRouter(@NotNull String path) {
        this.path = path;
    }

    @NotNull
    public static EnumEntries<QuestionRouter> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getPath() {
        return path;
    }
}
