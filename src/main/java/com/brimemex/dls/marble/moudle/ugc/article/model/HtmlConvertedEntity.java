/*
 * Mutable holder for an article produced from HTML: author, source, title, raw content text and
 * the content broken into a list of PostBlock items. Each field starts null after the no-arg
 * constructor and setters store whatever they are given, null included. Nothing keeps content and
 * contentItems in step, so a caller that changes one must update the other itself.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.moudle.community.bean.PostBlock;

import androidx.annotation.Keep;

import java.util.List;

import app.annotation2.Nullable;

import app.annotations2.ExecutableMarker;

@Keep
@StabilityInferred(parameters = 0)
public final class HtmlConvertedEntity {
    public static final int $stable = 8;
    @Nullable
    private String author;
    @Nullable
    private String content;
    /**
     * Declared with a wildcard element type, so a list of any PostBlock subtype can be stored
     * without copying.
     */
    @Nullable
    private List<? extends PostBlock> contentItems;
    @Nullable
    private String source;
    @Nullable
    private String title;

    @ExecutableMarker
    public HtmlConvertedEntity() {}

    @Nullable
    public final String getAuthor() {
        return this.author;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final List<PostBlock> getContentItems() {
        // The unchecked cast returns the same list object that was stored, so changes made through
        // the result change the held list, and it is null when no list was set.
        return (List<PostBlock>) this.contentItems;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setAuthor(@Nullable String author) {
        this.author = author;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    /**
     * Stores the reference itself; later changes to the caller's list show up in this object.
     */
    public final void setContentItems(@Nullable List<? extends PostBlock> contentItems) {
        this.contentItems = contentItems;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
