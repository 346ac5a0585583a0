/*
 * Runs the screen where a signed-in user fills in a video's title, summary, type, source link,
 * topic and cover, then publishes it, in one of three modes: secondary edit of an existing video,
 * reopening a saved draft, or first edit right after picking a video. The companion launchers
 * choose the mode and pass ids and media paths as intent extras; initViews copies them into the
 * view model and asks it to load details. LiveData observers fill the form from the loaded detail
 * and react to publish results. The `mode` field links the back-press dialog to onPause, which
 * either saves a draft or clears the stored draft flag and prefs.
 */
package com.brimemex.dls.marble.moudle.ugc.video

import app.prefs.config.AppInitManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.binding.ActivityUgcVideoBinding
import com.bumptech.glide.Glide
import app.community.ContentPage
import app.core.UserSession
import app.deeplink.DeepLinkRouter2
import app.media3.VideoUploadHelper
import app.util.BarUtils
import logger.Logger
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.ui.TopicSheetDialogFragment
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.dialog.CommonBottomSheetFragment
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.event.SecondaryTextEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.imagepicker.media.PickMediaLauncher
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import com.brimemex.dls.marble.moudle.ugc.RouterSquareFollowPath
import image3.ImageRequestBuilder
import kotlin.jvm.JvmStatic
import model2.VideoInfo
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.RequestOptions
import privorio.PrivoRioPrefs

class VideoEditorActivity : BaseVMActivity<ActivityUgcVideoBinding, VideoEditViewModel>() {
    /**
     * Defaults to an empty string but is replaced in initViews by the "editType" extra, which may
     * be null; the detail observer only fills the form when it equals EDIT_TYPE_SECONDARY or
     * EDIT_TYPE_DRAFT.
     */
    var editType: String? = ""

    companion object {


        const val REQUEST_SELECT_VIDEO = 2
        const val REQUEST_COVER_CUT = 17

        const val TYPE_COPY = "COPY"
        const val TYPE_ORIGINAL = "ORIGINAL"

        /**
         * Values for viewModel.mode: SAVE makes onPause save a draft, NOT_SAVE makes onPause clear
         * the "isSave" flag and all PrivoRioPrefs entries, and NOT_SAVE also lets back press skip
         * the save dialog.
         */
        const val STATE_SAVE = "SAVE"
        const val STATE_NOT_SAVE = "NOT_SAVE"

        /**
         * Limits enforced by the LengthFilter on each field in initViews; reaching a limit also
         * shows a "max/max" label.
         */
        const val TITLE_MAX_LENGTH = 30
        const val SUMMARY_MAX_LENGTH = 150
        const val SOURCE_MAX_LENGTH = 200

        const val EDIT_TYPE_SECONDARY = "THE_SECONDARY_EDITOR" //二次编辑
        const val EDIT_TYPE_DRAFT = "DRAFT_EDITOR" //草稿编辑
        const val EDIT_TYPE_EDITOR = "EDITOR" //直接编辑

        const val SAVE_DIALOG_TAG = "SAVE_OR_NOT"
        const val TOPIC_SEARCH_TAG = "TAG_TOPIC_SEARCH_DIALOG"


        @JvmStatic
        fun actionStart(context: Context, videoId: String, auditId: String?, topicId: String? = null, topicName: String? = null) {
            if (UserSession.instance.isLoggedIn) {

                val intent =
                    Intent(context, VideoEditorActivity::class.java)
                intent.putExtra("videoId", videoId)
                intent.putExtra("auditId", auditId)
                intent.putExtra("editType", EDIT_TYPE_SECONDARY)
                intent.putExtra("topicId", topicId)
                intent.putExtra("topicName", topicName)
                context.startActivity(intent)

            } else {

                AuthActivity.start(context)
            }
        }

        @JvmStatic
        fun actionStartFirstEdit(context: Context, topicId: String? = null, topicName: String? = null) {
            if (UserSession.instance.isLoggedIn) {
                val isSave = PrivoRioPrefs.getBoolean("isSave", false)

                if (isSave) {
                    //草稿编辑

                    val intent =
                        Intent(context, VideoEditorActivity::class.java)
                    intent.putExtra("topicId", topicId)
                    intent.putExtra("topicName", topicName)
                    intent.putExtra("editType", EDIT_TYPE_DRAFT)
                    context.startActivity(intent)

                } else {
                    //直接编辑

                    PickMediaLauncher.newInstance()
                        .compress(true)
                        .upload(true)
                        .useTxUploadType()
                        .start(context) {
                            val intent =
                                Intent(context, VideoEditorActivity::class.java)
                            intent.putExtra("fileId", it.videoId)
                            intent.putExtra("videoCover", it.thumb)
                            intent.putExtra("videoUrl", it.remotePath)
                            intent.putExtra("localUrl", it.compressPath)
                            intent.putExtra("topicId", topicId)
                            intent.putExtra("topicName", topicName)
                            intent.putExtra("editType", EDIT_TYPE_EDITOR)
                            context.startActivity(intent)
                        }
                }


            } else {

                AuthActivity.start(context)
            }
        }


    }

