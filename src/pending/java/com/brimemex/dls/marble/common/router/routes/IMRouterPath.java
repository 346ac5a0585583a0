package com.brimemex.dls.marble.common.router.routes;

import androidx.annotation.NonNull;

import ul0.a_2;
import ul0.c_2;

public enum IMRouterPath {
    /**
     * The path keeps its leading slash, and getPath returns it unchanged.
     */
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
    public static a_2<IMRouterPath> getEntries() {
        return ENTRIES;
    }

    private static final a_2<IMRouterPath> ENTRIES = c_2.c(values());

}
