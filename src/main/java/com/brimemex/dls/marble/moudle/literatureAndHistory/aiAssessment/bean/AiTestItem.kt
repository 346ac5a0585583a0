/*
 * Represents one mutable row of an assessment list, tagged by itemType with one of the companion
 * constants and carrying the payload that type uses (start, question or text) plus per-row flags
 * and the user's chosen answers. equals and hashCode both cover every one of the thirteen
 * properties, and clone builds a fresh instance from the current values.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class AiTestItem : Cloneable {
    /**
     * Starts at -1, the value of ITEM_TYPE_NONE, so a new item has no type until one is assigned.
     */
    var itemType: Int = -1
    var itemId: Int = 0
    var teacherAvatar: String = ""
    var start: AiTestBean.StartBean? = null
    var question: AiTestBean.QuestionBean? = null
    var text: String? = null
    var hasAutoPlayFinished = false
    var canSwap = true
    var hasSubmitted = false
    /**
     * A Compose snapshot list, so adding or removing answer ids is observable by composition that
     * reads it.
     */
    var userAnswer: SnapshotStateList<Long> = mutableStateListOf()
    var examId: Long = 0
    /**
     * Casting null fixes the property's type as a nullable List<Int>.
     */
    var swapQuestionParam = null as List<Int>?
    var hasNext = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AiTestItem

        if (itemType != other.itemType) return false
        if (itemId != other.itemId) return false
        if (teacherAvatar != other.teacherAvatar) return false
        if (start != other.start) return false
        if (question != other.question) return false
        if (text != other.text) return false
        if (hasAutoPlayFinished != other.hasAutoPlayFinished) return false
        if (canSwap != other.canSwap) return false
        if (hasSubmitted != other.hasSubmitted) return false
        if (userAnswer != other.userAnswer) return false
        if (examId != other.examId) return false
        if (swapQuestionParam != other.swapQuestionParam) return false
        if (hasNext != other.hasNext) return false

        return true
    }

    /**
     * Folds the same fields that equals compares, each multiplied through by 31, so items that are
     * equal produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = itemType
        result = 31 * result + itemId
        result = 31 * result + teacherAvatar.hashCode()
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + hasAutoPlayFinished.hashCode()
        result = 31 * result + canSwap.hashCode()
        result = 31 * result + hasSubmitted.hashCode()
        result = 31 * result + userAnswer.hashCode()
        result = 31 * result + examId.hashCode()
        result = 31 * result + (swapQuestionParam?.hashCode() ?: 0)
        result = 31 * result + hasNext.hashCode()
        return result
    }

    /**
     * Builds a new object instead of calling super.clone; userAnswer is assigned by reference, so
     * the clone and the source share one answer list.
     */
    public override fun clone(): AiTestItem {
        return AiTestItem().also {
            it.itemType = itemType
            it.itemId = itemId
            it.teacherAvatar = teacherAvatar
            it.start = start
            it.question = question
            it.text = text
            it.hasAutoPlayFinished = hasAutoPlayFinished
            it.canSwap = canSwap
            it.hasSubmitted = hasSubmitted
            it.userAnswer = userAnswer
            it.examId = examId
            it.swapQuestionParam = swapQuestionParam
            it.hasNext = hasNext
        }
    }

    /**
     * Values for itemType.
     */
    companion object {
        const val ITEM_TYPE_NONE = -1
        const val ITEM_TYPE_START = 0
        const val ITEM_TYPE_QUESTION = 1
        const val ITEM_TYPE_TEXT = 2
        const val ITEM_TYPE_END = 3
    }
}