    /**
     * Hides the topic row when the name is empty, so clearing the tags also removes the row.
     */
    private fun showTopicName(topicName: String) {
        bind.layoutVideoTopic.let {
            val visibility = if (topicName.isNotEmpty()) View.VISIBLE else View.GONE
            it.llTopic.visibility = visibility
            it.tvTopicName.text = topicName
        }
    }


    @SuppressLint("SetTextI18n")
    fun getDoubleWidthLength(value: CharSequence): Long {
        var valueLength = 0.0
        val chinese = "[\u0001-\u007E]"
        // 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1

        for (i in value.indices) {
            // 获取一个字符
            val temp = value[i].toString()
            // 判断是否为ASCII字符
            if (temp.matches(chinese.toRegex())) {
                // ASCII字符长度为1
                valueLength += 1.0
            } else {
                // 其他字符长度为2
                valueLength += 2.0
            }
        }
        return Math.round(valueLength)
    }

    @SuppressLint("SetTextI18n")
    fun getHalfWidthLength(value: CharSequence): Long {
        var valueLength = 0.0
        val chinese = "[\u0001-\u007E]"
        // 获取字段值的长度，如果含中文字符，则每个中文字符长度为1，否则为0.5

        for (i in value.indices) {
            // 获取一个字符
            val temp = value[i].toString()
            // 判断是否为ASCII字符
            if (temp.matches(chinese.toRegex())) {
                // ASCII字符长度为0.5
                valueLength += 0.5
            } else {
                // 其他字符长度为1
                valueLength += 1.0
            }
        }
        return Math.round(valueLength)
    }

    override fun createViewModel() = VideoEditViewModel()

    /**
     * A non-null viewModel.summary always wins; initViews stores the "topicId" extra there.
     * Otherwise the id is picked by matching the displayed topic name: against viewModel.topicName
     * (returning viewModel.title) or against the last tag's name (returning its topicId). Null is
     * returned when no name is shown or nothing matches.
     */
    fun getTopicId(): String? {
        if (viewModel.summary != null) return viewModel.summary
        val topicName = bind.layoutVideoTopic.tvTopicName.text?.toString()
        return when {
            topicName.isNullOrEmpty() -> null
            topicName == viewModel.topicName -> viewModel.title
            topicName == viewModel.tags.value?.lastOrNull()?.topicName -> viewModel.tags
                .value?.lastOrNull()?.topicId
            else -> null
        }
    }

    /**
     * Falls back to the local video URL when no cover is set, including when the cover was reset
     * to "" after reselecting a video.
     */
    fun getCoverUrl(): String? {
        val currentCover = viewModel.cover
        return if (viewModel.cover.isNullOrEmpty()) viewModel.localUrl
        else currentCover
    }

