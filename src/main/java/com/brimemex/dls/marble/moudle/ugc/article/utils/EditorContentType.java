/*
 * Enumerates text, video and image content, each tied to an uppercase label that getType returns.
 */
package com.brimemex.dls.marble.moudle.ugc.article.utils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EditorContentType {
    CONTENT_TEXT("TEXT"),
    CONTENT_VIDEO("VIDEO"),
    CONTENT_IMAGE("IMAGE");
    
    /**
     * Created once from values(), in declaration order.
     */
    private static final EnumEntries<EditorContentType> ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String type;

    private EditorContentType(String type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<EditorContentType> getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the label, not name(): CONTENT_VIDEO gives "VIDEO" while its name() is
     * "CONTENT_VIDEO".
     */
    @NonNull
    public final String getType() {
        return this.type;
    }
}
