/*
 * Wraps choice items with their question's multiple-select flag and classifies a choice set by
 * whether its items carry text.
 */
package com.brimemex.dls.marble.moudle.question.entity

fun List<ChoiceItem>.convert2OptionItems(
    choice: QuestionChoices
): List<SelectableChoiceItem> {
    return this.map { SelectableChoiceItem(it, ChoiceExt(choice.multipleSelect)) }
}


fun QuestionChoices.isPicModel(): Boolean {
    // True when the item list is null or no item has non-empty content.
    return this.questionChoiceItems?.filter {
        it.choiceContent?.isNotEmpty() == true
    }?.isEmpty() != false
}
