/*
 * Pairs a day string with a Long ladder id; both start non-null ("" and 0L), and each setter
 * stores its argument, null included.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class DailyLadderInfo
{
    @Nullable
    private String day = "";
    /**
     * Compare ladder ids with equals, since == on boxed Long values compares references.
     */
    @Nullable
    private Long ladderId = 0L;
    @Nullable
    public final String getDay()
    {
        return day;
    }

    @Nullable
    public final Long getLadderId()
    {
        return ladderId;
    }

    public final void setDay(@Nullable String day)
    {
        this.day = day;
    }

    public final void setLadderId(@Nullable Long ladderId)
    {
        this.ladderId = ladderId;
    }

    public static final int $stable = 8;
}
