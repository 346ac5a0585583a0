/*
 * Hosts a rich-text article editor screen. initDatas reads the article or audit id, the topic and
 * a RichConfig from the intent or the restored bundle, and initViews wires the editor panel
 * callbacks, the LiveData observers and a recurring local autosave. Posting saves a local draft,
 * runs the view model's pre-post check and then shows PostArticleFragment. A successful post
 * result replaces it with PostSuccessFragment and dispatches the RichConfig through
 * RichPostLauncher. Whether either fragment is found, looked up by its canonical class name,
 * decides back navigation, autosave, and whether onResume offers clipboard import or the
 * explanation dialog.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.prefs.config.AppInitManager
import app.binding.PostingBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.rich.EditorPanel
import com.brimemex.dls.marble.ahcommon.rich.PostStart
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.dialog.CommonBottomSheetFragment
import com.brimemex.dls.marble.common.dialog.GravityDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.applyDecorView
import com.brimemex.dls.marble.common.extensions.clearClipboard
import com.brimemex.dls.marble.common.extensions.clearFragmentState
import com.brimemex.dls.marble.common.extensions.launchAtInterval
import com.brimemex.dls.marble.common.extensions.launchIfTrue
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getErrorMsg
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.event.SecondaryTextEvent
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostResult
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.imagepicker.media.PickMediaLauncher
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackModShowWithDefaults
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import com.brimemex.dls.marble.moudle.ugc.RouterSquareFollowPath
import com.brimemex.dls.marble.moudle.ugc.article.fragment.PostArticleFragment
import com.brimemex.dls.marble.moudle.ugc.article.fragment.PostSuccessFragment
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import content.ContentUtils
import app.core2.AppHolder
import logger.Logger2
import app.deeplink.DeepLinkRouter2
import launcher.RichPostLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.PasteCallback
import app.editor2.ManualImportUrlDialog
import app.util.BarUtils
import app.util.PrefsUtils
import app.util.ResUtils

/**
 * UGC 文章编辑器主页面
 *
 * 负责承载文章编辑、草稿管理、网页导文、发布流程与发布成功页切换。
 */
