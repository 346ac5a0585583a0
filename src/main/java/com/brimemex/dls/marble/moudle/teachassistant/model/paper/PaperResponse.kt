/*
 * One page of paper results with offset, limit and total counts; hasMore starts true, so a default
 * instance signals that more data exists.
 */
package com.brimemex.dls.marble.moudle.teachassistant.model.paper

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class PaperResponse @ExecutableMarker constructor(
    var hasMore: Boolean = true,
    var limit: Int = 0,
    var list: List<PaperResponseItem>  = ArrayList(),
    var offset: Int  = 0,
    var timestamp: Long = 0,
    var totalElements: Long = 0
)
