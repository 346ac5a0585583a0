/*
 * Holds an IM token, its refresh token and its expiry time in epoch seconds, with a check for
 * whether that expiry has passed. The default expire of 0 counts as already expired.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.backend.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
data class ImTokenResponse @ExecutableMarker constructor(
    var expire: Long = 0,
    var refreshToken: String? = null,
    var token: String? = null
) {

    companion object {

        /**
         * 60 × 60 × 24 = 86400 seconds, recomputed on every read.
         */
        val ONE_DAY_SECONDS: Long
            get() = 60 * 60 * 24L
    }

    // expire is compared in seconds against the current time
    val expiredInlined: Boolean
        get() = expire - System.currentTimeMillis() / 1000 <= 0
}
