/*
 * Defines the editor row type constants used by EditorAdapter and a check on the second row;
 * JvmName exposes these top-level members to Java as EditorUtils.
 */
@file:JvmName("EditorUtils")

package editor

import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorAdapterType

import java.util.LinkedList

const val TYPE_HEAD = -1
const val TYPE_EDIT = 0
const val TYPE_IMAGE = 1

/**
 * 用来检查第二个Item是否有内容
 */
fun LinkedList<EditorBean>.isSecondItemFilled(): Boolean {
    if (size < 2) {
        return false
    }
    // Any multimedia row counts as filled whatever its content, while a text row counts only when
    // its source is non-empty.
    return if (this[1].type == EditorAdapterType.EDITOR_ADAPTER_EDIT_BOX.type && this[1].source.isNotEmpty()) {
        true
    } else this[1].type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type
}
