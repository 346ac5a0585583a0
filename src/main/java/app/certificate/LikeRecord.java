/*
 * Records one like: who sent it (id, name, avatar and avatar frames), when it was made (createTime
 * and day, both strings), the ladder it refers to, and an isLike flag. The fields are boxed and
 * nullable with plain accessors. The string fields start empty and isLike starts false, while
 * avatarFrames starts null.
 */
package app.certificate;

import java.util.List;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LikeRecord {

    public final static int $stable = 8;

    /**
     * Starts null, not empty, so callers that iterate avatarFrames must check for null first.
     */
    @Nullable
    private List<String> avatarFrames;
    @Nullable
    private String createTime = "";
    @Nullable
    private String day = "";
    @Nullable
    private String fromUserAvatar = "";
    @Nullable
    private Long fromUserId;
    @Nullable
    private String fromUsername = "";
    @Nullable
    private Long id;
    @Nullable
    private Long ladderId;
    @Nullable
    private Boolean isLike = false;

    /**
     * Sets id, ladderId and fromUserId to one shared boxed 0L, so a new record reads zero for all
     * three ids instead of null.
     */
    public LikeRecord() {
        Long zero = 0L;
        this.id = zero;
        this.ladderId = zero;
        this.fromUserId = zero;
    }

    @Nullable
    public final List<String> getAvatarFrames() {
        return this.avatarFrames;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final String getDay() {
        return this.day;
    }

    @Nullable
    public final String getFromUserAvatar() {
        return this.fromUserAvatar;
    }

    @Nullable
    public final Long getFromUserId() {
        return this.fromUserId;
    }

    @Nullable
    public final String getFromUsername() {
        return this.fromUsername;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    /**
     * The getter and setter are named isLike and setLike rather than getIsLike and setIsLike. The
     * returned Boolean is null after setLike(null), so unboxing it directly would throw.
     */
    @Nullable
    public final Boolean isLike() {
        return this.isLike;
    }

    public final void setAvatarFrames(@Nullable List<String> avatarFrames) {
        this.avatarFrames = avatarFrames;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final void setDay(@Nullable String day) {
        this.day = day;
    }

    public final void setFromUserAvatar(@Nullable String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public final void setFromUserId(@Nullable Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public final void setFromUsername(@Nullable String fromUsername) {
        this.fromUsername = fromUsername;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLike(@Nullable Boolean isLike) {
        this.isLike = isLike;
    }
}
