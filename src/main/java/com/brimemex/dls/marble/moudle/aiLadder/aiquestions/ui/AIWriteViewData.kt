/*
 * Immutable snapshot of an AI write view's input text, title, coin price, skip and practice flags
 * and AI type. questionType defaults to -1 and picUrl to null.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

data class AIWriteViewData constructor(
        val completeState: Int,
        val inputText: String,
        val aiCoinPriceText: Int,
        val canSkip: Boolean,
        val title: String,
        val aiType: Int,
        val picUrl: String? = null,
        val isPractice: Boolean = false,
        val questionType: Int = -1
)
