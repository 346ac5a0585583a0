/*
 * Holds one banner's integer id plus its cover image URL, link type and link URL strings. Every
 * field has a default, so the JVM class also gets a no-argument constructor.
 */
package com.brimemex.dls.marble.moudle.teachassistant.backend

import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
@StabilityInferred(parameters = 0)
class TaBanner @ExecutableMarker constructor(
    var bannerId: Int = 0,
    var coverImageUrl: String = "",
    var linkType: String = "",
    var linkUrl: String = ""
)
