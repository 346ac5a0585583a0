/*
 * Holds a list of TaBanner items. bannerList defaults to null, so readers must handle a missing
 * list as well as an empty one.
 */
package com.brimemex.dls.marble.moudle.teachassistant.backend

import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
@StabilityInferred(parameters = 0)
class BannerResponse @ExecutableMarker constructor(
    var bannerList: List<TaBanner>? = null
)