    /**
     * True for page status 0, null and any value other than -1, 1 and 2; onBackPressed uses it so
     * the save dialog only appears over real content.
     */
    fun isContentVisible(): Boolean {
        return !(viewModel.pageStatus.value == -1 || viewModel.pageStatus.value == 2
                || viewModel.pageStatus.value == 1)
    }

    /**
     * Observers are registered here, once per binding, rather than in initViews.
     */
    override fun onBindingCreated(binding: ActivityUgcVideoBinding) {
        super.onBindingCreated(binding)
        observe()
    }

    /**
     * A cover taken from viewModel.cover loads through ImageRequestBuilder. The local-video
     * fallback loads through Glide with frame(0L), so the first frame of the video becomes the
     * thumbnail. If both cover and localUrl are null, null == null routes to the first branch.
     */
    fun loadCover() {
        val cover = getCoverUrl()
        if (cover == viewModel.cover) {
            ImageRequestBuilder(this)
                .url(cover)
                .placeholderRes(R.drawable.default_video_loading)
                .into(bind.ivCover).load()
        } else {
            Glide.with(this)
                .applyDefaultRequestOptions(RequestOptions().frame(0L))
                .load(cover)
                .placeholder(R.drawable.default_video_loading)
                .into(bind.ivCover)
        }

    }

    /**
     * showNow commits the dialog at once under TOPIC_SEARCH_TAG.
     */
    fun showTopicDialog() {
        TopicSheetDialogFragment().showNow(
            supportFragmentManager,
            TOPIC_SEARCH_TAG
        )
    }

    /**
     * When a topic came in through the launch intent (viewModel.summary non-null), the topic is
     * locked: the action is replaced by a toast. The topic row's open and clear buttons both go
     * through this guard.
     */
    fun guardTopicChange(txt: () -> Unit) {
        if (viewModel.summary != null) {
            AHToastUtils.showFormattedResToast(R.string.posting_article_topic_cannot_change)
        } else {
            txt()
        }

    }

