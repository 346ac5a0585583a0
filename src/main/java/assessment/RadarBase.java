/*
 * Supplies a list of KeyValue entries and a maximum value as a base that QuizReport extends. The
 * accessors are final, so subclasses cannot override them.
 */
package assessment;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.learning.KeyValue;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public class RadarBase {
    public static final int $stable = 8;

    @Nullable
    private List<KeyValue> radarData;

    /**
     * Defaults to 0 and is never checked against the values in radarData.
     */
    @Nullable
    private Integer radarMaxValue = 0;

    @Nullable
    public final List<KeyValue> getRadarData() {
        return this.radarData;
    }

    @Nullable
    public final Integer getRadarMaxValue() {
        return this.radarMaxValue;
    }

    public final void setRadarData(@Nullable List<KeyValue> radarData) {
        this.radarData = radarData;
    }

    public final void setRadarMaxValue(@Nullable Integer radarMaxValue) {
        this.radarMaxValue = radarMaxValue;
    }
}
