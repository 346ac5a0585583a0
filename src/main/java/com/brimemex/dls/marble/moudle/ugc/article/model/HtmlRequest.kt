/*
 * Pairs an HTML string with its source URL; both default to empty strings.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class HtmlRequest @ExecutableMarker constructor(
    var html: String = "",
    var sourceUrl: String = ""
)
