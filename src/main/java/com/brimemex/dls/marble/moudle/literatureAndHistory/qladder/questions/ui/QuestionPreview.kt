package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

/**
 * Sample data for the Compose previews of the question screens. Previews load no remote images,
 * so the image addresses are empty and the image views show their placeholders.
 */
object QuestionPreview {
    fun getQuestionImageUrl(): String = ""

    fun getLadderImageUrl(): String = ""
}
