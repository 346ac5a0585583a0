package com.brimemex.dls.marble.common.extensions;

import app.config4.NetConfigManager;

/**
 * @Description Extensions that offer information about user signed in states.
 */
public final class SignInStateKt {
    /**
     * The result is only the negated release flag from NetConfigManager.
     */
    public static final boolean isNotSignedIn() {
        return !NetConfigManager.getInstance().isRelease();
    }

}
