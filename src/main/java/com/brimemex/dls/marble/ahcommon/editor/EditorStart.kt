/*
 * Opens the post editor from several entry points: default, circle, topic, web activity, plain,
 * draft re-edit and rejected-post edit. The public start methods pass through startRelease, which
 * builds an EditorStartConfigBuilder from the release type. Each caller's block then fills in
 * cache name, referer, circle and topic, and hands the built config to launchEditorActivity. Draft
 * and rejected edits turn each PostBlock into an EditorItem with toEditorItem. They store the
 * content in BigDataCache and put only the returned id into the config, so the editor receives a
 * cache key rather than the content itself.
 */
package com.brimemex.dls.marble.ahcommon.editor

import android.content.Context
import android.text.SpannableStringBuilder
import app.core.UserSession
import app.loading.LoadingDialogManager
import app.message2.MessageNoticeRepository
import app.netrx.BaseObserver
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorCircle
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorContentBean
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorActivity
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.Post
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.community.bean.PostBlock
import com.brimemex.dls.marble.moudle.imagepicker.BigDataCache
import com.brimemex.dls.marble.moudle.imagepicker.media.PickMediaLauncher
import java.util.LinkedList

class EditorStart {
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val REFERER_CIRCLE = "APP_CIRCLE"
        const val REFERER_ACTIVITY = "APP_ACTIVITY"
        const val REFERER_TOPIC = "APP_TOPIC"

        /**
         * Held for the life of the process and created on the first getInstance call.
         */
        private var instance: EditorStart? = null

