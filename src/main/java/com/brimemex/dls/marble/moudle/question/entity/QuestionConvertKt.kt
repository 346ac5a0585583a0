/*
 * Converts exam overview and result entities into the shapes that question screens and analytics
 * use. A question list is merged with a submitted request's answers, overview fields are copied
 * into a result overview, and list positions are mapped to favorite flags or question ids. The
 * button helpers split the first two result buttons between a left slot and a right slot. The
 * extra-module helpers parse attached JSON into a knowledge stair exam result.
 */
package com.brimemex.dls.marble.moudle.question.entity

import android.util.SparseBooleanArray
import android.util.SparseLongArray
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.util.TypeUtils
import com.brimemex.dls.marble.common.extensions.openUrl
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.HomeLadderCardEntity
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderSectionExamEntity
import com.brimemex.dls.marble.moudle.stairs.bean.KnowledgeStairExamResult

const val EXAM_TYPE_JF = 1
const val EXAM_TYPE_XXJH = 2
const val EXAM_TYPE_QCKC = 3
const val EXAM_TYPE_QCTM = 4
const val EXAM_TYPE_QCJB = 5
const val EXAM_TYPE_WZZS = 6
const val EXAM_TYPE_TT_FJ = 7
const val EXAM_TYPE_TT_POINT = 8
const val EXAM_TYPE_TT_SECTION = 10
const val EXAM_TYPE_TT_LEVEL = 11

const val WS_EXAM_SPEED_VERY_FAST = 1
const val WS_EXAM_SPEED_FAST = 2

/**
 * Looks up each question's answers by its id as a string, or by an empty key when the id is null.
 * A JSONArray of Long option ids sets the user's answer and the selected flags. For example,
 * answers [5,7] against options 5, 6, 7 select the first and third. Every item gets its list
 * position as its index, whether or not it has answers. A null request leaves the answers
 * untouched.
 */
fun QuestionOverView.convertQuestionListWithAnswers(request: QuestionSubmitRequest?): List<Question1?>? {
    val originQuestions = questions
    return originQuestions?.mapIndexed { index, item ->
        val qaMap = request?.qaList?.get(item?.questionId?.toString() ?: "")
        (qaMap as? JSONArray)?.toJavaList(Long::class.java)?.let {
            // 将用户已作答的选项设置为选中
            item?.userAnswer = it
            item?.question?.options =
                item?.question?.options?.map { option ->
                    option.isSelected = it.indexOf(option.id) != -1
                    option
                }
        }
        item?.questionIndex = index
        item
    }
}

fun QuestionOverView.getAnlsPickIdKey(): String {
    return "pickId"
}

fun QuestionOverView.getAnlsPickIdValue(): String {
    // The pick ids [3,9] become "3-9"; a null list gives an empty string.
    return pickIds?.joinToString(separator = "-") ?: ""
}

/**
 * Copies the overview's fields and always sets the timeout flag, so any result built here reports
 * status 3 below. A throwable during copying yields null.
 */
fun QuestionOverView.getConvert2QuestionResultOverView(): QuestionResultOverView? {
    return try {
        QuestionResultOverView().apply {
            this.certificateUrl = this@getConvert2QuestionResultOverView.certificateUrl
            this.correctNum = this@getConvert2QuestionResultOverView.correctNum
            this.id = this@getConvert2QuestionResultOverView.id
            this.isPass = this@getConvert2QuestionResultOverView.isPass
            this.limitTime = this@getConvert2QuestionResultOverView.limitTime
            this.score = this@getConvert2QuestionResultOverView.score
            this.spendTime = this@getConvert2QuestionResultOverView.spendTime
            this.startTime = this@getConvert2QuestionResultOverView.startTime
            this.submitTime = this@getConvert2QuestionResultOverView.submitTime
            this.tips = this@getConvert2QuestionResultOverView.tips
            this.title = this@getConvert2QuestionResultOverView.title
            this.totalNum = this@getConvert2QuestionResultOverView.totalNum
            this.wrongNum = this@getConvert2QuestionResultOverView.wrongNum
            this.isTimeout = true
        }
    } catch (ignore: Throwable) {
        null
    }
}

fun QuestionResultOverView.getAnlsStatus(): Int {
    // Timeout is checked before pass, so a timed-out result gives 3 even when it passed.
    return when {
        this.isTimeout -> {
            3
        }

        this.isPass -> {
            1
        }

        else -> {
            2
        }
    }
}

