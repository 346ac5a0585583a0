/*
 * Builds a RichConfig step by step and opens ArticleEditorActivity with it, sending users who are
 * not logged in to authentication instead. The fluent setters create the config on first use and
 * return the same instance, so calls can be chained. Existing content, either a Post or an article
 * loaded from InsightRepository, is turned into a CacheEditorBean. That bean is stored in
 * BigDataCache, and the number it returns travels to the editor as the config's index. Call attach
 * before any setter, because attach discards the config built so far.
 */
package com.brimemex.dls.marble.ahcommon.rich

import android.content.Context
import android.content.Intent
import app.community.article.ArticleDetail
import app.content.util.launchAuthFromContext
import app.core.UserSession
import app.feed2.InsightRepository
import app.loading.LoadingDialogManager
import app.message2.MessageNoticeRepository
import app.netrx.BaseObserver
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.request
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.PostBlock
import com.brimemex.dls.marble.moudle.community.bean.CacheEditorBean
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.Post
import com.brimemex.dls.marble.moudle.community.ui.PartitionSelectFragment
import com.brimemex.dls.marble.moudle.imagepicker.BigDataCache
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList

class PostStart {
    companion object {
        @JvmStatic
        fun newInstance(): PostStart {
            return PostStart()
        }

        /**
         * Intent extra keys. RICH_CONFIG_KEY is set by both launch methods; the EXTRA_ keys and
         * FROM_DETAIL_EDIT_KEY are set only by launchArticleEditor.
         */
        const val RICH_CONFIG_KEY = "rich_config"
        const val EXTRA_ARTICLE_ID_KEY = "KEY_EXTRA_ARTICLE_ID"
        const val EXTRA_TOPIC_ID_KEY = "KEY_EXTRA_TOPIC_ID"
        const val EXTRA_TOPIC_NAME_KEY = "KEY_EXTRA_TOPIC_NAME"
        const val EXTRA_SHOW_INSIGHTS_KEY = "KEY_EXTRA_SHOW_INSIGHTS"
        const val EXTRA_ARTICLE_AUDIT_ID_KEY = "KEY_EXTRA_ARTICLE_AUDIT_ID"
        const val ARTICLE_TYPE = "article"

        /**
         * Values passed to setRichType. The default config and setPartition use TYPE_DEFAULT, and
         * launchCirclePost uses TYPE_SECOND.
         */
        const val TYPE_DEFAULT = 0

        const val TYPE_FIRST = 1

        const val TYPE_SECOND = 2
        const val FROM_DETAIL_EDIT_KEY = "KEY_FROM_DETAIL_EDIT"

        @JvmStatic
        fun create(config: RichConfig?): PostStart {
            // The preset config survives only until attach, which resets richConfig to null.
            return PostStart().also { it.richConfig = config }
        }

        @JvmStatic
        fun cacheKey(config: RichConfig?): String {
            // Ignores its argument and returns the same key for every config.
            return "default"
        }

        @JvmStatic
        fun postToCacheEditorBean(post: Post, callBack: CallBack) {
            // Builds the bean on the IO dispatcher, then hands it to the callback on the Main
            // dispatcher, so onResult may touch UI and start activities.
            CoroutineScope(Dispatchers.IO).launch {
                val cacheEditorBean = buildCacheEditorBean(post.title, post.content)
                CoroutineScope(Dispatchers.Main).launch {
                    callBack.onResult(cacheEditorBean)
                }
            }
        }

        /**
         * 转换cacheEditBean
         */
        @JvmStatic
        fun buildCacheEditorBean(title: String, contents: List<PostBlock>): CacheEditorBean {
            // The list always starts with a title entry of type -1, followed by one entry per
            // block in input order.
            val bean = CacheEditorBean()
            bean.isNotEditable = false
            val array = LinkedList<EditorBean>()
            bean.list = array
            val b = EditorBean()
            b.type = -1
            b.source = title
            // The cursor is placed at the end of the text. For example, title "Hi" with blocks
            // [TEXT "abc", IMAGE] gives three entries with curIndex 2, then 3, then the default
            // for the image.
            b.curIndex = title.length
            array.add(b)
            for (x in contents) {
                val e = EditorBean()
                when (x.type) {
                    "TEXT" -> {
                        e.type = 0
                        if (x.style != null) {
                            e.style = x.style
                            // A "HEADER" style is renamed to "H2"; any other non-null style is
                            // copied unchanged.
                            if ("HEADER" == x.style) {
                                e.style = "H2"
                            }
                        }
                        e.curIndex = x.text.length
                        if (x.index != null) {
                            e.orderIndex = x.index.toInt()
                        }
                    }
                    "IMAGE" -> {
                        // IMAGE and VIDEO both use type 1 and are marked remote; only VIDEO also
                        // sets mediaType 1, thumb and duration.
                        e.type = 1
                        e.isRemote = true
                    }
                    "VIDEO" -> {
                        e.type = 1
                        e.mediaType = 1
                        e.isRemote = true
                        e.thumb = x.thumb
                        e.duration = x.duration.toLong()
                    }
                }
                // These fields are copied for every block, including blocks whose type matches no
                // branch, which keep EditorBean's default type.
                e.postTags = x.postTags
                e.source = x.text
                e.url = x.url
                e.width = x.width
                e.height = x.height
                array.add(e)
            }
            return bean
        }
    }

