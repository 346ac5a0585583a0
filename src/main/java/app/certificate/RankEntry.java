/*
 * Describes one row of a ranking: the user's id, name, avatar and avatar frames, the ladder and
 * day it belongs to, learned-point and star counts, rank and rank change, and like state and
 * count. Every field except avatarFrames gets a non-null default, some at declaration and the rest
 * in the constructor. Setters accept null and store it, so the defaults only hold until a caller
 * clears them.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class RankEntry {
    public static final int $stable = 8;

    /**
     * The only field left null on construction; readers must handle a missing list.
     */
    @Nullable
    private List<String> avatarFrames;

    @Nullable
    private String day;

    @Nullable
    private Long id;

    @Nullable
    private Long ladderId;

    @Nullable
    private Integer learnedPointNum;

    /**
     * Boxed Boolean, so it can be null; its getter is isLike() and its setter is setLike(), not
     * the usual get/set pair built from the field name.
     */
    @Nullable
    private Boolean isLike = Boolean.FALSE;

    @Nullable
    private Integer likeNum = 0;

    @Nullable
    private Integer rank = 0;

    @Nullable
    private Integer rankRise = 0;

    @Nullable
    private Integer starNum = 0;

    @Nullable
    private String userAvatar = "";

    @Nullable
    private Long userId = 0L;

    @Nullable
    private String username = "";

    /**
     * Field initializers have already run; this assigns the remaining defaults to id, ladderId,
     * learnedPointNum and day, so getId returns 0 and getDay returns an empty string.
     */
    public RankEntry() {
        Long zero = 0L;
        this.id = zero;
        this.ladderId = zero;
        this.learnedPointNum = 0;
        this.day = "";
    }

    @Nullable
    public final List<String> getAvatarFrames() {
        return this.avatarFrames;
    }

    @Nullable
    public final String getDay() {
        return this.day;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final Integer getLearnedPointNum() {
        return this.learnedPointNum;
    }

    @Nullable
    public final Integer getLikeNum() {
        return this.likeNum;
    }

    @Nullable
    public final Integer getRank() {
        return this.rank;
    }

    @Nullable
    public final Integer getRankRise() {
        return this.rankRise;
    }

    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    @Nullable
    public final String getUserAvatar() {
        return this.userAvatar;
    }

    @Nullable
    public final Long getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    /**
     * Returns the boxed value, so a test like if (entry.isLike()) throws NullPointerException
     * after setLike(null).
     */
    @Nullable
    public final Boolean isLike() {
        return this.isLike;
    }

    public final void setAvatarFrames(@Nullable List<String> avatarFrames) {
        this.avatarFrames = avatarFrames;
    }

    public final void setDay(@Nullable String day) {
        this.day = day;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLearnedPointNum(@Nullable Integer learnedPointNum) {
        this.learnedPointNum = learnedPointNum;
    }

    /**
     * Pairs with isLike(); passing null leaves the flag null rather than false.
     */
    public final void setLike(@Nullable Boolean like) {
        this.isLike = like;
    }

    public final void setLikeNum(@Nullable Integer likeNum) {
        this.likeNum = likeNum;
    }

    public final void setRank(@Nullable Integer rank) {
        this.rank = rank;
    }

    public final void setRankRise(@Nullable Integer rankRise) {
        this.rankRise = rankRise;
    }

    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }

    public final void setUserAvatar(@Nullable String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public final void setUserId(@Nullable Long userId) {
        this.userId = userId;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }
}
