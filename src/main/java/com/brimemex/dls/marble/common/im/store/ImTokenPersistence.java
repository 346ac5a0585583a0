/*
 * Declares reading and writing of a nullable ImTokenResponse, with the store key
 * KEY_IM_LOGIN_TOKEN defined on both the interface and its Companion singleton.
 */
package com.brimemex.dls.marble.common.im.store;

import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenResponse;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

public interface ImTokenPersistence {

    @Nullable ImTokenResponse getImToken();

    /**
     * Null is accepted here, and its effect on stored data rests with each implementation.
     */
    void setImToken(@Nullable ImTokenResponse imToken);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        @NotNull
        public static final String KEY_IM_LOGIN_TOKEN = "key_im_login_token";
    }

    @NotNull
    String KEY_IM_LOGIN_TOKEN = "key_im_login_token";

    @NotNull
    Companion COMPANION = Companion.$$INSTANCE;
}
