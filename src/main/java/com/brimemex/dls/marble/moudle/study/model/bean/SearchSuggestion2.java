/*
 * Holds one search suggestion as a name and a type string; both start empty but can become null
 * through their setters, and SearchSug collects these objects. Because there is no equals
 * override, two suggestions compare equal only when they are the same object.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SearchSuggestion2 {
    public static final int $stable = 8;
    @androidx.annotation.Nullable
    private String name = "";
    @androidx.annotation.Nullable
    private String type = "";

    @androidx.annotation.Nullable
    public final String getName() {
        return this.name;
    }

    @androidx.annotation.Nullable
    public final String getType() {
        return this.type;
    }

    public final void setName(@androidx.annotation.Nullable String name) {
        this.name = name;
    }

    public final void setType(@androidx.annotation.Nullable String type) {
        this.type = type;
    }
}
