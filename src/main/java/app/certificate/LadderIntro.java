/*
 * Groups an introduction image URL, a ladder id and a list of ReminderItem entries. None of the
 * three fields has an initial value, so each getter returns null until the matching setter is
 * called. setItems stores the list reference it is given.
 */
package app.certificate;

import java.util.List;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LadderIntro {

    public final static int $stable = 8;

    @Nullable
    private String introductionImageUrl;
    @Nullable
    private List<ReminderItem> items;
    @Nullable
    private Long ladderId;

    @Nullable
    public final String getIntroductionImageUrl() {
        return this.introductionImageUrl;
    }

    @Nullable
    public final List<ReminderItem> getItems() {
        return this.items;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    public final void setIntroductionImageUrl(@Nullable String introductionImageUrl) {
        this.introductionImageUrl = introductionImageUrl;
    }

    public final void setItems(@Nullable List<ReminderItem> items) {
        this.items = items;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }
}