    /**
     * May be null. launchArticleEditor then returns without launching, while launchEditor needs it
     * non-null on the logged-out path.
     */
    var context: Context? = null
    var richConfig: RichConfig? = null
        private set
    /**
     * Clears any config set earlier, including one preset by create, so setters must follow
     * attach.
     */
    fun attach(ctx: Context?): PostStart {
        context = ctx
        richConfig = null
        return this
    }

    fun setCircle(circleId: String?, circleName: String?, circleIcon: String?): PostStart {
        // Every setter uses this lazy creation, so any one of them can start a chain.
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        // Replaces args completely, dropping any keys stored earlier, such as recContent from
        // launchCirclePost.
        richConfig!!.args = JSONObject().apply {
            put("circle_id", circleId)
            put("circle_name", circleName)
            put("circle_icon", circleIcon)
        }.toString()
        return this
    }

    fun setIndex(index: String?): PostStart {
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        richConfig!!.index = index
        return this
    }

    fun setReleaseNotNext(releaseNotNext: Boolean): PostStart {
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        richConfig!!.isReleaseNotNext = releaseNotNext
        return this
    }

    fun setPartition(partition: String?, partitionName: String?): PostStart {
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        richConfig!!.partition = partition
        richConfig!!.partitionName = partitionName
        // Also resets the rich type, overriding any type set before this call.
        richConfig!!.setRichType(TYPE_DEFAULT)
        return this
    }

    fun setPostId(postId: String?): PostStart {
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        richConfig!!.postId = postId
        return this
    }

    fun setTopic(topic: String?, topicId: String?): PostStart {
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        richConfig!!.topic = topic
        richConfig!!.topicId = topicId
        return this
    }

    fun launchEditor() {
        // Only logged-in users reach the editor; others get the transparent auth screen.
        if (UserSession.getInstance().isLoggedIn) {
            val intent = Intent(context, ArticleEditorActivity::class.java)
            if (richConfig == null) {
                val richConfig = RichConfig()
                richConfig.setRichType(TYPE_DEFAULT)
                this.richConfig = richConfig
            }
            // The partition is rewritten into the key form built by PartitionSelectFragment just
            // before launch. launchArticleEditor skips this step.
            richConfig!!.partition = PartitionSelectFragment.buildPartitionKey(richConfig!!, richConfig!!.partition)
            intent.putExtra(RICH_CONFIG_KEY, richConfig)
            context?.startActivity(intent)
        } else {
            AuthActivity.startAuthTransparent(context!!)
        }
    }

    fun launchArticleEditor(
        articleId: String? = null,
        auditId: String? = null,
        topicId: String? = null,
        topicName: String? = null,
        fromDetailEdit: Boolean = false
    ) {
        if (UserSession.getInstance().isLoggedIn) {
            if (richConfig == null) {
                val richConfig = RichConfig()
                richConfig.setRichType(TYPE_DEFAULT)
                this.richConfig = richConfig
            }
            // Without a context it returns silently, but the default config created above stays
            // set.
            val context = this.context ?: return
            val intent = Intent(context, ArticleEditorActivity::class.java)
            intent.putExtra(RICH_CONFIG_KEY, richConfig)
            intent.putExtra(EXTRA_ARTICLE_ID_KEY, articleId)
            intent.putExtra(EXTRA_ARTICLE_AUDIT_ID_KEY, auditId)
            intent.putExtra(EXTRA_TOPIC_ID_KEY, topicId)
            intent.putExtra(EXTRA_TOPIC_NAME_KEY, topicName)
            intent.putExtra(FROM_DETAIL_EDIT_KEY, fromDetailEdit)
            context.startActivity(intent)
        } else {
            // Logged-out users go to auth through a different helper than the one launchEditor
            // uses.
            context?.launchAuthFromContext()
        }
    }

    /**
     * 加载UGC文档
     *
     * @param articleType 文档类型
     * @param source      来源
     */
    fun loadUgcArticle(id: String? = null, mode: Int = 2, articleType: String? = null, source: String? = null) {
        // The dialog is closed by onLoadError or onUgcArticle, whichever the request reaches.
        LoadingDialogManager.show()
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        // These fields are overwritten whether or not the config came from earlier setters;
        // onUgcArticle later replaces the cache key and args.
        richConfig!!.isReleaseNotNext = false
        richConfig!!.richType = 1
        richConfig!!.setNotShowTag(true)
        richConfig!!.setImageRemote(true)
        richConfig!!.title = ""
        // Error and success are routed to the private handlers below, which finish the flow.
        InsightRepository().getUgcArticle2(id, mode, articleType, source).request(
                onError = { e -> onLoadError(e) },
                onSuccess = { onUgcArticle(mode, it) }
        )
    }

