/*
 * Lists three feed content kinds, each paired with a lowercase string code, such as "post" for
 * FEED_POST.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.extensions;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FeedType {
    FEED_ARTICLE("article"),
    FEED_POST("post"),
    FEED_VIDEO("video");

    /**
     * Built once from values(), so getEntries returns one shared read-only list ordered article,
     * post, video.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String type;
    FeedType(String type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<FeedType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Never null, because each constant passes a literal string.
     */
    @NonNull
    public final String getType() {
        return type;
    }
}
