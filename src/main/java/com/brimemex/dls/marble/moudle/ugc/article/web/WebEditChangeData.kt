/*
 * Snapshot of the web editor's formatting, alignment, heading and undo/redo state. @Keep stops
 * code shrinking from renaming or removing the class or its fields.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import androidx.annotation.Keep

@Keep
class WebEditChangeData(
    val isBold: Boolean,
    val isItalic: Boolean,
    val isUnderline: Boolean,
    val isStrikethrough: Boolean,
    val isBulletedList: Boolean,
    val isNumberedList: Boolean,
    val alignment: String,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val heading: String
)
