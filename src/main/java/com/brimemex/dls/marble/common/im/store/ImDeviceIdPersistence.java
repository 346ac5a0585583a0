/*
 * Declares reading and writing of a nullable IM device id. The storage key and default value
 * appear both as interface constants and on a Companion singleton reached through COMPANION, and
 * the two copies hold equal strings.
 */
package com.brimemex.dls.marble.common.im.store;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

public interface ImDeviceIdPersistence {

    @Nullable String getImDeviceId();

    void setImDeviceId(@Nullable String imDeviceId);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        @NotNull
        public static final String IM_DEVICE_ID_STORE_KEY = "im_device_id";

        @NotNull
        public static final String DEFAULT_IM_DEVICE_ID = "";
    }

    @NotNull
    String IM_DEVICE_ID_STORE_KEY = "im_device_id";

    @NotNull
    String DEFAULT_IM_DEVICE_ID = "";

    @NotNull
    Companion COMPANION = Companion.$$INSTANCE;
}
