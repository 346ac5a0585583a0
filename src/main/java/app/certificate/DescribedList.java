/*
 * Pairs a list of RankEntry rows with a description text and an updated-date string. Every field
 * starts null and setters store references as given, so callers must null-check each getter.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class DescribedList {
    public static final int $stable = 8;

    @Nullable
    private String description;

    /**
     * Holds the caller's list itself, so adding to it elsewhere changes what getList returns.
     */
    @Nullable
    private List<RankEntry> list;

    @Nullable
    private String updatedDate;

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final List<RankEntry> getList() {
        return this.list;
    }

    @Nullable
    public final String getUpdatedDate() {
        return this.updatedDate;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setList(@Nullable List<RankEntry> list) {
        this.list = list;
    }

    public final void setUpdatedDate(@Nullable String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