    private fun observe() {
        viewModel.tags.observe(this) {
            // Only the last tag's name is shown; an empty list hides the row through
            // showTopicName.
            showTopicName(if (it.isEmpty()) "" else it.lastOrNull()?.topicName ?: "")
        }
        // Status 0 shows content, 1 loading, -1 error, and 2 shows the empty view, toasts and
        // leaves. On leaving, isContentVisible is false, so no save dialog appears. Other values
        // are ignored.
        viewModel.pageStatus.observe(this) {
            when (it) {
                0 -> {
                    showContent()
                }
                1 -> {
                    showLoading()
                }
                2 -> {
                    showEmpty()
                    AHToastUtils.showPlainToast("信息丢失")
                    onBackPressed()
                }
                -1 -> {
                    showError()
                }
                else -> {
                }
            }
        }

        viewModel.videoDetail.observe(this) { detail ->
            if (editType != EDIT_TYPE_SECONDARY && editType != EDIT_TYPE_DRAFT) return@observe
            // A missing detail ends a secondary edit with a toast; in draft mode the form just
            // stays blank.
            if (detail == null) {
                if (editType == EDIT_TYPE_SECONDARY) {
                    AHToastUtils.showPlainToast("信息丢失")
                    onBackPressed()
                }
                return@observe
            }
            // A draft also restores the uploaded file's url, localUrl and fileId. A secondary edit
            // keeps only cover, source and id, since no new file has been picked.
            if (editType == EDIT_TYPE_DRAFT) {
                viewModel.cover = detail.cover
                viewModel.source = detail.source
                viewModel.videoId = detail.id
                viewModel.url = detail.url
                viewModel.localUrl = detail.localUrl
                viewModel.fileId = detail.fileId
            } else if (editType == EDIT_TYPE_SECONDARY) {
                viewModel.cover = detail.cover
                viewModel.source = detail.source
                viewModel.videoId = detail.id
            }

            // Reloads the cover with the values just copied from the detail.
            loadCover()
            //设置标题
            detail.title?.let { bind.layoutVideoEditor.etTitle.setText(it.toCharArray(), 0, it.length) }
            detail.summary?.let { bind.layoutVideoEditor.etSummary.setText(it.toCharArray(), 0, it.length) }
            if (detail.source == TYPE_ORIGINAL) {
                bind.layoutVideoType.rgArticleType.check(R.id.rd_original)
            } else if (detail.source == TYPE_COPY) {
                bind.layoutVideoType.rgArticleType.check(
                    R.id.rd_reprint
                )
            }
            // A source link is restored only for reposted videos.
            if (detail.source == TYPE_COPY)
                detail.sourceUrl?.let { bind.layoutVideoType.edSourceLink.setText(it.toCharArray(), 0, it.length) }
            // A topic passed in the launch intent (kept in summary and sourceUrl) overrides the
            // detail's own topic; otherwise the detail's topicId and topicName are used.
            if (!viewModel.summary
                    .isNullOrEmpty()
            ) {
                viewModel.setTitleAndTopicName(viewModel.summary, viewModel.sourceUrl)
                viewModel.sourceUrl?.let { showTopicName(it) }
            } else {
                viewModel.setTitleAndTopicName(detail.topicId, detail.topicName)
                detail.topicName?.let { showTopicName(it) }
            }
        }


        viewModel.saveResult.observe(this) { detail ->
            CommonCallbackManager.execute<ContentPage.ContentEntry, String>(
                detail?.id ?: ""
            )
        }

        // EventObserver wraps each publish event. On success the mode is set to NOT_SAVE before
        // anything else, so a later back press skips the dialog and onPause clears the draft prefs
        // too.
        viewModel.publishStatus.observe(this, EventObserver {
            if (it) {
                viewModel.mode = STATE_NOT_SAVE
                AHToastUtils.showPlainToast("视频发布成功")
                PrivoRioPrefs.putBoolean("isSave", false)
                PrivoRioPrefs.clearAll()

                val fragment: Fragment =
                    PublishVideoSuccessFragment.newInstance(editType == EDIT_TYPE_SECONDARY)
                val transaction = supportFragmentManager.beginTransaction()
                // The isAdded check keeps the same fragment instance from being added twice to the
                // transaction.
                if (!fragment.isAdded) {
                    transaction.add(R.id.fragment_container, fragment, fragment.javaClass.canonicalName)
                }
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                transaction.commit()


                // Only secondary edits post the video id over EventBus.
                if (editType == EDIT_TYPE_SECONDARY) {
                    EventBus.getDefault()
                        .post(SecondaryTextEvent().apply {
                            text = viewModel.videoId
                        })
                }
            }
        })

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)


        // Extras are copied into the view model before loadVideoDetail and loadCover read them. In
        // EDITOR mode the cover, url and fileId come only from here.
        viewModel.videoId = intent.getStringExtra("videoId")
        viewModel.localFilePath = intent.getStringExtra("auditId")
        viewModel.fileId = intent.getStringExtra("fileId")
        viewModel.url = intent.getStringExtra("videoUrl")
        viewModel.localUrl = intent.getStringExtra("localUrl")
        editType = intent.getStringExtra("editType")
        viewModel.cover = intent.getStringExtra("videoCover")

        // The "topicId" and "topicName" extras are stored in viewModel.summary and
        // viewModel.sourceUrl. getTopicId, guardTopicChange and the detail observer read them from
        // there.
        viewModel.summary = intent.getStringExtra("topicId")
        viewModel.sourceUrl = intent.getStringExtra("topicName")



        viewModel.loadVideoDetail(editType, viewModel.videoId, viewModel.localFilePath)
        //设置封面

        loadCover()
        //修改封面
        bind.tvUpdateCover.setOnClickListener {
            trackClickWithDefaultsNoOwner(this, "modifyCover", "视频信息页修改封面点击")
            // The last argument is true when the cover shown is the local-video fallback rather
            // than a set cover URL.
            CutCoverActivity.actionStart(
                this,
                REQUEST_COVER_CUT,
                getCoverUrl(),
                getCoverUrl() != viewModel.cover
            )
        }

