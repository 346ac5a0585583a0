/*
 * Enumerates three editor entry kinds, each carrying a fixed integer code from -1 to 1 that
 * getType returns.
 */
package com.brimemex.dls.marble.moudle.ugc.article.utils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EditorAdapterType {
    EDITOR_ADAPTER_HEAD(-1),
    EDITOR_ADAPTER_EDIT_BOX(0),
    EDITOR_ADAPTER_MULTIMEDIA(1);
    
    /**
     * Built once at class load from values(), so entries follow declaration order: HEAD, EDIT_BOX,
     * MULTIMEDIA.
     */
    private static final EnumEntries<EditorAdapterType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    private EditorAdapterType(int type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<EditorAdapterType> getEntries() {
        return ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
