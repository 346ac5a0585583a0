/*
 * Lists the two pop kinds, activity and dialog, each with a lowercase string form read through
 * getType.
 */
package com.brimemex.dls.marble.other.popmanager;

import app.annotation2.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PopType {
    ACTIVITY("activity"),DIALOG("dialog");

    @NonNull
    private final String type;

    @NonNull
    public final String getType() {
        return this.type;
    }

    PopType(String type) {
        this.type = type;
    }


    /**
     * Built once from values(), so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries<PopType> $ENTRIES = EnumEntriesKt.enumEntries(PopType.values());

    @NonNull
    public static EnumEntries<PopType> getEntries() {
        return $ENTRIES;
    }
}
