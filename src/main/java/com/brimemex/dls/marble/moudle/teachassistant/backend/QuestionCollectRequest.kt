/*
 * Request object holding a mutable list of Long ids. The list starts empty and can be filled in
 * place or replaced.
 */
package com.brimemex.dls.marble.moudle.teachassistant.backend

import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
@StabilityInferred(parameters = 0)
class QuestionCollectRequest @ExecutableMarker constructor(
    var ids: MutableList<Long> = arrayListOf()
)
