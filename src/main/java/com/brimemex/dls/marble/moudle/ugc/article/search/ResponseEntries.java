/*
 * Mutable holder of three nullable values, set independently: a text value, a list of all names
 * and one string of selected names.
 */
package com.brimemex.dls.marble.moudle.ugc.article.search;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

import java.util.List;

@Keep
@StabilityInferred(parameters = 0)
public final class ResponseEntries {
    public static final int $stable = 8;
    @Nullable
    private List<String> allNames;
    @Nullable
    private String content;
    /**
     * Held as a single String rather than a list, unlike allNames; the setters impose no link
     * between the two.
     */
    @Nullable
    private String selectedNames;

    @Nullable
    public final List<String> getAllNames() {
        return this.allNames;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getSelectedNames() {
        return this.selectedNames;
    }

    /**
     * Stores the reference as given, so null or an empty list passes through unchanged.
     */
    public final void setAllNames(@Nullable List<String> allNames) {
        this.allNames = allNames;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setSelectedNames(@Nullable String selectedNames) {
        this.selectedNames = selectedNames;
    }
}
