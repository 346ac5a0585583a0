/*
 * Request object for paged records: offset defaults to 0, limit to 20 and orderBy to an empty
 * string. Every field stays mutable after construction.
 */
package com.brimemex.dls.marble.moudle.teachassistant.backend

import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
@StabilityInferred(parameters = 0)
class QuestionRecordRequest @ExecutableMarker constructor(
    var offset:Int = 0,
    var limit:Int = 20,
    var orderBy: String = ""
)
