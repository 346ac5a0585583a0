/*
 * Wraps a QuestionOption with its question's answer data to decide selection and correctness for
 * each option. Changing the selection writes through to the wrapped option, and the answer checks
 * look up the option id in the answer lists.
 */
package com.brimemex.dls.marble.moudle.question.entity

data class QuestionDetailOptionItem(
    val optionItem: QuestionOption,
    val ext: QuestionExt,
) {
    /**
     * Starts from the option's state, and setting it also updates optionItem.
     */
    var isSelected: Boolean = optionItem.isSelected
        set(value) {
            field = value
            optionItem.isSelected = value
        }

    fun equalsItem(other: QuestionDetailOptionItem): Boolean {
        return optionItem.id == other.optionItem.id &&
                optionItem.imageUrl == other.optionItem.imageUrl &&
                optionItem.title == other.optionItem.title
    }

    fun isRightAnswer(): Boolean {
        // For answer [3, 5], option id 5 is right; a null or empty answer list gives false.
        return ext.answer?.isNotEmpty() == true && ext.answer?.indexOf(optionItem.id) != -1
    }

    fun isUserAnswered(): Boolean {
        return ext.userAnswer?.isNotEmpty() == true && (ext.userAnswer?.indexOf(optionItem.id)
            ?: -1) != -1
    }

    fun isUserRightAnswered(): Boolean {
        return isRightAnswer() && isUserAnswered()
    }

}
