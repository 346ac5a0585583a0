/*
 * Holds a nullable Integer and two nullable strings with plain accessors; only the Integer gets a
 * default.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LearnDayInfo {
    public static final int $stable = 8;
    @Nullable
    private Integer learnDay;
    @Nullable
    private String learnDayInfo;
    @Nullable
    private String learnDayText;

    /**
     * learnDay starts at boxed 0, so getLearnDay is non-null on a new instance, while learnDayInfo
     * and learnDayText stay null until their setters run.
     */
    public LearnDayInfo() {
        this.learnDay = 0;
    }

    @Nullable
    public final Integer getLearnDay() {
        return this.learnDay;
    }

    @Nullable
    public final String getLearnDayInfo() {
        return this.learnDayInfo;
    }

    @Nullable
    public final String getLearnDayText() {
        return this.learnDayText;
    }

    /**
     * Accepts null, so a caller unboxing getLearnDay to int must still check for it.
     */
    public final void setLearnDay(@Nullable Integer learnDay) {
        this.learnDay = learnDay;
    }

    public final void setLearnDayInfo(@Nullable String learnDayInfo) {
        this.learnDayInfo = learnDayInfo;
    }

    public final void setLearnDayText(@Nullable String learnDayText) {
        this.learnDayText = learnDayText;
    }


}
