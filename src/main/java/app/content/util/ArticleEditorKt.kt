/*
 * Turns a title and a list of post blocks into the editor's cached model, and filters that model
 * for media that live outside the own hosts. buildCacheEditorBean calls buildEditorList, which
 * puts a head bean first, converts each block with toEditorBean in order, and then pads media with
 * empty edit boxes. toEditorBean picks the editor type from the block's content type. It then
 * copies text, url and size for every type.
 */
package app.content.util

import com.brimemex.dls.marble.ahcommon.rich.bean.HintSpannableString
import com.brimemex.dls.marble.moudle.community.bean.CacheEditorBean
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostBlock
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorAdapterType
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorContentType
import com.brimemex.dls.marble.moudle.ugc.article.utils.MultiMediaType
import java.util.LinkedList

/**
 * A text block whose style equals this value gets the style "H2" instead.
 */
const val headerStyle = "HEADER"
fun List<PostBlock>.buildCacheEditorBean(title: String): CacheEditorBean {
    val cacheBean = CacheEditorBean()
    cacheBean.isNotEditable = false
    cacheBean.setList(buildEditorList(title))
    return cacheBean
}

fun List<PostBlock>.buildEditorList(title: String): LinkedList<EditorBean> {
    return LinkedList<EditorBean>().apply {
        add(createHeadBean(title))
        addAll(this@buildEditorList.map { it.toEditorBean() })
        // The list is changed in place, so the returned value is not needed here.
        padMediaWithEditBoxes(this)
    }
}

fun padMediaWithEditBoxes(list: LinkedList<EditorBean>): LinkedList<EditorBean> {
    // Index 0 is always the head, so index 1 is the first content item. If it is media, an empty
    // edit box goes before it: [head, image, text] becomes [head, box, image, text].
    if (list.size >= 2 && list[1].type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type) {
        list.add(1, EditorBean(EditorAdapterType.EDITOR_ADAPTER_EDIT_BOX.type, "", HintSpannableString(" ")))
    }
    val last = list.lastOrNull()
    // An empty list gives null here and nothing is added. For [head, image] both rules apply,
    // which gives [head, box, image, box].
    if (last?.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type) {
        list.add(EditorBean(EditorAdapterType.EDITOR_ADAPTER_EDIT_BOX.type, "", HintSpannableString(" ")))
    }

    return list
}

/**
 * An unknown block type leaves the bean's default type and only the common fields after the branch
 * are copied.
 */
fun PostBlock.toEditorBean(): EditorBean {
    val editorBean = EditorBean()
    when (type) {
        EditorContentType.CONTENT_TEXT.type -> {
            editorBean.type = EditorAdapterType.EDITOR_ADAPTER_EDIT_BOX.type
            style?.let {
                editorBean.style = it
                if (it == headerStyle) {
                    editorBean.style = "H2"
                }
            }
            // Places the cursor at the end of the text.
            editorBean.curIndex = text.length
            index?.let {
                // A non-numeric index becomes 0; a null index leaves orderIndex at its default.
                editorBean.orderIndex = it.toIntOrNull() ?: 0
            }
        }
        EditorContentType.CONTENT_VIDEO.type -> {
            editorBean.type = EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type
            editorBean.mediaType = MultiMediaType.MEDIA_VIDEO.type
            editorBean.setRemote(true)
            editorBean.thumb = thumb
            // Converting to Long drops any fraction, so a duration of 12.9 becomes 12.
            editorBean.duration = duration.toLong()
        }
        EditorContentType.CONTENT_IMAGE.type -> {
            editorBean.type = EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type
            editorBean.mediaType = MultiMediaType.MEDIA_IMAGE.type
            editorBean.setRemote(true)
            editorBean.url = url
        }
    }
    // These fields are copied for every block type, so for images url is assigned a second time
    // with the same value.
    editorBean.source = text
    editorBean.url = url
    editorBean.width = width
    editorBean.height = height
    return editorBean
}

fun createHeadBean(source: String): EditorBean {
    val editorBean = EditorBean()
    editorBean.type = EditorAdapterType.EDITOR_ADAPTER_HEAD.type
    editorBean.source = source
    editorBean.curIndex = source.length
    return editorBean
}

/**
 * Urls of local media and of remote media outside the own image and video hosts, or null if there are none
 */
fun CacheEditorBean.getRemoteUrls(): List<String>? =
    list.filter {
        // A media item matches if its url starts with "http" and contains neither host string
        // anywhere, or if its url starts with "content". An empty match gives null, not an empty
        // list.
        it.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type &&
                it.url?.startsWith("http")?.takeIf{ start ->  start && !"img.cdn.example".let(it.url::contains) && !"video.cdn.example".let(it.url::contains)
                } ?: false ||
                it.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type &&
                it.url?.startsWith("content") == true
    }
        .takeIf { it.isNotEmpty() }
        ?.map {
            it.url
        }

/**
 * True for image, video and any unrecognised type.
 */
fun PostBlock.isNonTextContent(): Boolean =
    type != EditorContentType.CONTENT_TEXT.type
