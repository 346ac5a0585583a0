package com.brimemex.dls.marble.moudle.user.content.bean

/**
 * A page of insights. [hasNext] is 1 while more pages follow, and [nextPageParam] is the cursor to
 * send for the next one.
 */
class ResponseInsights {
    var list: List<ResponseContentInsight>? = null
    var hasNext: Int = 0
    var nextPageParam: String? = null
}
