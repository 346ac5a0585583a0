/*
 * Lists the four actions shown at the bottom of a feed card, each fixed to an integer code from 0
 * to 3 in declaration order.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.extensions;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FeedBottomType {
    LIKE(0),
    COLLECT(1),
    COMMENT(2),
    FORWARD(3);

    /**
     * Built once from values(), so getEntries hands every caller the same read-only list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;
    FeedBottomType(int type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<FeedBottomType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the code given in the constructor; for example, COMMENT gives 2.
     */
    public final int getType() {
        return type;
    }
}
