/*
 * Marks a post as plain text, type 1, or a structured article, type 2.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PostingType {
    POST_TEXT(1), // 纯文本
    POST_HTML(2); // 结构化文章

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes start at 1, so each equals ordinal() plus one; a code of 0 matches no constant.
     */
    private final int type;

    PostingType(int type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<PostingType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }

}
