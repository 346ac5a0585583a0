/*
 * Gathers what one rules page shows: a background image, a rule title and description, and four
 * nested blocks for clock-in, learning days, notes and points. Nothing is defaulted, so every
 * getter returns null until its setter runs, and setters keep the passed objects as they are.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PointRulePage {
    public static final int $stable = 8;

    /**
     * Image reference held as a plain string; no format is checked here.
     */
    @Nullable
    private String backgroundImage;

    /**
     * Named clockInInfo but typed ClockInUser; the getter and setter keep the clockInInfo name.
     */
    @Nullable
    private ClockInUser clockInInfo;

    @Nullable
    private LearnDayInfo learnDayInfo;

    @Nullable
    private NoteInfo noteInfo;

    /**
     * Typed PointCard under the name pointInfo; setPointInfo takes a PointCard.
     */
    @Nullable
    private PointCard pointInfo;

    /**
     * Set independently of ruleTitle; either one may be null while the other is filled.
     */
    @Nullable
    private String ruleDesc;

    @Nullable
    private String ruleTitle;

    @Nullable
    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    @Nullable
    public final ClockInUser getClockInInfo() {
        return this.clockInInfo;
    }

    @Nullable
    public final LearnDayInfo getLearnDayInfo() {
        return this.learnDayInfo;
    }

    @Nullable
    public final NoteInfo getNoteInfo() {
        return this.noteInfo;
    }

    @Nullable
    public final PointCard getPointInfo() {
        return this.pointInfo;
    }

    @Nullable
    public final String getRuleDesc() {
        return this.ruleDesc;
    }

    @Nullable
    public final String getRuleTitle() {
        return this.ruleTitle;
    }

    public final void setBackgroundImage(@Nullable String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public final void setClockInInfo(@Nullable ClockInUser clockInUser) {
        this.clockInInfo = clockInUser;
    }

    public final void setLearnDayInfo(@Nullable LearnDayInfo learnDayInfo) {
        this.learnDayInfo = learnDayInfo;
    }

    public final void setNoteInfo(@Nullable NoteInfo noteInfo) {
        this.noteInfo = noteInfo;
    }

    public final void setPointInfo(@Nullable PointCard pointCard) {
        this.pointInfo = pointCard;
    }

    public final void setRuleDesc(@Nullable String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public final void setRuleTitle(@Nullable String ruleTitle) {
        this.ruleTitle = ruleTitle;
    }
}
