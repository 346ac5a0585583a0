package com.brimemex.dls.marble.moudle.question

import app.annotations2.SerializedName2

class QResult {
    var questionId = 0L

    /**
     * Pins the serialized name to isCorrect.
     */
    @SerializedName2(name = "isCorrect")
    var isCorrect: Boolean = false

    var aiSelectQuestionResult: QuestionChoice? = null

    var aiPrompt: String = ""

    var imageUrl: String = ""

    /**
     * Untyped, so readers must check its runtime type.
     */
    var aiAgentImageForm: Any? = null
}
