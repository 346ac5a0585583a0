/*
 * Enumerates video and image media, each with an integer code returned by getType.
 */
package com.brimemex.dls.marble.moudle.ugc.article.utils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MultiMediaType {
    /**
     * Codes do not follow ordinals: MEDIA_VIDEO has ordinal 0 but code 1, and MEDIA_IMAGE has
     * ordinal 1 but code 0.
     */
    MEDIA_VIDEO(1),
    MEDIA_IMAGE(0);
    
    private static final EnumEntries<MultiMediaType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    private MultiMediaType(int type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<MultiMediaType> getEntries() {
        return ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
