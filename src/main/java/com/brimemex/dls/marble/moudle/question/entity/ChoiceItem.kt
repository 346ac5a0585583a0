/*
 * Models one answer choice with its optional title, content, link and answer flags.
 */
package com.brimemex.dls.marble.moudle.question.entity

data class ChoiceItem(
    val choiceId: Int,
    val choiceTitle: String?,
    val choiceContent: String?,
    val choiceUrl: String?,
    val rightAnswer: Boolean = false,
    val hasSelectedBefore: Boolean = false
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var isSelected = false

    fun equalsItem(other: ChoiceItem): Boolean {
        return this.choiceTitle == other.choiceTitle && this.choiceId == other.choiceId
    }
}
