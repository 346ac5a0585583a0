/*
 * Describes one ranked user: ids for the row, ladder and user, a name and avatar with avatar
 * frames, a day string, and counts for learned days, learned points, likes, medals and stars, plus
 * a rank. The constructor gives all of these a zero or empty-string default except avatarFrames,
 * which stays null. Setters store any value including null, so getters are only non-null until a
 * caller clears a field.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class RankUser {
    public static final int $stable = 8;

    /**
     * Left null by the constructor; it is the one field that is null on a fresh instance.
     */
    @Nullable
    private List<String> avatarFrames;

    @Nullable
    private String day;

    @Nullable
    private Long id;

    @Nullable
    private Long ladderId;

    /**
     * Absent from RankEntry. With medalNum, this is what RankUser adds over that row type, while
     * RankEntry's isLike and rankRise are absent here.
     */
    @Nullable
    private Integer learnedDayNum;

    @Nullable
    private Integer learnedPointNum;

    @Nullable
    private Integer likeNum;

    @Nullable
    private Integer medalNum;

    @Nullable
    private Integer rank;

    @Nullable
    private Integer starNum;

    @Nullable
    private String userAvatar;

    @Nullable
    private Long userId;

    @Nullable
    private String username;

    /**
     * Assigns every default in one place; a new RankUser reports rank 0, userId 0 and an empty
     * username.
     */
    public RankUser() {
        // One boxed zero Long is shared by id, ladderId and userId; Long is immutable, so a later
        // setId never changes the other two.
        Long zero = 0L;
        this.id = zero;
        this.ladderId = zero;
        // Likewise, one boxed zero Integer serves all six count fields.
        Integer num = 0;
        this.learnedDayNum = num;
        this.learnedPointNum = num;
        this.likeNum = num;
        this.medalNum = num;
        this.rank = num;
        this.starNum = num;
        this.userAvatar = "";
        this.userId = zero;
        this.username = "";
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
    public final Integer getLearnedDayNum() {
        return this.learnedDayNum;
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
    public final Integer getMedalNum() {
        return this.medalNum;
    }

    @Nullable
    public final Integer getRank() {
        return this.rank;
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

    public final void setLearnedDayNum(@Nullable Integer learnedDayNum) {
        this.learnedDayNum = learnedDayNum;
    }

    public final void setLearnedPointNum(@Nullable Integer learnedPointNum) {
        this.learnedPointNum = learnedPointNum;
    }

    public final void setLikeNum(@Nullable Integer likeNum) {
        this.likeNum = likeNum;
    }

    public final void setMedalNum(@Nullable Integer medalNum) {
        this.medalNum = medalNum;
    }

    /**
     * Stores any value, including null; nothing here checks it against other users' ranks.
     */
    public final void setRank(@Nullable Integer rank) {
        this.rank = rank;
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
