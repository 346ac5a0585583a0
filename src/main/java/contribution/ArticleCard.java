/*
 * Holds one article entry as a mutable bean. It stores the author's id, avatar, name and
 * identification, plus the article's image, title, link, grade, duration, publish time and social
 * id and type. Every field is nullable and is read and written only through its own getter and
 * setter, with no checks or derived values, so callers must be ready for null from any getter.
 */
package contribution;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ArticleCard {
    public static final int $stable = 8;

    @Nullable
    private Integer authorId;

    @Nullable
    private String authorAvatar;

    @Nullable
    private String authorName;

    @Nullable
    private String identification;

    @Nullable
    private String image;

    @Nullable
    private String title;

    @Nullable
    private String url;

    @Nullable
    private Integer grade;

    /**
     * Boxed, so an unknown duration is null rather than zero; no unit is fixed by this class.
     */
    @Nullable
    private Long duration;

    @Nullable
    private String publishTime;
    @Nullable
    private String socialId;
    @Nullable
    private String socialType;

    /**
     * Only url and grade get defaults, an empty string and zero. Every other field starts as null,
     * so a card that is built and never filled still yields a non-null link and grade.
     */
    public ArticleCard() {
        url = "";
        grade = 0;
    }

    @Nullable
    public final String getAuthorAvatar() {
        return this.authorAvatar;
    }

    @Nullable
    public final Integer getAuthorId() {
        return this.authorId;
    }

    @Nullable
    public final String getAuthorName() {
        return this.authorName;
    }

    @Nullable
    public final Long getDuration() {
        return this.duration;
    }

    @Nullable
    public final Integer getGrade() {
        return this.grade;
    }

    @Nullable
    public final String getIdentification() {
        return this.identification;
    }

    @Nullable
    public final String getImage() {
        return this.image;
    }

    @Nullable
    public final String getPublishTime() {
        return this.publishTime;
    }

    @Nullable
    public final String getSocialId() {
        return this.socialId;
    }

    @Nullable
    public final String getSocialType() {
        return this.socialType;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns the empty-string default until setUrl is called, but null after setUrl(null),
     * because the setter does not keep the default.
     */
    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setAuthorAvatar(@Nullable String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public final void setAuthorId(@Nullable Integer authorId) {
        this.authorId = authorId;
    }

    public final void setAuthorName(@Nullable String authorName) {
        this.authorName = authorName;
    }

    public final void setDuration(@Nullable Long duration) {
        this.duration = duration;
    }

    /**
     * Accepts null, which replaces the zero default, so getGrade can return null after this call.
     */
    public final void setGrade(@Nullable Integer grade) {
        this.grade = grade;
    }

    public final void setIdentification(@Nullable String identification) {
        this.identification = identification;
    }

    public final void setImage(@Nullable String image) {
        this.image = image;
    }

    public final void setPublishTime(@Nullable String publishTime) {
        this.publishTime = publishTime;
    }

    public final void setSocialId(@Nullable String socialId) {
        this.socialId = socialId;
    }

    public final void setSocialType(@Nullable String socialType) {
        this.socialType = socialType;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