        //重新选择视频
        bind.tvReselectVideo.setOnClickListener(ThrottleClickListener {
            trackClickWithDefaultsNoOwner(this, "reselect", "视频信息页重选视频点击")
            // The result arrives in onActivityResult under REQUEST_SELECT_VIDEO.
            PickMediaLauncher.newInstance()
                .compress(true)
                .upload(true)
                .useTxUploadType()
                .startForResult(this, REQUEST_SELECT_VIDEO)
        })
        //     正文-标题长度过滤
        bind.layoutVideoEditor.etTitle.let {
            it.filters = arrayOf(object : InputFilter.LengthFilter(
                TITLE_MAX_LENGTH
            ) {
                @SuppressLint("ResourceType")
                override fun filter(
                    source: CharSequence,
                    start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
                ): CharSequence? {
                    // Computes the length after the edit as dest.length - (dend - dstart) + (end -
                    // start). For example, typing 2 characters at the end of 28 gives 28 - 0 + 2 =
                    // 30, which shows "30/30". super.filter still trims anything past the limit.
                    if (dest.length - dend + dstart + end - start >= TITLE_MAX_LENGTH) {
                        bind.layoutVideoEditor.tvTitleLimit.text = "$TITLE_MAX_LENGTH/$TITLE_MAX_LENGTH"
                    } else {
                        bind.layoutVideoEditor.tvTitleLimit.text = ""
                    }
                    return super.filter(source, start, end, dest, dstart, dend)
                }
            })
        }

        //     正文-简介长度过滤
        bind.layoutVideoEditor.etSummary.let {
            it.filters = arrayOf(object : InputFilter.LengthFilter(
                SUMMARY_MAX_LENGTH
            ) {
                @SuppressLint("ResourceType", "SetTextI18n")
                override fun filter(
                    source: CharSequence,
                    start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
                ): CharSequence? {
                    // Same post-edit length check as the title, with a limit of 150.
                    if (dest.length - dend + dstart + end - start >= SUMMARY_MAX_LENGTH) {
                        bind.layoutVideoEditor.tvSummaryLimit.text = "$SUMMARY_MAX_LENGTH/$SUMMARY_MAX_LENGTH"
                    } else {
                        bind.layoutVideoEditor.tvSummaryLimit.text = ""
                    }
                    return super.filter(source, start, end, dest, dstart, dend)
                }
            })

        }

        // 视频类型-来源链接长度过滤
        bind.layoutVideoType.edSourceLink.let {
            it.filters = arrayOf(object : InputFilter.LengthFilter(
                SOURCE_MAX_LENGTH
            ) {
                @SuppressLint("ResourceType", "SetTextI18n")
                override fun filter(
                    source: CharSequence,
                    start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
                ): CharSequence? {
                    // Same post-edit length check for the source link, with a limit of 200.
                    if (dest.length - dend + dstart + end - start >= SOURCE_MAX_LENGTH) {
                        bind.layoutVideoType.tvLinkLimit.text = "$SOURCE_MAX_LENGTH/$SOURCE_MAX_LENGTH"
                    } else {
                        bind.layoutVideoType.tvLinkLimit.text = ""
                    }
                    return super.filter(source, start, end, dest, dstart, dend)
                }
            })

        }



//         顶部导航栏
        bind.ivHeaderBack.setOnClickListener { onBackPressed() }

