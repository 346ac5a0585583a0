/*
 * Paged paper-list query: the nullable category, region and year filters are unset by default, and
 * limit defaults to 20.
 */
package com.brimemex.dls.marble.moudle.teachassistant.model.paper

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class PaperRequest @ExecutableMarker constructor(
    var offset: Int = 0,
    var categoryType: Long? = null,
    var region: Long? = null,
    var limit: Int = 20,
    var orderBy: String = "",
    var testYear: Int? = null
)
