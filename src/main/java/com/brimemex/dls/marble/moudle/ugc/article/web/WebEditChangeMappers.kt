/*
 * Converts a WebEditChangeData snapshot into the editor's own types: four 0/1 style flags, a
 * heading enum and an alignment enum. An unknown heading string falls back to H_CONTENT and an
 * unknown alignment to ALIGN_LEFT, so unexpected input never throws.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import com.brimemex.dls.marble.moudle.ugc.article.WebEditorHeading
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorHeadingStr
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorTextAlign
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorTextAlignStr

/**
 * The order is fixed as bold, italic, underline, strikethrough. For example, bold plus underline
 * gives [1, 0, 1, 0].
 */
internal fun WebEditChangeData.toFormatFlags(): List<Int> {
    return listOf(
        if (isBold) 1 else 0,
        if (isItalic) 1 else 0,
        if (isUnderline) 1 else 0,
        if (isStrikethrough) 1 else 0
    )
}

internal fun WebEditChangeData.toHeading(): WebEditorHeading {
    val headingType = when (heading) {
        WebEditorHeadingStr.H1.text -> WebEditorHeading.H1
        WebEditorHeadingStr.H2.text -> WebEditorHeading.H2
        WebEditorHeadingStr.H3.text -> WebEditorHeading.H3
        // Listed for clarity, though the else branch yields the same value.
        WebEditorHeadingStr.H_CONTENT.text -> WebEditorHeading.H_CONTENT
        else -> WebEditorHeading.H_CONTENT
    }
    return headingType
}

/**
 * Uses the same 0/1 encoding as toFormatFlags, for a single flag. isActiveFlag and its siblings in
 * WebJsCalls read 1 back as true.
 */
internal fun Boolean.toIntFlag(): Int {
    return if (this) 1 else 0
}

internal fun WebEditChangeData.toTextAlign(): WebEditorTextAlign {
    return when (alignment) {
        WebEditorTextAlignStr.ALIGN_LEFT.text -> WebEditorTextAlign.ALIGN_LEFT
        WebEditorTextAlignStr.ALIGN_CENTER.text -> WebEditorTextAlign.ALIGN_CENTER
        WebEditorTextAlignStr.ALIGN_BOTH_SIDE.text -> WebEditorTextAlign.ALIGN_BOTH_SIDE
        WebEditorTextAlignStr.ALIGN_RIGHT.text -> WebEditorTextAlign.ALIGN_RIGHT
        else -> WebEditorTextAlign.ALIGN_LEFT
    }
}
