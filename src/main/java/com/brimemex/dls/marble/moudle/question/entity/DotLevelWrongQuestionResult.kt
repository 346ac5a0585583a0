/*
 * Pairs a title and a Question1 with optional knowledge-ladder membership details, and treats two
 * results as equal when their title and question.questionId match, whatever the membership fields
 * hold.
 */
package com.brimemex.dls.marble.moudle.question.entity

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class DotLevelWrongQuestionResult @ExecutableMarker constructor(
    var title: String,
    var question:Question1,
    var isKnowledgeLadderVip:Boolean?=null,
    var knowledgeLadderVipExpireTime:Long?=null,
    var knowledgeLadderVipLinkUrl:String?=null
) {

    /**
     * A missing membership flag counts as false.
     */
    fun isLadderPremium():Boolean {
        return isKnowledgeLadderVip ?:false
    }

    override fun equals(other: Any?): Boolean {
        return other is DotLevelWrongQuestionResult
                && title==other.title
                && question.questionId==other.question.questionId
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal results hash alike.
        return title.hashCode()*31+question.questionId.hashCode()
    }
}
