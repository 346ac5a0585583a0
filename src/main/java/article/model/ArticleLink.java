/*
 * Mutable data holder for one link on an article card. It holds a display name, a numeric link
 * type, an id and a URL, each with a plain getter and setter.
 */
package article.model;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ArticleLink {
    public static final int $stable = 8;

    /**
     * The string fields start empty but can be set to null, so readers must handle both.
     */
    @Nullable
    private String name = "";
    /**
     * linkType starts as -1 rather than null. It is a boxed Integer that a setter may set to null,
     * so callers must check before unboxing.
     */
    @Nullable
    private Integer linkType = -1;
    @Nullable
    private String linkId = "";
    @Nullable
    private String linkUrl = "";

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setLinkType(@Nullable Integer linkType) {
        this.linkType = linkType;
    }

    @Nullable
    public final Integer getLinkType() {
        return this.linkType;
    }

    public final void setLinkId(@Nullable String linkId) {
        this.linkId = linkId;
    }

    @Nullable
    public final String getLinkId() {
        return this.linkId;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }
}