        val spannableString = SpannableString("原视频链接（或网站名称）")
        val colorSpan = ForegroundColorSpan(Color.parseColor("#8891A1"))
        // Colors from index 5, the opening full-width parenthesis, to the end, leaving the first
        // five characters in the default color.
        spannableString.setSpan(colorSpan, 5, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        bind.layoutVideoType.tvSourceLink.text = spannableString

        //发布视频点击事件
        bind.tvSubmit.setOnClickListener(ThrottleClickListener {
            trackClickWithDefaultsNoOwner(this, "publishButton", "视频信息页发布点击")
            // Checks run in order: title, then video type, then, for reposts only, the source
            // link; the first failure shows a toast and stops.
            if (bind.layoutVideoEditor.etTitle.text.isNullOrEmpty()) {
                AHToastUtils.showPlainToast("请填写视频标题")
                return@ThrottleClickListener
            }

            if (viewModel.source
                    .isNullOrEmpty()
            ) {
                AHToastUtils.showPlainToast("请选择视频类型")
                return@ThrottleClickListener
            }

            // 转载视频
            if (viewModel.source == TYPE_COPY) {
                if (bind.layoutVideoType.edSourceLink.text.isNullOrEmpty()) {
                    AHToastUtils.showPlainToast("请填写转载信息")
                    return@ThrottleClickListener
                }
            }

            // The source link text is sent for original videos as well. The topic id is resolved
            // through getTopicId at submit time.
            val videoInfo = VideoInfo()
            videoInfo.cover = viewModel.cover
            videoInfo.fileId = viewModel.fileId
            videoInfo.originalUrl = viewModel.url
            videoInfo.id = viewModel.videoId
            videoInfo.sourceUrl = bind.layoutVideoType.edSourceLink.text.toString()
            videoInfo.source = viewModel.source
            videoInfo.title = bind.layoutVideoEditor.etTitle.text.toString()
            videoInfo.summary = bind.layoutVideoEditor.etSummary.text.toString()
            videoInfo.topicId = getTopicId()
            viewModel.saveVideo(videoInfo)
        })


        // Resolves the square-follow reload deep link and starts it; any error in resolving or
        // starting is swallowed, so closing is never blocked.
        viewModel.finishEvent.observe(this, EventObserver {
            try {
                val uri = Uri.parse(RouterSquareFollowPath.SQUARE_FOLLOW_RELOAD.path)
                val route: Route? = DeepLinkRouter2.resolve(uri)
                route?.start(this)
            } catch (ignored: Throwable) {
            }
        })
        // 话题

        bind.layoutVideoTopic.let { topicLayoutBinding ->
            showTopicName(viewModel.sourceUrl ?: viewModel.topicName ?: "")
            // The topic title and the topic row both open the same guarded topic dialog and log
            // the same tracking event.
            topicLayoutBinding.tvTitle.setOnClickListener(ThrottleClickListener {
                trackTopicButtonClick()
                guardTopicChange { showTopicDialog() }
            })

            topicLayoutBinding.llTopic.setOnClickListener(ThrottleClickListener {
                trackTopicButtonClick()
                guardTopicChange { showTopicDialog() }
            })
            // Clearing tags fires the tags observer, which hides the topic row.
            topicLayoutBinding.ivClose.setOnClickListener {
                guardTopicChange { viewModel.clearTags() }
            }
        }

        //视频类型
        bind.layoutVideoType.let { topicLayoutBinding ->
            topicLayoutBinding.rgArticleType.setOnCheckedChangeListener { _, checkId ->
                viewModel.source = if (checkId == R.id.rd_reprint) TYPE_COPY else TYPE_ORIGINAL

                topicLayoutBinding.groupArticleType.visibility =
                    if (checkId == R.id.rd_reprint) View.VISIBLE else View.GONE
                // The submit button is enabled only after a type is chosen; the source check on
                // submit still applies.
                bind.tvSubmit.isEnabled = true

                topicLayoutBinding.tvSourceNote.let {
                    it.visibility = View.VISIBLE
                    // The note text comes from remote config when present, else from the string
                    // resource. Repost or original is decided by the visibility just set above.
                    it.text = if (topicLayoutBinding.groupArticleType.visibility == View.VISIBLE) {
                        AppInitManager.configLiveData.value?.appTextInfo?.textOfRePostArticle
                                ?: ResUtils.getString(R.string.posting_article_reproduction_chosen_hint)
                    } else {
                        AppInitManager.configLiveData.value?.appTextInfo?.textOfOriginalArticle
                                ?: ResUtils.getString(R.string.posting_article_original_chosen_hint)
                    }
                }
                trackClickWithDefaultsNoOwner(this, "videoType", "视频信息页视频类型点击") {
                    // Reports 2 for repost and 1 for original.
                    it.put("videoType", if (topicLayoutBinding.groupArticleType.visibility == View.VISIBLE) 2 else 1)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SELECT_VIDEO) {
            // -1 is Activity.RESULT_OK. Clearing the cover makes getCoverUrl fall back to the new
            // compressed local file, so loadCover shows its first frame.
            if (resultCode == -1) {
                PickMediaLauncher.parseMediaBean(data)?.let {
                    viewModel.fileId = it.videoId
                    viewModel.url = it.remotePath
                    viewModel.cover = ""
                    viewModel.localUrl = it.compressPath
                    loadCover()
                }
            }

        } else if (requestCode == REQUEST_COVER_CUT) {
            if (resultCode == -1) {
                // The cover cut result must carry data; a null intent with RESULT_OK throws here.
                val fileName = data!!.getStringExtra("remote_file_name")
                Logger.error("fileName", "$fileName")
                viewModel.cover = fileName
                loadCover()
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The dialog appears only over loaded content while the mode is not NOT_SAVE. Either
        // button then sets the mode before leaving, and onPause acts on it by saving a draft or
        // clearing the prefs.
        if (isContentVisible() && viewModel.mode != STATE_NOT_SAVE
        ) {
            CommonBottomSheetFragment.Builder(R.layout.popupwindow_save_or_delete_draft)
                .setOnViewReady { view, dialog ->
                    view.findViewById<View>(R.id.btn_cancel)
                        .setOnClickListener(ThrottleClickListener {
                            dialog.dismiss()
                            viewModel.mode = STATE_NOT_SAVE
                            super.onBackPressed()
                        })

                    view.findViewById<View>(R.id.tv_save)
                        .setOnClickListener(ThrottleClickListener {
                            // Unlike cancel, this path does not dismiss the dialog before leaving.
                            viewModel.mode = STATE_SAVE
                            AHToastUtils.showPlainToast("保存成功")
                            super.onBackPressed()
                        })
                    true
                }.build().show(supportFragmentManager, SAVE_DIALOG_TAG)


        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including after a successful publish.
        VideoUploadHelper.cancelUploads()
    }


    override fun onPause() {
        super.onPause()
        // A null mode or any other value does nothing here, so the draft pref keeps its earlier
        // state.
        if (viewModel.mode == STATE_SAVE) {
            viewModel.saveDraft(
                bind.layoutVideoType.edSourceLink.text.toString(),
                bind.layoutVideoEditor.etTitle.text.toString(),
                bind.layoutVideoEditor.etSummary.text.toString(),
                getTopicId(),
                bind.layoutVideoTopic.tvTopicName.text.toString()
            )
        } else if (viewModel.mode == STATE_NOT_SAVE) {
            PrivoRioPrefs.putBoolean("isSave", false)
            PrivoRioPrefs.clearAll()
        }
    }

    override fun onResume() {
        trackPageShowWithDefaults(this, "videoOptionsPage", "视频信息页曝光")
        super.onResume()
    }


    override fun reloadData() {
        super.reloadData()

        // Retries with the same mode and ids used in initViews.
        viewModel.loadVideoDetail(editType, viewModel.videoId, viewModel.localFilePath)
    }

    /**
     * 埋点：选择话题
     */
    fun trackTopicButtonClick() {
        // Reports type 1 when a topic name is already shown and 0 otherwise.
        val hasSelected = bind.layoutVideoTopic.tvTopicName.text.isNotEmpty()
        trackClickWithDefaultsNoOwner(this, "topicButton", "视频信息页添加话题点击") {
            it.put("type", if (hasSelected) 1 else 0)
        }
    }

}
