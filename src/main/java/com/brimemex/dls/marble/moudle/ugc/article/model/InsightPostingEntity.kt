/*
 * Carries an optional id and content, both null unless given to the constructor.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class InsightPostingEntity @ExecutableMarker constructor(
    var id: String? = null,
    var content: String? = null,
)
