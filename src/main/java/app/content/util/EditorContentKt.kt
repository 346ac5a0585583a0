/*
 * Converts editor beans back into post blocks, reads the head text, and sorts media beans by url
 * prefix and host. toContentList maps each bean through toContentBean. That function chooses the
 * block's fields by adapter type and then by media type, and falls back to an empty PostBlock. The
 * three media checks test url prefixes "content" and "http" and exclude urls containing either own
 * host string.
 */
package app.content.util

import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostBlock
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorAdapterType
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorContentType
import com.brimemex.dls.marble.moudle.ugc.article.utils.MultiMediaType
import java.util.LinkedList

/**
 * One block per bean with no filtering, so the head and any padding edit boxes also become blocks.
 */
fun LinkedList<EditorBean>.toContentList(): List<PostBlock> {
    return map { it.toContentBean() }
}

fun EditorBean.toContentBean(): PostBlock {
    return when (type) {
        EditorAdapterType.EDITOR_ADAPTER_EDIT_BOX.type -> {
            PostBlock().apply {
                index = this@toContentBean.orderIndex.toString()
                // The style is copied as is, so a header that was read in as "H2" is written back
                // as "H2", not as headerStyle.
                style = this@toContentBean.style
                type = EditorContentType.CONTENT_TEXT.type
                text = this@toContentBean.source
            }
        }
        EditorAdapterType.EDITOR_ADAPTER_HEAD.type -> {
            PostBlock().apply {
                text = source
                // The head block's type is the adapter type number as a string, not a content
                // type.
                type = EditorAdapterType.EDITOR_ADAPTER_HEAD.type.toString()
            }
        }
        EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type -> {
            when (mediaType) {
                MultiMediaType.MEDIA_VIDEO.type -> {
                    PostBlock().apply {
                        index = this@toContentBean.orderIndex.toString()
                        type = EditorContentType.CONTENT_VIDEO.type
                        text = this@toContentBean.source
                        thumb = this@toContentBean.thumb
                        // The Long duration becomes a whole-number Double.
                        duration = this@toContentBean.duration.toDouble()
                        url = this@toContentBean.url
                        width = this@toContentBean.width
                        height = this@toContentBean.height
                    }
                }
                MultiMediaType.MEDIA_IMAGE.type -> {
                    PostBlock().apply {
                        index = this@toContentBean.orderIndex.toString()
                        type = EditorContentType.CONTENT_IMAGE.type
                        text = this@toContentBean.source
                        thumb = this@toContentBean.thumb
                        url = this@toContentBean.url
                        width = this@toContentBean.width
                        height = this@toContentBean.height
                    }
                }
                else -> {
                    // A media bean with an unknown media type yields a block with no fields set.
                    PostBlock()
                }
            }
        }
        else -> {
            PostBlock()
        }
    }
}

fun EditorBean.getHeadText(): String {
    return when (this.type) {
        EditorAdapterType.EDITOR_ADAPTER_HEAD.type -> {
            // Throws if a head bean has a null source; findHeadText returns "" in that case
            // instead.
            source!!
        }
        else -> {
            ""
        }
    }
}

fun LinkedList<EditorBean>.findHeadText(): String {
    // Only the first head bean is used; with no head or a null source the result is "".
    firstOrNull { it.type == EditorAdapterType.EDITOR_ADAPTER_HEAD.type }?.let {
        it.source?.let {
            return it
        }
    }
    return ""
}

/**
 * Judge if it a local media
 */
fun EditorBean.isLocalMedia(): Boolean {
    // True only for media whose url is non-null and starts with "content".
    return type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type &&
            url?.takeIf {
                it.startsWith("content")
            } != null
}

/**
 * Judge if it is a local media or a remote media outside the own image and video hosts
 */
fun EditorBean.isDisplayableMedia(): Boolean {
    return type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type && url?.takeIf {
        // The host strings are matched anywhere in the url, not only in the host part; "https"
        // urls also pass the "http" prefix test.
        it.startsWith("http") && !"img.cdn.example".let(url::contains) && !"video.cdn.example".let(url::contains)
    } != null || type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type && url?.takeIf {
        it.startsWith("content")
    } != null
}

/**
 * Judge if it is a remote media outside the own image and video hosts
 */
fun EditorBean.isRemoteMedia(): Boolean {
    // Same as the first half of isDisplayableMedia, without the "content" case.
    return type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type && url?.takeIf {
        it.startsWith("http") && !"img.cdn.example".let(url::contains) && !"video.cdn.example".let(url::contains)
    } != null
}
