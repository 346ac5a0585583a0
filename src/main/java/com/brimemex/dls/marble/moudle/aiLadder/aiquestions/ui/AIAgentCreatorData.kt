/*
 * Holds the choices made in an AI agent creator step: gender, character and voice indices plus a
 * list of option selects. isValid treats any negative index as unchosen.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import ai.model.AISelectInfo
import ai.model.AiVoiceVO

data class AIAgentCreatorData constructor(
        var gender: Int,
        var characters: List<String>? = null,
        var characterSelectedIndex: Int,
        var voices: List<AiVoiceVO>? = null,
        var voiceSelectedIndex: Int,
        var selects: List<AISelectInfo>? = null,
        val completeState: Int,
        val aiCoinPriceText: Int,
        val canSkip: Boolean,
        val title: String,
        val isPractice: Boolean = false,
        val localVersion: Int = 0
) {
    /** True when gender, character and voice are chosen and every select has a selection. */
    fun isValid(): Boolean {
        // A negative index means no choice, so 0 still counts as a valid first entry.
        if (gender < 0 || characterSelectedIndex < 0 || voiceSelectedIndex < 0) return false
        // A null or empty selects list passes, but one select with a negative index fails the
        // whole check.
        selects?.forEach {
            if (it.selectedIndex < 0) return false
        }
        return true
    }
}
