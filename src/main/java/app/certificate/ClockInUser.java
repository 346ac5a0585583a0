/*
 * One user's clock-in entry: avatar, name, numeric id and two text fields about the clock-in.
 * Every text field is nullable with no default, while the id is a primitive long.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ClockInUser {
    public static final int $stable = 8;
    @Nullable
    private String avatar;
    /**
     * Two separate clock-in strings are kept, and this class does not combine or format them.
     */
    @Nullable
    private String clockInInfo;
    @Nullable
    private String clockInText;
    /**
     * Primitive long, so an instance that never had setUserId called reports 0, which cannot be
     * told apart from a real id of 0.
     */
    private long userId;
    @Nullable
    private String userName;

    @Nullable
    public final String getAvatar() {
        return this.avatar;
    }

    @Nullable
    public final String getClockInInfo() {
        return this.clockInInfo;
    }

    @Nullable
    public final String getClockInText() {
        return this.clockInText;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }

    public final void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    public final void setClockInInfo(@Nullable String clockInInfo) {
        this.clockInInfo = clockInInfo;
    }

    public final void setClockInText(@Nullable String clockInText) {
        this.clockInText = clockInText;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }
}
