package assessment;

import androidx.annotation.Nullable;

/**
 * One axis of a report's radar chart: its name, its score and the level text shown beside it.
 */
public class RadarDataItem {
    @Nullable
    private String name;
    @Nullable
    private Integer value = 0;
    @Nullable
    private String level;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Integer getValue() {
        return this.value;
    }

    @Nullable
    public final String getLevel() {
        return this.level;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setValue(@Nullable Integer value) {
        this.value = value;
    }

    public final void setLevel(@Nullable String level) {
        this.level = level;
    }
}