fun QuestionOverView.getAnlsTestState(): String {
    // Full score is checked first: a passing result with every answer correct gives "2", and so
    // does a zero-question overview.
    return if (totalNum == correctNum) {
        "2"
    } else if (this.isPass) {
        "1"
    } else {
        "0"
    }
}

fun QuestionOverView.getConvertAnlsTitle(): List<String>? {
    val originQuestions = questions
    // Labels are numbered from one in list order, so three questions get the suffixes 1, 2 and 3.
    return originQuestions?.mapIndexed { index, item ->
        "题目${index + 1}"
    }
}

/**
 * The keys are list positions, not question ids; a null item counts as not favorited.
 */
fun List<Question1?>.getCollectedMap(): SparseBooleanArray {
    val tmp = SparseBooleanArray()
    this@getCollectedMap.forEachIndexed { index, item ->
        tmp.put(index, item?.isFavorite ?: false)
    }
    return tmp
}

/**
 * A null item or null id maps to -1.
 */
fun List<Question1?>.getQuestionIdMap(): SparseLongArray {
    val tmp = SparseLongArray()
    this@getQuestionIdMap.forEachIndexed { index, item ->
        tmp.put(index, item?.questionId ?: -1L)
    }
    return tmp
}

/**
 * The OK action runs the analytics callback first, then opens the first button's link, if any. The
 * OK text is empty when there is no button.
 */
fun QuestionResultInfo.convertSectionExamDialog(anisAction: () -> Unit): HeavenLadderSectionExamEntity {
    return HeavenLadderSectionExamEntity(
        starNumber = star,
        title = title,
        studyOverView = description,
        okText = buttons?.firstOrNull()?.text ?: "",
        okAction = {
            anisAction()
            // 打开链接地址
            buttons?.firstOrNull()?.linkUrl?.openUrl()
        }
    )
}

fun QuestionOverView.isRealPass(): Boolean {
    return this.isPass
}

fun QuestionOverView.getRealTotalNum(): Int {
    return this.totalNum
}

fun QuestionOverView.getRealWrongNum(): Int {
    return this.wrongNum
}

fun QuestionOverView.getRightNum(): Int {
    return this.correctNum
}

fun QuestionOverView.isFullScore(): Boolean {
    return totalNum == correctNum
}

/**
 * The left text appears only when there are two or more buttons; a single button's text goes to
 * the right slot.
 */
fun QuestionOverView.getLeftBottomText(): String? {
    return if (buttons != null && buttons!!.size > 1) {
        buttons?.firstOrNull()?.text
    } else {
        null
    }
}

/**
 * Returns the first button's link whenever any button exists, even when the left text is null.
 */
fun QuestionOverView.getLeftBottomLinkUrl(): String? {
    return buttons?.firstOrNull()?.linkUrl
}

/**
 * With two or more buttons this takes the second; with one, the first; with none, null.
 */
fun QuestionOverView.getRightBottomText(): String? {
    return try {
        if (buttons != null && buttons!!.size > 1) {
            buttons?.get(1)?.text
        } else {
            buttons?.firstOrNull()?.text
        }
    } catch (ignore: Throwable) {
        null
    }
}

fun QuestionOverView.getRightBottomLinkUrl(): String? {
    return try {
        // A null button list throws here and ends in the catch, which returns null.
        if (buttons?.size!! > 1) {
            buttons?.get(1)?.linkUrl
        } else {
            buttons?.firstOrNull()?.linkUrl
        }
    } catch (ignore: Throwable) {
        null
    }
}

/**
 * Parses the extra module info with fastjson and keeps only the home card. A failed cast gives
 * null.
 */
fun QuestionResultInfo.getExtraHomeLadderCard(): HomeLadderCardEntity? {
    val json = try {
        TypeUtils.castToJavaBean(extraModuleInfo, KnowledgeStairExamResult::class.java)
    } catch (ignore: Throwable) {
        null
    }
    return json?.homeCard
}

fun QuestionResultInfo.getExtraKnowledgeExamResult(): KnowledgeStairExamResult? {
    return try {
        TypeUtils.castToJavaBean(extraModuleInfo, KnowledgeStairExamResult::class.java)
    } catch (ignore: Throwable) {
        null
    }
}
