/*
 * Holds a cited source's author, original URL and site name, all null by default.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class Refer @ExecutableMarker constructor(
    var authorName: String? = null,
    var originalUrl: String? = null,
    var websiteName: String? = null,
)
