package com.brimemex.dls.marble.common.router.routes;

import app.annotation2.k_2;

import ul0.a_2;
import ul0.c_2;

public enum IMRouterPath {
    /**
     * The path keeps its leading slash, and getPath returns it unchanged.
     */
    PATH_DETAIL("/sessionDetail");

    @k_2
    private final String path;

    IMRouterPath(String path) {
        this.path = path;
    }

    @k_2
    public final String getPath() {
        return this.path;
    }

    @k_2
    public static a_2<IMRouterPath> getEntries() {
        return ENTRIES;
    }

    private static final a_2<IMRouterPath> ENTRIES = c_2.c(values());

}
