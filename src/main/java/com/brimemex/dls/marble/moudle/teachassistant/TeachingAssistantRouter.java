/*
 * Maps teaching-assistant destinations to route path strings. There is currently one entry, whose
 * path is /teachingAssistant.
 */
package com.brimemex.dls.marble.moudle.teachassistant;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TeachingAssistantRouter {

    PATH_LANDING_PAGE("/teachingAssistant");

    @NotNull
    public static EnumEntries<TeachingAssistantRouter> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() during class initialization, after the constants exist.
     * getEntries() returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String path;

    TeachingAssistantRouter(String path) {
        this.path = path;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }
}
