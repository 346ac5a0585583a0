/*
 * Response carrying one medal, a medal list and a next tip, each nullable and null by default.
 */
package com.brimemex.dls.marble.moudle.question.entity

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class ResponseLadderMedal @ExecutableMarker constructor(
    var medal: LadderMedal?=null,
    var medals: List<LadderMedal>?=null,
    var nextTips: String?=null,
)
