/*
 * Carries one page of question overviews with offset, limit and total counts; hasMore defaults to
 * true, so an instance that was never filled still reads as having more pages.
 */
package com.brimemex.dls.marble.moudle.teachassistant.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView

@Keep
class QuestionRecordResponse @ExecutableMarker constructor(
    var hasMore: Boolean = true,
    var limit: Int = 0,
    var offset: Int = 0,
    var list: List<QuestionOverView> = ArrayList(),
    var timestamp: Long = 0,
    var totalElements: Long = 0,
    var totalQuestionNum: Long = 0
)
