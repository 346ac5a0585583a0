/*
 * Mutable holder that pairs an integer AI type code with a prompt text.
 */
package com.brimemex.dls.marble.moudle.question

class QuestionAiParams {

    var aiType: Int = 0

    var prompt: String = ""
}
