/*
 * Request body for fetching an IM token: device id starts as null, while device type and language
 * default to preset strings.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.backend.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
data class ImTokenRequest @ExecutableMarker constructor(
    var deviceId: String? = null,
    var deviceType: String = "2",
    var language: String = "cn"
)
