/*
 * Names two content formats of a user article, plain text and HTML, each with an upper-case string
 * code read through getType.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UGCArticleContentType {
    CONTENT_TYPE_TEXT("TEXT"),
    CONTENT_TYPE_HTML("HTML");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each code equals its constant name with the CONTENT_TYPE_ prefix removed, for example
     * CONTENT_TYPE_HTML holds "HTML".
     */
    @NonNull
    private final String type;

    UGCArticleContentType(String type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<UGCArticleContentType> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getType() {
        return type;
    }
}
