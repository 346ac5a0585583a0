/*
 * Extension helpers turn question data into option letters, type labels and list items for
 * display. An option's position picks its letter from listLetter, so the first option is A, the
 * second B, and so on. The letter helpers walk the options in order and append the letter of each
 * option whose id appears in the answer list. The convert functions wrap questions and options in
 * item objects, and convertTitle and convert2LadderDotLevelWrongResult write fields into the
 * objects they receive. QuestionLetters forwards to the same extensions.
 */
package com.brimemex.dls.marble.moudle.question.entity

/**
 * Indexed by option position; only positions 0 to 25 have a letter.
 */
val listLetter = listOf(
    "A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z")

/**
 * Returns an empty string when answer is null; otherwise a leading space and then the letters in
 * option order, not answer order. For example, option ids [a, b, c] with answer [c, a] give " AC",
 * and null options give " ".
 */
fun QuestionDetail.getRightAnswerLetter(): String {
    if (this.answer == null) return ""
    val sb = StringBuilder()
    sb.append(" ")
    this.options?.forEachIndexed { index, op ->
        if (this.answer!!.any { it == op.id }) {
            sb.append(listLetter[index])
        }
    }
    return sb.toString()
}

/**
 * Same scan as getRightAnswerLetter, but with "、" between letters: " A、C".
 */
fun QuestionDetail.getRightAnswerLetterWidthDot(): String {

    if (this.answer == null) return ""

    val sb = StringBuilder()
    sb.append(" ")

    // Set after the first letter is appended, so the separator only goes before the second and
    // later letters.
    var isFirst = false
    this.options?.forEachIndexed { index, op ->
        if (this.answer!!.any { it == op.id }) {
            if (isFirst){
                sb.append("、")
            }
            sb.append(listLetter[index])
            isFirst = true
        }
    }
    return sb.toString()
}

/**
 * Unlike the right-answer helpers, there is no leading space, and a null or empty userAnswer gives
 * an empty string.
 */
fun Question1.getUserAnswerLetter(): String {
    if (userAnswer == null || userAnswer!!.isEmpty()) return ""
    val sb = StringBuilder()
    question?.options?.forEachIndexed { index, op ->
        if (userAnswer?.any { it == op.id } == true) {
            sb.append(listLetter[index])
        }
    }
    return sb.toString()
}

fun QuestionDetail.isTxtModelOnly(): Boolean {
    // The "!= false" turns a null options list into true, so a question with no options counts as
    // text-only.
    return this.options?.none { !it.imageUrl.isNullOrEmpty() } != false
}

fun QuestionDetail.isImgModelOnly(): Boolean {
    // Mirrors isTxtModelOnly, checking titles instead of image URLs; null options also gives true.
    return this.options?.none { !it.title.isNullOrEmpty() } != false
}

fun QuestionDetail.isOptionSelected(): Boolean {
    // Null options gives false.
    return this.options?.any { it.isSelected } ?: false
}

fun QuestionDetail.getMultipleOption(): Boolean {
    // Only type 2 counts as multiple choice.
    return this.questionType == 2
}

fun QuestionDetail.typeLabel(): String {
    // The labels read single choice, multiple choice and true/false for types 1, 2 and 3; any
    // other type gets an empty label.
    return when(this.questionType){
        1-> {
            "单选"
        }
        2-> {
            "多选"
        }
        3-> {
            "判断"
        }
        else-> {
            ""
        }
    }
}

/**
 * Builds one item per option, each with its own QuestionExt that carries the question's id, state
 * and answers plus that option's letter. questionType falls back to 1 when the detail or its type
 * is missing.
 */
fun List<QuestionOption>.convert2Items(
    question: Question1,
    param: QuestionViewEnterModel? = QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_STUDY_PLAN.model),
    enterParamPattern: QuestionViewPatternEntity? = QuestionViewPatternFactory.create(QuestionViewPattern.MODEL_ANSWER)

): List<QuestionDetailOptionItem> {
    return mapIndexed { idx, op ->
        val questionExt =
            QuestionExt(
                question.questionId,
                question.state,
                question.userAnswer,
                question.question?.answer,
                question.question?.questionType ?: 1,
                listLetter[idx],
                question.questionIndex
            ).also { ext ->
                ext.param = param ?: QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_STUDY_PLAN.model)
                // An explicit null from a caller falls back to the same defaults as the
                // parameters, so neither field is left null.
                ext.enterParamPattern = enterParamPattern ?: QuestionViewPatternFactory.create(QuestionViewPattern.MODEL_ANSWER)
            }

        QuestionDetailOptionItem(op,questionExt)
    }
}

