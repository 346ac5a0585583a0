/*
 * Holds one question's prompt and answer options, plus two Compose state holders that both start
 * at -1.
 */
package app.learning

import androidx.compose.runtime.mutableStateOf

/**
 * 选择题
 */
data class TalkChoice(
    var prompt: String? = null,
    var options: List<TalkChoiceItem> = emptyList()
) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; -1 is outside every index of
     * options.
     */
    var mState = mutableStateOf(-1)
    var userChoiceIndex = mutableStateOf(-1) // 用户选择

}
