/*
 * Result fields for one answered question, read and written by fastjson.
 */
package com.brimemex.dls.marble.moudle.question

import com.alibaba.fastjson.annotation.JSONField

class QResult {
    var questionId = 0L

    /**
     * Pins the JSON key to isCorrect rather than the bean name correct.
     */
    @JSONField(name = "isCorrect")
    var isCorrect: Boolean = false

    var aiSelectQuestionResult: QuestionChoice? = null

    var aiPrompt: String = ""

    var imageUrl: String = ""

    var aiAgentImageForm: Any? = null
}
