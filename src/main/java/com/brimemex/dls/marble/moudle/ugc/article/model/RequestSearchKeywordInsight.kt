/*
 * Pairs a numeric category with a search keyword, defaulting to 0 and an empty string.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class RequestSearchKeywordInsight @ExecutableMarker constructor(
    var category: Int = 0,
    var keyword: String = "",
)
