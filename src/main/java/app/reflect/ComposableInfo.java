/*
 * Holds an immutable set of four values: a composable flag and three ints. copy always builds a
 * new instance, and copyDefault first picks each field from either its arguments or an existing
 * instance by a bit mask, then delegates to copy. equals and hashCode both use all four fields, so
 * instances with equal values match as map or set keys. Several getters return the same field
 * under two names, for example isComposable and isComposableFlag.
 */
package app.reflect;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 1)
public final class ComposableInfo {
    public static final int $stable = 0;
    public final boolean composable;
    public final int realParamsCount;
    public final int changedParams;
    public final int defaultParams;

    public ComposableInfo(boolean composable, int realParamsCount, int changedParams, int defaultParams) {
        this.composable = composable;
        this.realParamsCount = realParamsCount;
        this.changedParams = changedParams;
        this.defaultParams = defaultParams;
    }

    /**
     * Each set bit of mask discards the matching argument and takes the field from info instead: 1
     * composable, 2 realParamsCount, 4 changedParams, 8 defaultParams. For example, mask = 6 keeps
     * info's realParamsCount and changedParams, and takes composable and defaultParams from the
     * arguments.
     */
    public static ComposableInfo copyDefault(ComposableInfo info, boolean composable, int realParamsCount, int changedParams, int defaultParams, int mask, Object obj) {
        if ((mask & 1) != 0) {
            composable = info.composable;
        }
        if ((mask & 2) != 0) {
            realParamsCount = info.realParamsCount;
        }
        if ((mask & 4) != 0) {
            changedParams = info.changedParams;
        }
        if ((mask & 8) != 0) {
            defaultParams = info.defaultParams;
        }
        // The result is built from info.copy, so its values come only from the four possibly
        // replaced parameters, never directly from info's other state.
        return info.copy(composable, realParamsCount, changedParams, defaultParams);
    }

    public final boolean isComposable() {
        return this.composable;
    }

    public final int getRealParamsCount() {
        return this.realParamsCount;
    }

    public final int getChangedParams() {
        return this.changedParams;
    }

    public final int getDefaultParams() {
        return this.defaultParams;
    }

    @NonNull
    public final ComposableInfo copy(boolean composable, int realParamsCount, int changedParams, int defaultParams) {
        // Returns a new object even when every argument equals this instance's fields, so callers
        // can't rely on identity to detect "no change".
        return new ComposableInfo(composable, realParamsCount, changedParams, defaultParams);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComposableInfo)) {
            return false;
        }
        ComposableInfo composableInfo = (ComposableInfo) o;
        if (this.composable != composableInfo.composable) {
            return false;
        }
        if (this.realParamsCount != composableInfo.realParamsCount) {
            return false;
        }
        if (this.changedParams != composableInfo.changedParams) {
            return false;
        }
        // Fields are compared in the same order and set that hashCode combines, which keeps equal
        // objects producing equal hashes.
        return this.defaultParams == composableInfo.defaultParams;
    }

    public final int getChangedParamsBits() {
        return this.changedParams;
    }

    public final int getDefaultParamsBits() {
        return this.defaultParams;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold with int wraparound on overflow; for example composable =
        // true (Boolean.hashCode gives 1231) and 2, 0, 0 gives ((1231*31+2)*31+0)*31+0 = 36674643.
        return (((((Boolean.hashCode(this.composable) * 31) + this.realParamsCount) * 31) + this.changedParams) * 31) + this.defaultParams;
    }

    public final int getRealParamsTotal() {
        return this.realParamsCount;
    }

    public final boolean isComposableFlag() {
        return this.composable;
    }

    @Override
    @NonNull
    public String toString() {
        // The flag is printed under the label isComposable, not composable.
        return "ComposableInfo(isComposable=" + this.composable + ", realParamsCount=" + this.realParamsCount + ", changedParams=" + this.changedParams + ", defaultParams=" + this.defaultParams + ')';
    }
}
