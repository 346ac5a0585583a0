/*
 * Holds one block of editor content, starting at index "0" with the content style and text type,
 * while its media fields stay null until set.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorContentType

@Keep
class Detail @ExecutableMarker constructor(
    var index: String = "0",
    var style:String = PostingStyle.CONTENT.getStyle(),
    var type: String = EditorContentType.CONTENT_TEXT.getType(),
    var text: String? = null,
    var thumb: String? = null, //视频封面
    var duration: Double? = null, //视频 时长
    var url: String? = null,
    var width: Int? = null, //视频 图片 宽
    var height: Int? = null, //视频 图片 高
) {
    /**
     * Declared outside the constructor, so every new instance starts as false and must be set
     * afterwards.
     */
    var isTitle: Boolean = false
}
