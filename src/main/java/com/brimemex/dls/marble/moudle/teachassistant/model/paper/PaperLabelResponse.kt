/*
 * Models a paper label with a type and a selection flag.
 */
package com.brimemex.dls.marble.moudle.teachassistant.model.paper

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class PaperLabelResponse @ExecutableMarker constructor(
    var id: Long = 0,
    var labelName: String = "" ,
    var labelType: Int = 0,
    var isSelected: Boolean = false
){
    /**
     * Matches labels by id alone and ignores name, type and selection, so two copies with
     * different isSelected values still count as the same label.
     */
    fun equalsItem(other: PaperLabelResponse): Boolean {
        return id == other.id
    }
}