    /**
     * 创建新的草稿
     */
    fun postDraft(post: Post? = null, draftContent: String? = null) {
        // A supplied post is converted locally with no network call; draftContent is then ignored.
        if (post != null) {
            postToCacheEditorBean(post, object : CallBack {
                override fun onResult(cacheEditorBean: CacheEditorBean) {
                    // The cache index is passed as a string through setIndex so the editor can
                    // fetch the bean.
                    val c = BigDataCache.addData(cacheEditorBean)
                    // setPartition resets the rich type to TYPE_DEFAULT, and launchEditor then
                    // rewrites the partition key.
                    this@PostStart.setPostId(post.id)
                        .setReleaseNotNext(true)
                        .setPartition(post.partition, post.partitionName)
                        .setCircle(post.circleId, post.circleName, post.circleImage)
                        .setIndex(c.toString()).launchEditor()
                }

            })
            return
        }
        LoadingDialogManager.show()
        // Without a post, the server creates the draft first. The dialog is closed before the
        // background conversion starts.
        MessageNoticeRepository().postDraft(draftContent).subscribe(object : BaseObserver<Post>() {
            override fun onNext(t: Post) {
                LoadingDialogManager.close()
                postToCacheEditorBean(t, object : CallBack {
                    override fun onResult(cacheEditorBean: CacheEditorBean) {
                        val c = BigDataCache.addData(cacheEditorBean)
                        this@PostStart.setPostId(t.id)
                            .setReleaseNotNext(true)
                            .setPartition(t.partition, t.partitionName)
                            .setCircle(t.circleId, t.circleName, t.circleImage)
                            .setIndex(c.toString()).launchEditor()
                    }

                })
            }

            override
            fun onError(e: NetworkException) {
                LoadingDialogManager.close()
                // Failure shows a fixed toast and launches nothing.
                AHToastUtils.showPlainToast("请求失败")
            }
        })
    }

    /**
     * 在圈子内发帖
     */
    @Throws(JSONException::class)
    fun launchCirclePost(circleId: String?, circleName: String?, circleIcon: String?, recContent: String?) {
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        richConfig!!.setRichType(TYPE_SECOND)
        // The key is built from the raw id, so a null circleId gives "id_null".
        richConfig!!.setCacheKey("id_$circleId")
        richConfig!!.setTitle(ResUtils.getString(R.string.circle_posting))
        richConfig!!.isReleaseNotNext = true
        // Calling setCircle after this would replace these args and lose recContent.
        richConfig!!.args = JSONObject().apply {
            put("circle_id", circleId)
            put("circle_name", circleName)
            put("circle_icon", circleIcon)
            put("recContent", recContent)
        }.toString()
        launchEditor()
    }

    @Throws(JSONException::class)
    fun launchTreeEdit(itemId: String) {
        if (richConfig == null) {
            richConfig = RichConfig()
        }
        richConfig!!.setReleaseNotNext(false)
        richConfig!!.richType = 1
        // Uses the same key prefix as onUgcArticle, so both flows share one cache key for a given
        // item.
        richConfig!!.setCacheKey("tree_edit_$itemId")
        richConfig!!.setNotShowTag(true)
        richConfig!!.isImageRemote = true
        richConfig!!.setTitle("")
        richConfig!!.args = JSONObject().apply {
            put("id", "")
            put("itemId", itemId)
            put("ugcId", "")
            put("articleType", 0)
            put("createType", 0)
            // Placeholder ids and newest -1 differ from the values onUgcArticle fills from a
            // loaded article.
            put("newest", -1)
        }.toString()
        launchEditor()
    }
    /**
     * Shows the server message and closes the dialog opened by loadUgcArticle.
     */
    private fun onLoadError(e: NetworkException) {
        AHToastUtils.showPlainToast(e.message)
        LoadingDialogManager.close()
    }
    private fun onUgcArticle(mode: Int, it: ArticleDetail) {
        LoadingDialogManager.close()
        // Relies on loadUgcArticle having created richConfig before sending the request.
        richConfig!!.setCacheKey("tree_edit_" + it.itemId)
        richConfig!!.args = JSONObject().apply {
            put("id", it.id)
            put("itemId", it.itemId)
            put("ugcId", it.ugcId)
            put("articleType", it.articleType)
            // The mode chooses createType: mode 0 gives 1, and anything else, including the
            // default 2, gives 2. The mode itself is stored as newest.
            put("createType", if (mode == 0) 1 else 2)
            put("thumb", it.thumb)
            put("source", it.source)
            put("editType", it.editType)
            put("referenceReason", it.referenceReason)
            put("newest",mode)
        }.toString()
        val title = it.title
        val contents = it.detail
        // The loaded title and detail blocks go through the same conversion as posts before being
        // cached.
        val index = BigDataCache.addData(buildCacheEditorBean(title, contents))
        this@PostStart.setIndex(index.toString()).launchEditor()
    }

    /**
     * Receives the converted bean on the main thread from postToCacheEditorBean.
     */
    interface CallBack {
        fun onResult(cacheEditorBean: CacheEditorBean)
    }
}
