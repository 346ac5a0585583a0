/*
 * Holds a ranking response: a list of RankUser rows, the current user's own RankUser kept apart
 * from that list, and an updated-date string. All three start null.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class RankResult {
    public static final int $stable = 8;

    /**
     * A separate object from the list entries; nothing here links it to any element of list.
     */
    @Nullable
    private RankUser currentUser;

    @Nullable
    private List<RankUser> list;

    @Nullable
    private String updatedDate;

    @Nullable
    public final RankUser getCurrentUser() {
        return this.currentUser;
    }

    @Nullable
    public final List<RankUser> getList() {
        return this.list;
    }

    @Nullable
    public final String getUpdatedDate() {
        return this.updatedDate;
    }

    public final void setCurrentUser(@Nullable RankUser rankUser) {
        this.currentUser = rankUser;
    }

    public final void setList(@Nullable List<RankUser> list) {
        this.list = list;
    }

    public final void setUpdatedDate(@Nullable String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
