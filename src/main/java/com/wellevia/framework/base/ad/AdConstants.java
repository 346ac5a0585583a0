package com.wellevia.framework.base.ad;

public final class AdConstants {

    /**
     * Stored in place of an id or error code that is absent; reads treat it as empty.
     */
    public static final String DEFAULT_VALUE = "0";

    private AdConstants() {
    }
}
