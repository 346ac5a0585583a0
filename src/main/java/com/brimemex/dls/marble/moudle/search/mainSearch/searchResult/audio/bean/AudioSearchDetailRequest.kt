/*
 * Holds the paging request for an audio search: a next-page cursor, keyword, page size of 20 by
 * default, and sort order.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.bean

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class AudioSearchDetailRequest @ExecutableMarker constructor(
    var nextPageParam: String? = null,
    var keyword: String? = null,
    var count: Int = 20,
    var orderBy: String = ""
)
