/*
 * Wraps one nullable LadderCard list, which starts null since no constructor sets it; setList
 * keeps the caller's reference, not a copy.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class LadderCardList {
    public static final int $stable = 8;
    @Nullable
    private List<LadderCard> list;

    @Nullable
    public final List<LadderCard> getList() {
        return this.list;
    }

    public final void setList(@Nullable List<LadderCard> list) {
        this.list = list;
    }
}
