/*
 * Map text values from the web editor to heading and alignment enums by exact comparison with the
 * text of the matching Str enum entries.
 */
package com.brimemex.dls.marble.moudle.ugc.article

fun String.toWebEditorHeading(): WebEditorHeading {
    return if (this == WebEditorHeadingStr.H1.text) {
        WebEditorHeading.H1
    } else if (this == WebEditorHeadingStr.H2.text) {
        WebEditorHeading.H2
    } else if (this == WebEditorHeadingStr.H3.text) {
        WebEditorHeading.H3
    } else if (this == WebEditorHeadingStr.H_CONTENT.text) {
        WebEditorHeading.H_CONTENT
    } else {
        // Unrecognised heading text falls back to H_CONTENT, the same result as its own match.
        WebEditorHeading.H_CONTENT
    }
}

fun String.toWebEditorTextAlign(): WebEditorTextAlign {
    return if (this == WebEditorTextAlignStr.ALIGN_LEFT.text) {
        WebEditorTextAlign.ALIGN_LEFT
    } else if (this == WebEditorTextAlignStr.ALIGN_CENTER.text) {
        WebEditorTextAlign.ALIGN_CENTER
    } else if (this == WebEditorTextAlignStr.ALIGN_BOTH_SIDE.text) {
        WebEditorTextAlign.ALIGN_BOTH_SIDE
    } else if (this == WebEditorTextAlignStr.ALIGN_RIGHT.text) {
        WebEditorTextAlign.ALIGN_RIGHT
    } else {
        // Unrecognised alignment text falls back to ALIGN_LEFT, the same result as its own match.
        WebEditorTextAlign.ALIGN_LEFT
    }
}
