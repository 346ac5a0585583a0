/*
 * Tags a resource as an article, item or video with int codes 1, 2 and 3 read through getType.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ResourceType {
    RESOURCE_ARTICLE(1),
    RESOURCE_ITEM(2),
    RESOURCE_VIDEO(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ResourceType(int type) {
        this.type = type;
    }

    /**
     * Codes start at 1, one above ordinal(), so code arithmetic based on ordinal() would be off by
     * one.
     */
    private final int type;

    @NonNull
    public static EnumEntries<ResourceType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
