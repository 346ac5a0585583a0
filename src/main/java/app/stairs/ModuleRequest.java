/*
 * Builds request parameters for a module: a forceNew flag, a module type, a pick type and a list
 * of picked ids as strings. The defaults are false, 0 and a new empty list for each instance.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class ModuleRequest {
    public static final int $stable = 8;
    @Nullable
    private Boolean forceNew;

    @Nullable
    private Integer moduleType;

    /**
     * Each instance owns its own empty list at first; getPickIds returns that same list, so adding
     * to it edits the request directly, while setPickIds replaces the reference without copying.
     */
    @Nullable
    private List<String> pickIds;

    /**
     * pickType and moduleType are plain integers with no range checked here; 0 is the default
     * value.
     */
    @Nullable
    private Integer pickType;

    public ModuleRequest() {
        this.forceNew = false;
        this.moduleType = 0;
        this.pickIds = new ArrayList<>();
        this.pickType = 0;
    }

    @Nullable
    public final Boolean getForceNew() {
        return this.forceNew;
    }

    public final void setForceNew(@Nullable Boolean forceNew) {
        this.forceNew = forceNew;
    }

    @Nullable
    public final Integer getModuleType() {
        return this.moduleType;
    }

    public final void setModuleType(@Nullable Integer moduleType) {
        this.moduleType = moduleType;
    }

    @Nullable
    public final List<String> getPickIds() {
        return this.pickIds;
    }

    public final void setPickIds(@Nullable List<String> pickIds) {
        this.pickIds = pickIds;
    }

    @Nullable
    public final Integer getPickType() {
        return this.pickType;
    }

    public final void setPickType(@Nullable Integer pickType) {
        this.pickType = pickType;
    }
}
