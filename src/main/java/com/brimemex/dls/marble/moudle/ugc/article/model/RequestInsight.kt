/*
 * Identifies a resource by id and numeric type, defaulting to an empty id and 0.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class RequestInsight @ExecutableMarker constructor(
    var resourceId: String = "",
    var resourceType: Int = 0
)
