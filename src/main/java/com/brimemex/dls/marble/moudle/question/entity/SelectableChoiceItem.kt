/*
 * Pairs a choice with its display settings and a mutable selection; equalsItem matches on title
 * and id only.
 */
package com.brimemex.dls.marble.moudle.question.entity

class SelectableChoiceItem(val choiceItem: ChoiceItem, val ext: ChoiceExt) {
    var isSelected = false

    fun equalsItem(other: SelectableChoiceItem): Boolean {
        return choiceItem.choiceTitle == other.choiceItem.choiceTitle && choiceItem.choiceId == other.choiceItem.choiceId
    }
}