        // Lazily created shared instance
        fun getInstance(): EditorStart {
            if (instance == null) {
                instance = EditorStart()
            }
            return instance!!
        }
    }

    /**
     * The editorType value goes into the builder's constructor, and VIDEO alone sends startRelease
     * down the login-and-pick path.
     */
    enum class ReleaseType(var editorType: Int) {
        ORDINARY(1), VIDEO(2);
    }

    fun startDefaultRelease(context: Context, releaseType: ReleaseType) {
        startRelease(context, releaseType) {
            launchEditorActivity(context, it.build()!!)
        }
    }

    fun startCircleRelease(context: Context, releaseType: ReleaseType, editorCircle: EditorCircle, contentHint: String) {
        startRelease(context, releaseType) {
            // The cache name is keyed by circle id, so circle 42 gives "circle_42".
            launchEditorActivity(context, it.setEditorCacheName("circle_${editorCircle.circleId}").setReferer(REFERER_CIRCLE)
                    .setCircle(editorCircle)
                    .setContentHint(contentHint).build()!!
            )
        }
    }

    fun startTopicRelease(context: Context, releaseType: ReleaseType, tagBean: TagBean) {
        startRelease(context, releaseType) {
            launchEditorActivity(context, it.setEditorCacheName("topic_${tagBean.topicId}").setReferer(REFERER_TOPIC).setTopicBean(tagBean).build()!!)
        }
    }

    fun startWebRelease(context: Context, circle: EditorCircle?, topic: TagBean?, activityItemId: String?, contentHint: String?) {
        startRelease(context, ReleaseType.ORDINARY) {
            // Absent parts become empty strings. For example, circle 7, no topic and item "a1"
            // give "web_circle_7_topic__itemId_a1".
            val builder = it.setEditorCacheName("web_circle_${(circle?.circleId) ?: ""}_topic_${(topic?.topicId) ?: ""}_itemId_${activityItemId ?: ""}")
                    .setReferer(REFERER_ACTIVITY)
                    .setContentHint(contentHint)
            // Circle and topic are only set when non-null, but the activity item id is passed
            // through even when it is null.
            circle?.let {
                builder.setCircle(circle)
            }
            topic?.let {
                builder.setTopicBean(topic)
            }
            builder.setActivityItemId(activityItemId)
            launchEditorActivity(context, builder.build()!!)
        }
    }

    fun startPlainRelease(context: Context, releaseType: ReleaseType) {
        startRelease(context, releaseType) {
            launchEditorActivity(context, it.build()!!)
        }
    }

    private fun startRelease(context: Context, type: ReleaseType, block: (EditorStartConfig.EditorStartConfigBuilder) -> Unit) {
        // The builder is created before the branch so that the asynchronous video callback can
        // keep filling it before the block runs.
        val builder = EditorStartConfig.EditorStartConfigBuilder(type.editorType)
        if (type == ReleaseType.VIDEO) {
            // Video posts need a logged-in user and a picked video first
            if (UserSession.getInstance().isLoggedIn()) {
                // The callback fires after a video is picked, compressed and uploaded. Its remote
                // path, size, thumbnail, duration and compressed path become the single video item
                // of the draft.
                PickMediaLauncher.newInstance().compress(true).upload(true).start(activity = context, callback = {
                    val draftContent = LinkedList<EditorItem>()
                    val draft = EditorItem.newVideoEditorItem(TYPE_VIDEO, it.remotePath, it.width, it.height, true, it.thumb, it.duration, it.compressPath)
                    draftContent.add(draft)
                    val content = EditorContentBean(draftContent)
                    val videoContentId = BigDataCache.addData(content)
                    builder.setEditorContentId(videoContentId.toString())
                    builder.setNoCache(true)
                    builder.setTopBarTitle(ResUtils.getString(R.string.editor_release_video_top_bar))
                    block.invoke(builder)
                })
            } else {
                // When the user is not logged in, the auth screen opens and the block is never
                // invoked, so no editor is launched.
                AuthActivity.start(context)
            }
        } else {
            block.invoke(builder)
        }
    }

    private fun launchEditorActivity(context: Context, config: EditorStartConfig) {
        // Every launch path sets this flag to true before starting the activity.
        config.isImageChoseUpdate = true
        EditorActivity.start(context, config)
    }

    fun reEditDraft(p: Post, context: Context) {
        // The dialog is shown before the request and closed in both onNext and onError.
        LoadingDialogManager.show()
        MessageNoticeRepository().postDraft(p.id).subscribe(
                object : BaseObserver<Post>() {
                    override fun onNext(post: Post) {
                        LoadingDialogManager.close()
                        // Editor type 1 is the same value as ReleaseType.ORDINARY.
                        val builder = EditorStartConfig.EditorStartConfigBuilder(1).setEditorId(post.id)
                                .setEditorCacheName("byTwoEdit")
                                .setReferer(post.referer)
                                .setNoCache(true)
                        // The circle needs a non-blank id. The topic is checked by its name, not
                        // its id, and is always built with 0 as the third argument.
                        if (!post.circleId.isNullOrBlank()) {
                            builder.setCircle(EditorCircle(post.circleId, post.circleName))
                        }
                        if (!post.topicName.isNullOrEmpty()) {
                            builder.setTopicBean(TagBean(post.topicName, post.topicId, 0))
                        }
                        val draftContent = LinkedList<EditorItem>()
                        // The bean wraps the still-empty list, so blocks added to draftContent
                        // below become part of the cached content.
                        val result = EditorContentBean(draftContent)
                        result.setTitle(post.title)

                        // Blocks are converted in the post's own order.
                        post.content.forEach { draftContent.add(toEditorItem(it)) }

                        builder.setEditorContentId(BigDataCache.addData(result).toString())

                        launchEditorActivity(context, builder.build())
                    }

                    override fun onError(e: NetworkException) {
                        LoadingDialogManager.close()
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.searchimage_failed))
                    }
                }
        )
    }

    /**
     * Builds the same config as reEditDraft but from the post already in hand, with no network
     * call or loading dialog.
     */
    fun startRejectedEdit(post: Post, context: Context) {
        val builder = EditorStartConfig.EditorStartConfigBuilder(1).setEditorId(post.id)
            .setEditorCacheName("byRejectEdit")
            .setReferer(post.referer)
            .setNoCache(true)
        if (!post.circleId.isNullOrBlank()) {
            builder.setCircle(EditorCircle(post.circleId, post.circleName))
        }
        if (!post.topicName.isNullOrEmpty()) {
            builder.setTopicBean(TagBean(post.topicName, post.topicId, 0))
        }
        val draftContent = LinkedList<EditorItem>()
        val result = EditorContentBean(draftContent)
        result.setTitle(post.title)

        post.content.forEach { draftContent.add(toEditorItem(it)) }

        builder.setEditorContentId(BigDataCache.addData(result).toString())
        launchEditorActivity(context, builder.build())
    }

    /**
     * Chooses the item kind from the block's type string. TEXT and VIDEO are matched exactly, and
     * any other value, including an unknown one, becomes an image.
     */
    fun toEditorItem(it: PostBlock): EditorItem {

        val result = when (it.type) {
            "TEXT" -> {
                EditorItem.newTextEditorItem(TYPE_TEXT).apply {
                    styleType = it.styleTypes
                    if (it.style != null) style = it.style
                    // The cursor is placed at the end of the text, so "hello" gives 5.
                    curCursor = it.text.length
                    // The index string is parsed as a base-10 int, so a non-numeric value throws
                    // NumberFormatException.
                    if (it.index!=null) orderIndex = Integer.parseInt(it.index)
                }
            }
            "VIDEO" -> {
                // Duration is widened to Long, and the compressed path is null because the video
                // already exists remotely.
                EditorItem.newVideoEditorItem(TYPE_VIDEO, it.url, it.width, it.height, true, it.thumb, it.duration.toLong(), null).apply {
                    isRemote = true
                }
            }
            else -> {
                EditorItem.newImageEditorItem(TYPE_IMAGE, it.url, it.width, it.height).apply {
                    isRemote = true
                    // The image is enlarged unless imageZoom equals exactly "NARROW". A null or
                    // any other value also gives true.
                    isEnlargeStatus = it.imageZoom != "NARROW"
                }
            }
        }
        // Tags are copied onto every item kind.
        result.postTags = it.postTags
        // Source is filled from the text for any block type, but only when the text has
        // non-whitespace characters.
        if (!it.text.isNullOrBlank()) {
            result.source = SpannableStringBuilder(it.text)
        }
        return result
    }
}
