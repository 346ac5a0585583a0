/*
 * Describes progress through the steps of a point: the current step number, links for the current
 * and next steps, a voice text, a list of CoverVideo entries and the PointLearnInfo it belongs to.
 * The link and voice strings start empty, while coverList and point start null.
 */
package app.certificate;

import com.brimemex.dls.marble.moudle.stairs.bean.PointLearnInfo;

import java.util.ArrayList;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StepProgress {

    public final static int $stable = 8;

    /**
     * Typed as ArrayList rather than List, so callers must pass an ArrayList to setCoverList.
     */
    @Nullable
    private ArrayList<CoverVideo> coverList;
    @Nullable
    private String curStepLinkUrl = "";
    @Nullable
    private String nextStepLinkUrl = "";
    @Nullable
    private PointLearnInfo point;
    /**
     * A primitive int, so it starts at 0 and cannot be null; setStep accepts any int with no range
     * check.
     */
    private int step;
    @Nullable
    private String voiceText = "";

    @Nullable
    public final ArrayList<CoverVideo> getCoverList() {
        return this.coverList;
    }

    @Nullable
    public final String getCurStepLinkUrl() {
        return this.curStepLinkUrl;
    }

    @Nullable
    public final String getNextStepLinkUrl() {
        return this.nextStepLinkUrl;
    }

    @Nullable
    public final PointLearnInfo getPoint() {
        return this.point;
    }

    public final int getStep() {
        return this.step;
    }

    @Nullable
    public final String getVoiceText() {
        return this.voiceText;
    }

    public final void setCoverList(@Nullable ArrayList<CoverVideo> coverList) {
        this.coverList = coverList;
    }

    public final void setCurStepLinkUrl(@Nullable String curStepLinkUrl) {
        this.curStepLinkUrl = curStepLinkUrl;
    }

    public final void setNextStepLinkUrl(@Nullable String nextStepLinkUrl) {
        this.nextStepLinkUrl = nextStepLinkUrl;
    }

    public final void setPoint(@Nullable PointLearnInfo point) {
        this.point = point;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public final void setVoiceText(@Nullable String voiceText) {
        this.voiceText = voiceText;
    }
}
