/*
 * Carries a completion flag, a link string and an action string, each behind a getter and setter
 * with no logic between them.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class UserActionState {
    public static final int $stable = 8;

    @Nullable
    private Boolean isCompleted;
    @Nullable
    private String linkUrl;
    @Nullable
    private String userAction;

    /**
     * Defaults are false and two empty strings, so a new instance yields no null until a setter
     * stores one.
     */
    public UserActionState() {
        isCompleted = false;
        linkUrl = "";
        userAction = "";
    }

    public final @Nullable String getLinkUrl() {
        return linkUrl;
    }

    public final @Nullable String getUserAction() {
        return userAction;
    }

    /**
     * Returns the boxed Boolean, so a null stored through setCompleted throws when unboxed in a
     * condition.
     */
    public final @Nullable Boolean isCompleted() {
        return isCompleted;
    }

    public final void setCompleted(@Nullable Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setUserAction(@Nullable String userAction) {
        this.userAction = userAction;
    }
}
