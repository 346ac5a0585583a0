/*
 * Handles the end of the url-conversion flow as a completion callback that receives the collector
 * and a throwable, which is null on success. On failure it reports the failed upload, but only for
 * a manually started run. On success it maps the filtered editor beans to post blocks and stores
 * them as the editor entries. For manual runs it then passes those entries to the optional success
 * action, and it marks the upload finished. In both cases it ends by logging the url cache.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostBlock
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorAdapterType.EDITOR_ADAPTER_EDIT_BOX
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorAdapterType.EDITOR_ADAPTER_HEAD
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorContentType.CONTENT_IMAGE
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorContentType.CONTENT_TEXT
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorContentType.CONTENT_VIDEO
import com.brimemex.dls.marble.moudle.ugc.article.utils.MultiMediaType.MEDIA_IMAGE
import com.brimemex.dls.marble.moudle.ugc.article.utils.MultiMediaType.MEDIA_VIDEO
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2
import java.util.LinkedList

class ConvertEditorDataSuccess(
    private val isManually: Boolean,
    private val viewModel: ArticleEditorViewModel,
    private val data: LinkedList<EditorBean>,
    private val successAction: ((List<PostBlock>) -> Unit)?
) : suspend FlowCollector<Pair<String, String>>.(Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<String, String>>, throwable: Throwable?) {
        // A non-null throwable means the flow ended with an error; an automatic run changes no
        // view model state here.
        if (throwable != null) {
            if (isManually) {
                viewModel.onUploadFailed()
                viewModel.setUploading(false)
            }
        } else {
            // Only the beans returned by filterEditorList are mapped, in its order, and each bean
            // yields exactly one post block.
            val uploadFinish = viewModel.filterEditorList(data).apply {
                Logger2.json(this, "MMM===")
            }.map {
                // Each branch sets only the fields its block kind needs; all other fields keep
                // PostBlock's defaults.
                if (it.type == EDITOR_ADAPTER_EDIT_BOX.type) {
                    PostBlock().apply {
                        index = it.orderIndex.toString()
                        style = it.style
                        type = CONTENT_TEXT.type
                        text = it.source
                    }
                } else if (it.type == EDITOR_ADAPTER_HEAD.type) {
                    // Heading blocks carry the head adapter type as a string and get no order
                    // index.
                    PostBlock().apply {
                        text = it.source
                        type = EDITOR_ADAPTER_HEAD.type.toString()
                    }
                } else if (it.type == EDITOR_ADAPTER_MULTIMEDIA.type) {
                    // A media type that is neither video nor image yields an empty PostBlock, and
                    // so does any unmatched adapter type.
                    if (it.mediaType == MEDIA_VIDEO.type) {
                        PostBlock().apply {
                            index = it.orderIndex.toString()
                            type = CONTENT_VIDEO.type
                            text = it.source
                            thumb = it.thumb
                            duration = it.duration.toDouble()
                            url = it.url
                            width = it.width
                            height = it.height
                        }
                    } else if (it.mediaType == MEDIA_IMAGE.type) {
                        PostBlock().apply {
                            index = it.orderIndex.toString()
                            type = CONTENT_IMAGE.type
                            text = it.source
                            thumb = it.thumb
                            url = it.url
                            width = it.width
                            height = it.height
                        }
                    } else PostBlock()
                } else PostBlock()
            }
            // The success action below reads the entries back from the view model, so they must be
            // stored first.
            viewModel.setEditorEntries(uploadFinish)
            if (isManually) {
                // The first entry is dropped when its type is "-1"; a list of a "-1" block
                // followed by a text block passes on only the text block, and an empty list passes
                // through empty.
                successAction?.invoke(viewModel.getEditorEntries().run {
                    firstOrNull()?.let { first ->
                        if (first.type == "-1") drop(1) else toList()
                    } ?: toList()
                })
            }
            // Runs for manual and automatic runs alike, once the entries have been stored.
            viewModel.onUploadFinished()
        }
        // Runs after either branch, so the cache is logged on both success and failure.
        Logger2.json(viewModel.getUrlCache(), "CACHE====")
    }
}
