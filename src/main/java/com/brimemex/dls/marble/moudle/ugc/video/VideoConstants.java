/*
 * Holds a default mode value and the key string extra_profile_url as shared constants.
 */
package com.brimemex.dls.marble.moudle.ugc.video;

import androidx.annotation.NonNull;

public final class VideoConstants {
    public static final int DEFAULT_MODE = 1;
    @NonNull
    public static final String PROFILE_URL_EXTRA = "extra_profile_url";
}
