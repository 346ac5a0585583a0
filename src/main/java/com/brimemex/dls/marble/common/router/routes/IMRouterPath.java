/*
 * Enum of router paths, each constant holding the path string getPath returns.
 */
package com.brimemex.dls.marble.common.router.routes;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IMRouterPath {
    PATH_DETAIL("/sessionDetail");

    @NonNull
    private final String path;

    IMRouterPath(String path) {
        this.path = path;
    }

    @NonNull
    public final String getPath() {
        return this.path;
    }

    @NonNull
    public static EnumEntries<IMRouterPath> getEntries() {
        return ENTRIES;
    }

    /**
     * Built from values() during class initialization, after the constants exist, and returned by
     * getEntries as a Kotlin enum entries list.
     */
    private static final EnumEntries<IMRouterPath> ENTRIES = EnumEntriesKt.enumEntries(values());

}
