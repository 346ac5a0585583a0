/*
 * Describes one feed card: its author, media, scores, social identity and link. Every field except
 * avatarFrames starts with a non-null default. Lombok generates getters and setters, but skips any
 * getter name that is written here.
 */
package app.home.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@StabilityInferred(parameters = 0)
public final class FeedItem {

    @Nullable
    private String authorAvatar = "";

    @Nullable
    private Integer authorId = 0;

    @Nullable
    private String authorName = "";

    /**
     * Starts null, unlike the other fields, so callers must check it before iterating.
     */
    @Nullable
    private List<? extends Object> avatarFrames;

    @Nullable
    private Integer duration = 0;

    @Nullable
    private Integer grade = 0;

    @Nullable
    private Integer hotScore = 0;

    @Nullable
    private String identification = "";

    @Nullable
    private String image = "";

    @Nullable
    private Integer likeNum = 0;

    @Nullable
    private String socialId = "";

    @Nullable
    private String socialType = "";

    @Nullable
    private String title = "";

    @Nullable
    private String url = "";

    @Nullable
    @SuppressWarnings("unchecked")
    public final List<Object> getAvatarFrames() {
        // The unchecked cast only retypes the wildcard list. It returns the same reference, or
        // null when no frames were set.
        return (List<Object>) avatarFrames;
    }

    /** Written by hand for Kotlin callers (the hot list widget), which compile before Lombok runs. */
    @Nullable
    public Integer getHotScore() {
        return hotScore;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    @Nullable
    public String getSocialType() {
        return socialType;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
