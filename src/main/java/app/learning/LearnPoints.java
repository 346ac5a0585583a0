/*
 * Holds a list of WrongBookPoint entries together with a Boolean learn flag.
 */
package app.learning;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LearnPoints {
    public static final int $stable = 8;
    @Nullable
    private List<WrongBookPoint> points = new ArrayList<>();
    @Nullable
    private Boolean learn = Boolean.FALSE;

    @Nullable
    public final Boolean getLearn() {
        return this.learn;
    }

    @Nullable
    public final List<WrongBookPoint> getPoints() {
        return this.points;
    }

    public final void setLearn(@Nullable Boolean learn) {
        this.learn = learn;
    }

    public final void setPoints(@Nullable List<WrongBookPoint> points) {
        this.points = points;
    }
}
