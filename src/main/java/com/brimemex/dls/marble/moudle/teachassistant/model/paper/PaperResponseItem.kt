/*
 * One paper entry: category and year each come as a Long code plus a display name, alongside id,
 * title, question count, region and url.
 */
package com.brimemex.dls.marble.moudle.teachassistant.model.paper

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class PaperResponseItem @ExecutableMarker constructor(
    var categoryType: Long = 0,
    var categoryTypeName: String = "",
    var id: Long = 0,
    var questionNum: Int = 0,
    var region: Long = 0,
    var testYear: Long = 0,
    var testYearName: String = "",
    var title: String = "",
    var url: String = ""
)
