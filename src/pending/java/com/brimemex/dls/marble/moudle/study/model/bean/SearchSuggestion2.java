package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * name and type both start as "", so a fresh suggestion never returns null until a setter stores
 * one.
 */
@StabilityInferred(parameters = 0)
public final class SearchSuggestion2 {
    public static final int $stable = 8;
    @lr0.l_2
    private String name = "";
    @lr0.l_2
    private String type = "";

    @lr0.l_2
    public final String getName() {
        return this.name;
    }

    @lr0.l_2
    public final String getType() {
        return this.type;
    }

    public final void setName(@lr0.l_2 String str) {
        this.name = str;
    }

    public final void setType(@lr0.l_2 String str) {
        this.type = str;
    }
}
