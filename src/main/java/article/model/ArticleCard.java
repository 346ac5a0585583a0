/*
 * Mutable data holder for one article card. It holds a title, a time text, an image URL, a toast
 * text and a list of ArticleLink. Each value is read and written through a getter and setter pair
 * with no validation or copying.
 */
package article.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ArticleCard {
    public static final int $stable = 8;

    /**
     * The text fields start as empty strings, yet every setter accepts null, so a reader may see
     * either an empty string or null.
     */
    @Nullable
    private String title = "";
    @Nullable
    private String timeDesc = "";
    @Nullable
    private String imgUrl = "";
    @Nullable
    private String toastDesc = "";
    /**
     * Unlike the text fields, links starts as null until setLinks is called. The list is stored as
     * given, so later changes to the caller's list show through this object.
     */
    @Nullable
    private List<ArticleLink> links;

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTimeDesc(@Nullable String timeDesc) {
        this.timeDesc = timeDesc;
    }

    @Nullable
    public final String getTimeDesc() {
        return this.timeDesc;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final void setToastDesc(@Nullable String toastDesc) {
        this.toastDesc = toastDesc;
    }

    @Nullable
    public final String getToastDesc() {
        return this.toastDesc;
    }

    public final void setLinks(@Nullable List<ArticleLink> links) {
        this.links = links;
    }

    @Nullable
    public final List<ArticleLink> getLinks() {
        return this.links;
    }
}
