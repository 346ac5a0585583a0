/*
 * Bundles display and behaviour switches for a question screen, each with a default so callers set
 * only what differs; open properties let subclasses override them, and Serializable lets an
 * instance be passed whole.
 */
package com.brimemex.dls.marble.moudle.question.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defaults leave options clickable, right letter shown and straightSummit on, every other flag
 * off, and the activity type HEAVEN_LADDER.
 */
@Keep
open class QuestionViewPatternEntity constructor(
    open var optionClickable: Boolean = true,
    open var optionRightAndWrong: Boolean = false,
    open var showAnlsDetail: Boolean = false,
    open var showAnlsRightLetter:Boolean = true,
    open var questionTagShow: Boolean = false,
    open var questionAnlsBtnShow:Boolean = false,
    open var questionTitleSourceShow:Boolean = false,
    open var optionStayUsual: Boolean = false,
    open var openStartDialog: Boolean = false,
    open var showCollectTitle: Boolean = false,
    open var showFeedback: Boolean = false,
    open var showCountDownText: Boolean = false,
    open var straightSummit: Boolean = true,

    open var questionActivityType: Int = TypeQuestionActivity.HEAVEN_LADDER.type,
    open var showFitting: Boolean = false,
): Serializable