/**
 * Returns one entry per question, numbered from 1. The points are tagged "题目N" (question N) and
 * flagged when the state is not correct. A null question gets state NONE and no points.
 */
fun QuestionOverView.convert2PaperReportItems(): List<QuestionPointsDetail>? {
    return questions?.mapIndexed { idx, op ->
        QuestionPointsDetail(
            op?.question?.points?.mapIndexed { i, item ->
                QuestionResultPoint(
                    i,
                    item!!,
                    "题目${idx+1}",
                    op.state != AnswerState.ANSWER_STATE_CORRECT.state,
                    op.state)
            },
            QuestionAssignmentItem(idx,
                (idx+1).toString(),
                op?.state == AnswerState.ANSWER_STATE_CORRECT.state,
                true).also { q ->
                    q.state = op?.state ?: AnswerState.ANSWER_STATE_NONE.state
            }
        )
    }
}

fun QuestionOverView.convert2LadderDotLevelWrongResult(): List<DotLevelWrongQuestionResult>? {
    // Null questions are dropped, but idx still counts them, so labels keep their original
    // positions: [q0, null, q2] gives "题目1解析" and "题目3解析".
    return questions?.mapIndexedNotNull { idx, op ->
        val question = op?.also {
            // Copies the overview's VIP fields onto each question object in place before it is
            // wrapped.
            it.apply {
                this.isKnowledgeLadderVip = this@convert2LadderDotLevelWrongResult.isKnowledgeLadderVip
                this.knowledgeLadderVipExpireTime = this@convert2LadderDotLevelWrongResult.knowledgeLadderVipExpireTime
                this.knowledgeLadderVipLinkUrl = this@convert2LadderDotLevelWrongResult.knowledgeLadderVipLinkUrl
            }
        } ?: return@mapIndexedNotNull null

        DotLevelWrongQuestionResult(
            "题目${idx+1}解析",
            question,
            isKnowledgeLadderVip,
            knowledgeLadderVipExpireTime,
            knowledgeLadderVipLinkUrl
        )
    }
}

fun Question1.convertTitle(
    param: QuestionViewEnterModel?,
    enterParamPattern: QuestionViewPatternEntity?,
): QuestionDetail? {
    // Returns the Question1's own QuestionDetail after setting fields on it, or null when there is
    // none.
    return question?.also { qu ->
        qu.param = param
        qu.enterParamPattern = enterParamPattern
        qu.isUpdated = this.isUpdated
    }
}

fun List<QuestionCategory>.convertItems(detail: QuestionDetail): List<QuestionResultPoint> {
    // Pairs each category with its list index.
    return mapIndexed { idx, op ->
        QuestionResultPoint(
            idx,
            op,
        )
    }
}

/**
 * The same helpers for callers that name them through a holder object, as Java does with this
 * file's statics.
 */
object QuestionLetters {
    /**
     * A getter over the top-level list, so both names reach the same list.
     */
    val listLetter: List<String>
        get() = com.brimemex.dls.marble.moudle.question.entity.listLetter

    fun typeLabel(detail: QuestionDetail): String = detail.typeLabel()

    fun isTxtModelOnly(detail: QuestionDetail): Boolean = detail.isTxtModelOnly()

    fun isImgModelOnly(detail: QuestionDetail): Boolean = detail.isImgModelOnly()

    fun convert2Items(
        options: List<QuestionOption>,
        question: Question1,
        param: QuestionViewEnterModel? = QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_STUDY_PLAN.model),
        enterParamPattern: QuestionViewPatternEntity? = QuestionViewPatternFactory.create(QuestionViewPattern.MODEL_ANSWER)
    ): List<QuestionDetailOptionItem> = options.convert2Items(question, param, enterParamPattern)

    fun convertTitle(
        question: Question1,
        param: QuestionViewEnterModel?,
        enterParamPattern: QuestionViewPatternEntity?
    ): QuestionDetail? = question.convertTitle(param, enterParamPattern)

    fun convertItems(categories: List<QuestionCategory>, detail: QuestionDetail): List<QuestionResultPoint> =
        categories.convertItems(detail)

    fun convert2PaperReportItems(overView: QuestionOverView): List<QuestionPointsDetail>? =
        overView.convert2PaperReportItems()

    fun convert2LadderDotLevelWrongResult(overView: QuestionOverView): List<DotLevelWrongQuestionResult>? =
        overView.convert2LadderDotLevelWrongResult()
}