class ArticleEditorActivity :
    BaseVMActivity<PostingBinding, ArticleEditorViewModel>() {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the RichConfig; initDatas reads it
         * from the restored extras only when the intent carries no "rich_config" RichConfig.
         */
        const val RICH_CONFIG_EXTRA_KEY = "EXTRA_RICH_CONFIG"

        /**
         * Shared by every instance in the process, not per screen. dispatchRichConfig() sets it
         * and initDatas() sets it back to false, so once set, isAutoSave() returns false until
         * the next editor screen is created.
         */
        @Volatile
        private var hasPosted: Boolean = false
    }

    // set in initDatas
    private var fromDetailEdit: Boolean = false

    /**
     * Assigned only in initDatas when a RichConfig is found; otherwise finishWithoutInit runs and
     * initViews returns before anything reads this field.
     */
    private lateinit var richConfig: RichConfig

    /**
     * Set only by finishWithoutInit; initViews checks it so that no views, observers or autosave
     * are set up for a screen that is already finishing.
     */
    private var hasFinished: Boolean = false

    /**
     * Import confirmation dialog, non-null while awaitConfirm is waiting for an answer. The
     * htmlWebConverted observer fills the page title into it, and onResume skips its clipboard
     * prompt while it is set.
     */
    var explanationDialog: ManualImportUrlDialog? = null

    // ==========================================================
    // Clipboard / AutoSave
    // ==========================================================

    private fun autoSave() {
        // Gives isAutoSave as the condition and saveEditorContent2Local as the action, both scoped
        // to lifecycleScope, so the saving is tied to this activity's lifecycle.
        lifecycleScope.launchAtInterval(::isAutoSave, action = ::saveEditorContent2Local)
    }

    /**
     * Receives the extra value from the panel's onMediaClick callback and passes it unchanged to
     * chooseImage.
     */
    private fun pickImage(extra: Int) {
        chooseImage(extra)
    }

    private fun pickVideo() {
        chooseVideo()
    }

    private fun initHeaderView() {
        with(bind.headerEditor) {
            tvClearEditor.setOnClickListener(
                ThrottleClickListener(
                    {
                        // confirmClearAll suspends for the user's answer, so it runs in a Main
                        // coroutine, and the editor is cleared only when it returns true.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (viewModel.confirmClearAll(this@ArticleEditorActivity)) {
                                clearEditor()
                            }
                        }
                    }
                )
            )
            tvPostArticle.setOnClickListener(
                ThrottleClickListener(
                    {
                        trackClickWithDefaultsNoOwner(
                            "publish",
                            "编辑文章页面发布点击"
                        )
                        post()
                    }
                )
            )
            ivHeaderBack.setOnClickListener(
                ThrottleClickListener(
                    {
                        // Routes the header back arrow through onBackPressed, so it follows the
                        // same fragment and draft handling as the system back action.
                        onBackPressed()
                    }
                )
            )
        }
    }

    // 是否接口返回了数据
    private fun isApiDataReturned(): Boolean {
        // True once either detail LiveData holds a value. onResume passes this as the predicate to
        // launchIfTrue when the intent names an article.
        return viewModel.detailFromArticleId.value != null || viewModel.detailFromAuditId.value != null
    }

    /**
     * Returns true only when the panel has content, neither PostSuccessFragment nor
     * PostArticleFragment is found, and hasPosted is false. For example, with text in the editor
     * and the post form open, it returns false and no draft is written.
     */
    fun isAutoSave(): Boolean {
        if (bind.editorPanel.hasContent()) {
            // A lookup that throws gives null, which is treated the same as the fragment being
            // absent.
            val postSuccess = runCatching {
                supportFragmentManager.findFragmentByTag(PostSuccessFragment::class.java.canonicalName)
                        as? PostSuccessFragment
            }.getOrNull()
            if (postSuccess == null) {
                val postArticle = runCatching {
                    supportFragmentManager.findFragmentByTag(PostArticleFragment::class.java.canonicalName)
                            as? PostArticleFragment
                }.getOrNull()
                if (postArticle == null && bind.editorPanel.hasContent()) {
                    return !hasPosted
                }
            }
        }
        return false
    }

    /**
     * A present extra counts even when its value is an empty string, because only null is checked.
     */
    private fun hasArticleId(): Boolean {
        intent.getStringExtra("KEY_EXTRA_ARTICLE_ID")?.let {
            return true
        }
        intent.getStringExtra("KEY_EXTRA_ARTICLE_AUDIT_ID")?.let {
            return true
        }
        return false
    }

    /**
     * The editor is filled only when the view model can build a cached editor bean. Topic, article
     * type and insight details are applied either way.
     */
    private fun fillArticle(data: PostArticle) {
        viewModel.articleToCacheEditorBean(data)?.let {
            bind.editorPanel.setCacheEditorToAdapter(it)
        }
        viewModel.setTopic(data.topicId, data.topicName)
        viewModel.setArticleType(data.articleType, data.refer)
        viewModel.applyInsightDetails(data.essenceList)
        // The insight flag is true when operation is "ADD" or missing; any other value sets it to
        // false.
        viewModel.updateInsightFlag(data.operation == "ADD" || data.operation == null)
    }

    // ==========================================================
    // Explanation / Import / Paste
    // ==========================================================

    /**
     * 展示文章编辑说明弹窗。
     */
    private fun showExplanation() {
        // The title, body and tail of the bottom sheet all come from articleTextProvider; the body
        // is passed through ContentUtils.applyHighlightText instead of being set directly.
        val dialog = CommonBottomSheetFragment.Builder(R.layout.dialog_article_ugc_explanation)
            .setOnViewReady { view, dialog ->
                view.findViewById<TextView>(R.id.tv_start).let {
                    it.text = viewModel.articleTextProvider.getEditorNoteTitle()
                }
                view.findViewById<TextView>(R.id.tv_middle).let {
                    val body = viewModel.articleTextProvider.getEditorNoteContent()
                    ContentUtils.applyHighlightText(
                        this, it, body,
                        12, 2
                    )
                }
                view.findViewById<TextView>(R.id.tv_end).let {
                    it.text = viewModel.articleTextProvider.getEditorNoteTail()
                }
                view.findViewById<View>(R.id.tv_close).setOnClickListener(
                    ThrottleClickListener(
                        {
                            dialog.dismiss()
                        }
                    )
                )
                true
            }
            .build()
        // Shown under the tag "EXPLANATION" in the activity's fragment manager.
        dialog.show(supportFragmentManager, "EXPLANATION")
    }

    /**
     * 导入按钮：读取剪贴板 URL 并导入。
     */
    private val importAction: (View) -> Unit = {
        trackClickWithDefaultsNoOwner(
            "importContent",
            "编辑文章页面导入内容点击"
        )
        val text = clipboardText()
        if (text.startsWith("http")) {
            // Only clipboard text starting with "http" is treated as a URL, which also covers
            // "https". Loading starts before the confirmation dialog opens, so the dialog can show
            // the page while the user decides.
            viewModel.loadOriginalHtml(text, true)
            lifecycleScope.launch(Dispatchers.Main) {
                if (awaitConfirm()) {
                    // On confirmation this reads whatever htmlWebConverted holds at that moment
                    // and applies both its editor content and its article type.
                    viewModel.htmlToCacheEditorBean(viewModel.htmlWebConverted.value)
                        ?.let {
                            bind.editorPanel.setCacheEditorToAdapter(it)
                        }
                    viewModel.applyHtmlArticleType(viewModel.htmlWebConverted.value)
                    // Cleared in both branches so that onResume's clipboard prompt can run again.
                    explanationDialog = null
                } else {
                    explanationDialog = null
                }
            }
        } else {
            // For text that is not a URL, a centred notice dialog is shown, and its read button
            // only dismisses it.
            GravityDialog(
                this, R.layout.dialog_editor_manully_import_not_url, Gravity.CENTER
            ) { holder, dialog ->
                holder.findViewById<TextView>(R.id.tv_read)
                    .setOnClickListener { dialog.dismiss() }
            }
                .show()
        }
    }

    /**
     * Uses the application context and reads the first clip item. Any exception, including the !!
     * on an absent clip, yields an empty string. A null item text becomes the literal "null"
     * through the string template, which does not start with "http".
     */
    private fun clipboardText(): String {
        val context: Context = AppHolder.getContext()
        return runCatching {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboard?.hasPrimaryClip() == true && clipboard.primaryClip?.itemCount!! > 0) {
                "${clipboard.primaryClip?.getItemAt(0)?.text}"
            } else {
                ""
            }
        }.getOrDefault("")
    }

    /**
     * 弹出导入确认框，返回用户是否确认导入。
     */
    suspend fun awaitConfirm(): Boolean = suspendCancellableCoroutine { cont ->
        explanationDialog = ManualImportUrlDialog(
            this,
            {
                // The isActive check keeps a late or repeated callback from resuming a
                // continuation that was already resumed or cancelled.
                if (cont.isActive) cont.resume(false)
            },
            {
                if (cont.isActive) cont.resume(true)
            }
        )
        explanationDialog?.show()
        // The dialog opens in its loading state. The htmlWebConverted observer later calls showUrl
        // on it with the page title.
        explanationDialog?.setLoadingState(true)
    }

    /**
     * 粘贴多行文本时拆分为多段编辑节点。
     */
    private val onPasteCallback = PasteCallback { _, selectionStart ->
        val text = clipboardText()
        // Rebuilds the paste from the clipboard rather than from the callback's first argument.
        // Each line gets a text bean whose cursor sits at its end. The first line and every
        // non-empty line are preceded by an empty bean. For example, "a\n\nb" splits into "a", ""
        // and "b", which gives the beans "", "a", "", "", "b".
        val result = ArrayList<EditorBean>()
        var success = false
        if (text.contains("\n")) {
            text.split("\n").forEachIndexed { index, s ->
                if (index == 0 || s.isNotEmpty()) result.add(
                    EditorBean(0, "", "")
                )
                result.add(EditorBean(0, s, "").also {
                    it.curIndex = s.length
                })
            }
            bind.editorPanel.insertItems(result, selectionStart)
            success = true
        }
        // True only for multi-line text. Single-line clipboard text inserts nothing here and
        // returns false.
        success
    }

    fun setStatusBarStyle(isHomePage: Boolean) {
        // White is used for the editor itself. The light grey is used while PostArticleFragment is
        // shown: post() passes false and onBackPressed passes true when leaving that form.
        val intColor = Color.parseColor(
            if (isHomePage) "#ffffffff" else "#fff5f6f6"
        )
        BarUtils.setStatusBarColor(window, intColor)
        BarUtils.setNavigationBarColor(window, intColor)
    }

    /**
     * 编辑器是否已有内容。
     */
    fun isRichMode(): Boolean {
        // onBackPressed uses this to decide whether leaving needs the save-draft prompt.
        return bind.editorPanel.hasContent()
    }

    /**
     * 初始化前结束页面，跳过 initViews。
     */
    fun finishWithoutInit() {
        hasFinished = true
        finish()
    }

    fun setHeaderEnabled(editorNotEditable: Boolean) {
        // Both header buttons are enabled only when the argument is true and the panel does not
        // report isNotEditor. initViews starts them disabled until the panel's edit-state callback
        // fires.
        val f = editorNotEditable && (!bind.editorPanel.isNotEditor())
        with(bind.headerEditor) {
            tvPostArticle.isEnabled = f
            tvClearEditor.isEnabled = f
        }
    }

    fun clearEditor() {
        bind.editorPanel.resetEditor()
        // Besides emptying the panel, this resets the view model's entry search state.
        viewModel.resetEntrySearch()
    }

    fun saveEditorContent2Local() {
        viewModel.convertAndSaveEditorData(bind.editorPanel.getDates())
    }

    fun post() {
        applyDecorView()
        // The editor contents are read three times here: stored on the view model, saved as a
        // local draft, and handed to the pre-post check. The draft is saved before the check, so
        // it is kept even if the check does not open the form.
        viewModel.editorData = bind.editorPanel.getDates()
        saveEditorContent2Local()
        viewModel.checkEditorBeforePost(bind.editorPanel.getDates(), getTextLength()) {
            // The trailing block is the callback given to checkEditorBeforePost; it clears the
            // list selection and opens the post form.
            bind.editorPanel.richRecyclerView.clearSelection()
            setStatusBarStyle(false)
            val fragment = PostArticleFragment()
            val beginTransaction = supportFragmentManager.beginTransaction()
            // The fragment was just created, so isAdded is false and it is always added. Its tag
            // is the canonical class name that isAutoSave, onResume and onBackPressed look up.
            if (!fragment.isAdded) {
                beginTransaction.add(
                    R.id.fragment_container, fragment, fragment.javaClass.canonicalName
                )
            }
            // Adding to the back stack lets popping the transaction return to the editor.
            beginTransaction.addToBackStack(fragment.javaClass.canonicalName)
            beginTransaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            beginTransaction.commit()
        }
    }

    override fun createViewModel() = ArticleEditorViewModel()

    fun getTextLength(): Int {
        return bind.editorPanel.getTextLength()
    }

    fun dispatchRichConfig() {
        // hasPosted is set before dispatching, which stops isAutoSave from saving any further
        // drafts.
        hasPosted = true
        val postStart = PostStart.create(richConfig)
        RichPostLauncher.dispatch(postStart)
    }

    override fun initDatas(extras: Bundle?) {
        // Clears the process-wide flag so that a new editor screen can autosave again.
        hasPosted = false
        fromDetailEdit = intent.getBooleanExtra("KEY_FROM_DETAIL_EDIT", false)
        viewModel.loadArticle(
            intent.getStringExtra("KEY_EXTRA_ARTICLE_ID"),
            intent.getStringExtra("KEY_EXTRA_ARTICLE_AUDIT_ID")
        )
        viewModel.topicId = intent.getStringExtra("KEY_EXTRA_TOPIC_ID")
        viewModel.topicName = intent.getStringExtra("KEY_EXTRA_TOPIC_NAME")
        // On restore, the intent's "rich_config" still wins, and the saved bundle key is used only
        // as a fallback.
        val entry = if (extras == null) {
            intent.getSerializableExtra("rich_config")
        } else {
            intent.getSerializableExtra("rich_config")
                ?: extras.getSerializable(RICH_CONFIG_EXTRA_KEY)
        }
        if (entry is RichConfig) {
            richConfig = entry
        } else {
            // A missing config, or one of another type, ends the screen instead of failing later
            // when richConfig is read.
            finishWithoutInit()
        }
    }

    override fun initViews(extras: Bundle?) {
        // Set by initDatas when no RichConfig was found; richConfig is then uninitialized and must
        // not be read.
        if (hasFinished) return
        initHeaderView()
        // Starts with the header disabled; onEditStateChanged enables it later.
        setHeaderEnabled(false)
        bind.editorPanel
            .bindRichConfig(richConfig)
            .setCallback(object : EditorPanel.EditorCallback {
                override fun onTagClick(view: View?) {}
                override fun onStyleItemClick(mode: Boolean, style: String?) {
                    trackToolbarClick(mode, style)
                }

                override fun onMediaClick(view: View?, extra: Int) {
                    pickImage(extra)
                }

                override fun onVideoClick(view: View?) {
                    pickVideo()
                }

                override fun onEditStateChanged(editorNotEditable: Boolean) {
                    setHeaderEnabled(editorNotEditable)
                }

                override fun onPartitionClick(view: View?) {
                }
            })
            .setImportAction(importAction)
            .setExplanationAction { showExplanation() }
            .setPasteCallback(onPasteCallback)
        // Observers are registered before autosave starts.
        observe()
        autoSave()
    }

    /**
     * 上报工具栏点击事件。
     */
    fun trackToolbarClick(isOnTopToolBar: Boolean, style: String?) {
        // Status "1" means the editor has content and "2" means it is empty; both branches report
        // it.
        val status = if (bind.editorPanel.hasContent()) {
            "1"
        } else "2"
        if (isOnTopToolBar) {
            val clickListPag = "tool-bar"
            // Only the listed top-toolbar styles are reported. Any other style, including null,
            // returns without sending an event.
            val type = when (style) {
                "OL" -> "order"
                "UL" -> "ordern"
                "TAG" -> "tag"
                "IMAGE" -> "pic"
                "REFER" -> "quote"
                "VIDEO" -> "video"
                "PARTITION" -> "zone"
                else -> null
            } ?: return
            AnalysisApi.clickModItem(this, clickListPag, type, "status", status)
        } else {
            // Clicks that are not on the top toolbar are always reported as "text" under
            // "text-editor", whatever the style.
            val pageSource = "text-editor"
            val type = "text"
            AnalysisApi.clickModItem(this, pageSource, type, "status", status)
        }
    }

    private fun observe() {
        viewModel.originalHtml
            .observe(this) {
                // Each loaded HTML is handed to convertHtml, whose result arrives through
                // htmlWebConverted below.
                viewModel.convertHtml(it)
            }
        viewModel.htmlWebConverted.observe(this) {
            // When originInfo().first is true, the converted page goes only to the pending import
            // dialog, as a title and origin value, and the editor is filled later when the user
            // confirms. Otherwise it is written to the editor at once and its cached external URLs
            // are converted.
            if (viewModel.originInfo().first) {
                explanationDialog?.showUrl(it?.title, viewModel.originInfo().second)
            } else {
                viewModel.htmlToCacheEditorBean(it)?.let { bean ->
                    bind.editorPanel.setCacheEditorToAdapter(bean)
                    viewModel.convertCachedExternalUrls(bean)
                }
                viewModel.applyHtmlArticleType(it)
            }
        }
        viewModel.postState.observe(this) { result ->
            with(result) {
                when (this) {
                    is NetWorkResult.Loading -> {
                        // The editor is locked during Loading and unlocked on Error or Success;
                        // Error also shows the error message as a toast.
                        bind.editorPanel.setNotEditable(true)
                    }

                    is NetWorkResult.Error -> {
                        AHToastUtils.showPlainToast(this.getErrorMsg())
                        bind.editorPanel.setNotEditable(false)
                    }

                    is NetWorkResult.Success -> {
                        bind.editorPanel.setNotEditable(false)
                    }
                }
            }
        }
        viewModel.finishPageEvent.observe(this, EventObserver {
            finish()
        })
        viewModel.dismissEvent.observe(this, EventObserver {
            // Any failure while parsing or starting the deep link is swallowed by runCatching, and
            // the screen stays as it is.
            runCatching {
                val uri: Uri = Uri.parse(RouterSquareFollowPath.SQUARE_FOLLOW_RELOAD.path)
                DeepLinkRouter2.resolve(uri)?.start(this)
            }
        })

        viewModel.postArticleResult
            .observe(this) { netWorkResult ->
                Logger2.json(netWorkResult, "ARTICLE===RESPONSE")
                netWorkResult.run {
                    when (this) {
                        is NetWorkResult.Loading -> {
                            // Marks the post as in progress, shows a toast and locks the editor
                            // until a result arrives.
                            viewModel.setPosting(true)
                            AHToastUtils.showPlainToast(
                                ResUtils.getString(R.string.posting_article_ing)
                            )
                            bind.editorPanel.setNotEditable(true)
                        }

                        is NetWorkResult.Error -> {
                            AHToastUtils.showPlainToast(
                                ResUtils.getString(R.string.posting_article_failed)
                            )
                            viewModel.setPosting(false)
                            bind.editorPanel.setNotEditable(false)
                        }

                        is NetWorkResult.Success -> {
                            bind.editorPanel.setNotEditable(false)
                            data.run {
                                if (isOk()) {
                                    // A successful post dispatches the RichConfig and keeps the
                                    // posting flag set. It replaces the container's fragment with
                                    // the success page, adding that change to the back stack, and
                                    // posts a SecondaryTextEvent with the article id when one is
                                    // known.
                                    dispatchRichConfig()
                                    viewModel.setPosting(true)
                                    val fragment = PostSuccessFragment.newInstance(fromDetailEdit)
                                    val beginTransaction =
                                        supportFragmentManager.beginTransaction()
                                    beginTransaction.replace(
                                        R.id.fragment_container, fragment, fragment.javaClass.canonicalName
                                    )
                                    beginTransaction.addToBackStack(fragment.javaClass.canonicalName)
                                        .commit()
                                    viewModel.articleId?.let {
                                        EventBus.getDefault().post(SecondaryTextEvent().also { event ->
                                            event.text = it
                                        })
                                    }
                                } else {
                                    // A Success whose data is not ok shows the returned message
                                    // and clears the posting flag, leaving the editor on the form.
                                    AHToastUtils.showPlainToast(message)
                                    viewModel.setPosting(false)
                                }
                            }
                        }
                    }
                }
            }
        // Null values are ignored, and exceptions thrown while filling the editor are swallowed by
        // runCatching.
        viewModel.detailFromArticleId.observe(this) {
            (it ?: return@observe).runCatching {
                fillArticle(this)
            }
        }
        viewModel.detailFromAuditId.observe(this) {
            (it ?: return@observe).runCatching {
                fillArticle(this)
                // The audit path also sets the view model's article id from the loaded detail's
                // id, but only if none is set yet.
                viewModel.setArticleIdIfAbsent(id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择结果
        if (requestCode == 1000 && data?.hasExtra("photo_list") == true) {
            // 解析选择的图片列表
            @Suppress("UNCHECKED_CAST")
            val photoInfoArrayList = data.getSerializableExtra("photo_list")
                    as ArrayList<PhotoInfo>
            // Chosen photos are appended to the panel and also passed to the view model's
            // convertPhotos.
            bind.editorPanel.appendPhotos(photoInfoArrayList)
            viewModel.convertPhotos(photoInfoArrayList)
        }
        if (requestCode == 2000) {
            // When parseMediaBean returns null, nothing is added.
            PickMediaLauncher.parseMediaBean(data)
                ?.let {
                    bind.editorPanel.addMedia(it)
                }
        }
    }

    override fun onBackPressed() {
        // The checks run in order. If the success page is found, the activity finishes. If the
        // post form is found, its state is cleared and the editor's status bar colour returns.
        // Otherwise an empty editor dispatches the config and takes the default back action, and a
        // non-empty editor asks whether to save a draft.
        val postSuccess = runCatching {
            supportFragmentManager.findFragmentByTag(PostSuccessFragment::class.java.canonicalName)
                    as? PostSuccessFragment
        }.getOrNull()
        if (postSuccess != null) {
            finish()
            return
        }
        val postArticle = runCatching {
            supportFragmentManager.findFragmentByTag((PostArticleFragment::class.java.canonicalName))
                    as? PostArticleFragment
        }.getOrNull()
        if (postArticle != null) {
            clearFragmentState(postArticle)
            setStatusBarStyle(true)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                if (!isRichMode()) {
                    dispatchRichConfig()
                    super.onBackPressed()
                    return@launch
                }
                // Saving the draft finishes without dispatching the config, so hasPosted stays
                // false. Declining dispatches the config first.
                if (viewModel.askSaveDraft(mContext)) {
                    saveEditorContent2Local()
                    finish()
                } else {
                    dispatchRichConfig()
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Page exposure and the clipboard prompts happen only when neither post fragment is found,
        // meaning the plain editor is on screen.
        val postSuccess = runCatching {
            supportFragmentManager.findFragmentByTag(PostSuccessFragment::class.java.canonicalName)
                    as? PostSuccessFragment
        }.getOrNull()
        if (postSuccess == null) {
            val postArticle = runCatching {
                supportFragmentManager.findFragmentByTag((PostArticleFragment::class.java.canonicalName))
                        as? PostArticleFragment
            }.getOrNull()
            if (postArticle == null) {
                trackPageShowWithDefaults(
                    "writeArticlePage",
                    "编辑文章页面曝光"
                )
                // Posted to the decor view so that it runs on the next pass of the main queue. It
                // bails out while the import dialog is open, so it cannot compete with an import
                // in progress.
                window?.decorView?.post {
                    if (explanationDialog != null) {
                        return@post
                    }
                    val url = clipboardText()
                    // hasArticleId() and isApiDataReturned are the arguments to launchIfTrue, so
                    // the block's launch depends on whether the screen edits an existing article
                    // and on whether its details have arrived.
                    lifecycleScope.launchIfTrue(
                        hasArticleId(),
                        ::isApiDataReturned
                    ) {
                        // 是网址且当前没有内容
                        if (url.startsWith("http") && !bind.editorPanel.hasContent()) {
                            // The explanation flag is also set on the URL path, so the explanation
                            // dialog is not shown on a later resume either.
                            PrefsUtils.putBoolean(
                                "app_init",
                                "KEY_UGC_ARTICLE_EDITOR_EXPLANATION_DIALOG_SHOW",
                                true
                            )
                            trackModShowWithDefaults(
                                "automaticImportPopup",
                                "编辑文章页面自动导入弹窗展示"
                            )
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (viewModel.showCancelableDialog(mContext)) {
                                    trackClickWithDefaultsNoOwner(
                                        "import",
                                        "编辑文章页面自动导入弹窗导入点击",
                                        "automaticImportPopup"
                                    )
                                    viewModel.loadOriginalHtml(url)
                                    // The clipboard is cleared after importing, so the same URL is
                                    // not offered again on the next resume.
                                    clearClipboard()
                                } else {
                                    trackClickWithDefaultsNoOwner(
                                        "cancel",
                                        "编辑文章页面自动导入弹窗取消点击",
                                        "automaticImportPopup"
                                    )
                                }
                            }
                        } else {
                            // The flag is read before it is written, so the explanation is shown
                            // only when the stored flag was still false.
                            val isExplanationShown: Boolean =
                                PrefsUtils.getBoolean(
                                    "app_init",
                                    "KEY_UGC_ARTICLE_EDITOR_EXPLANATION_DIALOG_SHOW",
                                    false
                                )
                            PrefsUtils.putBoolean(
                                "app_init",
                                "KEY_UGC_ARTICLE_EDITOR_EXPLANATION_DIALOG_SHOW",
                                true
                            )
                            if (isExplanationShown.not()) {
                                showExplanation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true lets this activity receive the PostResult events handled below.
     */
    override fun useEventBus() = true

    /**
     * Handled on the main thread. A succeeded result finishes the screen, and any other result
     * disables the editor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onReleaseStatus(postingStatusMessage: PostResult) {
        if (postingStatusMessage.isSucceeded()) {
            finish()
        } else {
            bind.editorPanel.setEditorEnabled(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because richConfig stays unset when initDatas ended the screen
        // early.
        if (::richConfig.isInitialized) {
            outState.putSerializable(RICH_CONFIG_EXTRA_KEY, richConfig)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // This overload also stores the config under RICH_CONFIG_EXTRA_KEY.
        outState.putSerializable(RICH_CONFIG_EXTRA_KEY, richConfig)
    }
}
