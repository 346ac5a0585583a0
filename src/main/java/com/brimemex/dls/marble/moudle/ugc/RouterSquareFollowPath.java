/*
 * Holds the single router path constant, a URI string with an isReload=true query parameter, which
 * getPath returns; getEntries returns the constants as a Kotlin EnumEntries list.
 */
package com.brimemex.dls.marble.moudle.ugc;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum RouterSquareFollowPath {
    SQUARE_FOLLOW_RELOAD("marble:///square/follow?isReload=true");

    /**
     * Built once from values() when the class is initialised, so every getEntries call returns the
     * same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String path;

    RouterSquareFollowPath(String path) {
        this.path = path;
    }

    @NonNull
    public static EnumEntries<RouterSquareFollowPath> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getPath() {
        return path;
    }
}
