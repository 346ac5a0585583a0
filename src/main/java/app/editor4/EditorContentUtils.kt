/*
 * Reports whether an editor item list holds user content, judged only by list size and the type of
 * the second item.
 */
package app.editor4

import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorAdapterType

/**
 * 编辑器是否有内容
 * @receiver 编辑器内容的数据
 * @return 是否有内容
 */
fun List<EditorBean>.hasEditorContent(): Boolean {
    // With exactly two items only the second is checked, so an empty edit box there yields false.
    if (size == 2) {
        //判断编辑器内是否有文字内容
        if (this[1].type == EditorAdapterType.EDITOR_ADAPTER_EDIT_BOX.type) {
            if (this[1].source.isNotEmpty()) {
                return true
            }
        }
        //判断编辑器内是否添加了多媒体内容
        if (this[1].type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type) {
            return true
        }
    } else if (size > 2) {
        return true
    }
    return false
}
