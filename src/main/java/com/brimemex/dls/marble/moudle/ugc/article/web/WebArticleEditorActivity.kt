/*
 * Runs a rich-text article editor: a web page inside a pooled WebView edits the body, while native
 * views handle the title, the bottom tabs and panels, image and video picking, and publishing.
 * Native controls send commands to the page through evaluateJavascript, and the page reports word
 * counts, formatting state and pasted image lists back through the bridge object registered as
 * "_diamond". ArticleEditorViewModel holds tab, panel, formatting, draft, upload and posting
 * state, and observe() turns each change into view updates or further script calls. Keyboard
 * visibility is measured by a global layout listener and decides how panels open and close.
 * onBindingCreated adds the web view before any listener or observer can reach the lateinit field,
 * and calls observe() last.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import app.util.BarUtils
import app.util.ResUtils
import app.binding.DialogArticleUgcExplanationBinding
import app.binding.WebArticleEditorBinding
import app.binding.WebArticleEditorSearchBinding
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.UserSession
import app.deeplink.DeepLinkRouter2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseMultiOrientationVMActivity
import com.brimemex.dls.marble.common.dialog.CommonBindingBottomSheetDialog
import com.brimemex.dls.marble.common.dialog.GravityDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.dropFirstIf
import com.brimemex.dls.marble.common.extensions.dropLastIf
import com.brimemex.dls.marble.common.extensions.hideSoftInput
import com.brimemex.dls.marble.common.extensions.launchIfElse
import com.brimemex.dls.marble.common.extensions.launchRepeating
import com.brimemex.dls.marble.common.extensions.launchWhenTrue
import com.brimemex.dls.marble.common.extensions.removeSelf
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.extensions.setImageRes
import com.brimemex.dls.marble.common.extensions.setMaxLength
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.extensions.showSoftInput
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.permission.withPermissions
import com.brimemex.dls.marble.event.SecondaryTextEvent
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.imagepicker.media.PickMediaLauncher
import com.brimemex.dls.marble.moudle.studyplan.trackClick
import com.brimemex.dls.marble.moudle.studyplan.trackModClose
import com.brimemex.dls.marble.moudle.studyplan.trackModShow
import com.brimemex.dls.marble.moudle.studyplan.trackPageShow
import com.brimemex.dls.marble.moudle.ugc.RouterSquareFollowPath
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorBottomPanel
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorBottomTab
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorHeading
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorHeadingStr
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorTextAlign
import com.brimemex.dls.marble.moudle.ugc.article.WebEditorTextAlignStr
import com.brimemex.dls.marble.moudle.ugc.article.fragment.PostArticleFragment
import com.brimemex.dls.marble.moudle.ugc.article.fragment.PostSuccessFragment
import com.brimemex.dls.marble.moudle.ugc.article.model.ArticleType
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemEntry
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemMusic
import com.brimemex.dls.marble.moudle.ugc.article.web.webview.AdvancedWebView
import logger.Logger2
import adapter.ArticleEntryAdapter
import adapter.ArticleMusicAdapter
import app.editor2.ManualImportUrlDialog
import app.callback.OnKeyboardVisibleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.content.util.HtmlImageExtractor
import app.content.util.launchAuthFromContext
import content.ContentUtils
import app.webview.WebViewPool
import org.apache.commons.text.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import app.orientation.DisplayMode
import util.ScreenUtils
import app.core2.AppHolder
import kotlin.coroutines.resume

class WebArticleEditorActivity : BaseMultiOrientationVMActivity<WebArticleEditorBinding, WebArticleEditorBinding, ArticleEditorViewModel>() {
    /**
     * Read from the intent in readIntentExtras and handed to PostSuccessFragment once a post
     * succeeds.
     */
    private var fromDetailEdit: Boolean = false
    private lateinit var webView: AdvancedWebView
    /**
     * Guards autoSaveDraft so its repeating save loop starts at most once per activity; it is set
     * on the first call and never reset.
     */
    @Volatile
    private var isAutoSaveStarted = false
    /**
     * Y position of the last ACTION_DOWN on the web view, used to measure swipe and tap distance
     * on later MOVE and UP events.
     */
    private var touchStartY = 0f
    /**
     * Assigned in save2Local from fetchEditorContentSuspend, so it holds the editor data string as
     * the page returned it, not a value from the intent.
     */
    var articleId: String? = null
    /**
     * Unescaped editor HTML, written asynchronously by getEditorContent's callback and by
     * setWebEditor when confirmSuccess is true; cleared by clearEditor.
     */
    var webEditorData: String = ""
    /**
     * Created the first time its search sheet is built and reused afterwards.
     */
    private var musicAdapter: ArticleMusicAdapter? = null
    private var entryAdapter: ArticleEntryAdapter? = null
    /**
     * The import dialog being shown, or null. It is set in importUrlManually and cleared on
     * dismiss, by the dialog's third callback and after external images are replaced. onResume
     * checks it so that a second dialog is not opened over a showing one.
     */
    private var importDialog: ManualImportUrlDialog? = null
    @Volatile
    private var isKeyboardVisible = false
    @Volatile
    private var isPanelSwitching = false
    /**
     * Visibility seen on the previous layout pass, so the keyboard listener is told only about
     * changes and not about every layout.
     */
    private var wasKeyboardVisible = false
    @Volatile
    private var isKeyboardHeightSaved = false
    private val musicClickEvent = ItemClickEvent<ArticleItemMusic> { item, _ ->
        AHToastUtils.showPlainToast(item.name)
    }
    private val entryClickEvent = ItemClickEvent<ArticleItemEntry> { item, position ->
        entryAdapter?.toggleSelection(item, position)
    }

    /**
     * Reads the clipboard and clears any open tab and panel. If the text starts with "http" (this
     * also matches "https"), it starts loading that page and opens the manual import dialog in
     * loading state. Any other text, including an empty clipboard, shows a centred notice dialog
     * that its read button closes.
     */
    private val importAction: (View) -> Unit = {
        trackClick("importContent", "编辑文章页面导入内容点击", "specialMaterial")
        val clipText = getClipboardText()
        viewModel.resetBottomTabSelection()
        viewModel.resetBottomPanelSelection()
        if (clipText.startsWith("http")) {
            trackModShow("manualImportPopup", "手动导入弹窗曝光")
            viewModel.loadOriginalHtml(clipText, true)
            importDialog?.setLoadingState(true)
            // importUrlManually suspends until the dialog reports a choice; its Boolean result is
            // not used here.
            lifecycleScope.launch(Dispatchers.Main) {
                importUrlManually()
            }
        } else {
            GravityDialog(
                this, R.layout.dialog_editor_manully_import_not_url,
                Gravity.CENTER) { window, gravityDialog ->
                window.findViewById<TextView>(R.id.tv_read).setOnClickListener { gravityDialog.dismiss() }
            }.show()
        }
    }

    /**
     * Keyboard height is the screen height minus the bottom of the visible window frame. The real
     * screen height is used when DisplayMode asks for it, otherwise the long side. Example: a 2400
     * px screen and a visible bottom of 1600 give 800 px. At density 3 the threshold is 100 dp =
     * 300 px, so the keyboard counts as visible.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val screenHeight = ResUtils.getScreenLongSide()
        val newKeyboardHeight =
            (if (DisplayMode.useRealHeight()) ScreenUtils.getRealScreenHeight(mContext) else screenHeight) - rect.bottom
        val newVisibility = newKeyboardHeight > 100 * ResUtils.getDensity()
        isKeyboardVisible = newVisibility
        // The first measured height is saved under "keyboardHeight" in the "app_init" preferences,
        // which initPanelImageAndSearch reads to size the panel container on a later launch. It is
        // also passed to the view model.
        if (newVisibility && !isKeyboardHeightSaved) {
            isKeyboardHeightSaved = true
            val sp = AppHolder.getContext().getSharedPreferences("app_init", Context.MODE_PRIVATE)
            sp.edit().putInt("keyboardHeight", newKeyboardHeight).apply()
            viewModel.setKeyboardHeight(newKeyboardHeight)
        }
        // The callback runs only on a change of visibility, because this listener fires on every
        // layout pass.
        if (newVisibility != wasKeyboardVisible) {
            onKeyBoardVisible.onVisibleChanged(newVisibility, newKeyboardHeight)
        }
        wasKeyboardVisible = newVisibility
    }

    /**
     * When the keyboard appears, the panel container and the image and search panels are hidden,
     * since the keyboard takes their place. When it closes, the panel selection is reset only if
     * no panel is showing and no switch to a panel is under way.
     */
    private val onKeyBoardVisible = OnKeyboardVisibleListener { visible, _ ->
        with(bind) {
            if (visible) {
                llPanelContainer.visibility = View.GONE
                panelImage.root.visibility = View.GONE
                panelSearch.root.visibility = View.GONE
            } else {
                if (llPanelContainer.visibility != View.VISIBLE && !isPanelSwitching) {
                    viewModel.resetBottomPanelSelection()
                }
            }
        }
    }

    /**
     * Trimmed, so a title of spaces counts as empty in the clear, post and save checks.
     */
    private fun getTitleText(): String {
        return bind.titleLayout.title.text.toString().trim()
    }

    /**
     * Returns the text of the first item of the primary clip. It returns "" when there is no
     * clipboard service, no clip, no items, or when anything throws. An item without text gives
     * the string "null" through toString(), which then fails every "http" prefix check.
     */
    private fun getClipboardText(): String {
        return runCatching {
            val clipboard = AppHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                if (clipboard.primaryClip!!.itemCount > 0) {
                    clipboard.primaryClip?.getItemAt(0)?.text.toString()
                } else {
                    ""
                }
            } else {
                ""
            }
        }.getOrDefault("")
    }

    @SuppressLint("ClickableViewAccessibility")
    fun addAndInitWebView() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView = WebViewPool.obtain(this)
        webView.layoutParams = params
        webView.run {
            setOnPageLoadListener(object : AdvancedWebView.PageLoadListener {
                override fun onPageError(error: WebResourceError?) {
                    Logger2.debug(error, "")
                }

                // Reaching 100 marks the page as loaded in the view model. The pageLoaded observer
                // then pushes any saved article into the editor.
                override fun onProgress(progress: Int) {
                    Logger2.debug(progress, "")
                    if (progress >= 100) {
                        viewModel.onPageLoaded()
                    }
                }
            })
            // When the web content gains focus, the tab selection is cleared and guideLine's
            // bottom margin animates from -44 dp to 0 over 250 ms. The title field runs the
            // reverse animation when it gains focus.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.resetBottomTabSelection()
                    val animator = ValueAnimator.ofFloat(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, -44f,
                            Resources.getSystem().displayMetrics
                        ), 0f
                    )
                    animator.duration = 250L
                    animator.interpolator = AccelerateInterpolator()
                    animator.addUpdateListener {
                        val floatValue = it.animatedValue as Float
                        (bind.guideLine.layoutParams as LinearLayout.LayoutParams).bottomMargin = floatValue.toInt()
                        bind.guideLine.requestLayout()
                    }
                    animator.start()
                }
            }
            // Finger moving down more than 200 px (for example from y 500 to 750 gives 500 - 750 =
            // -250) closes the open panel and/or the keyboard. Because ACTION_MOVE repeats, these
            // resets can run several times in one swipe.
            setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> touchStartY = event.y
                    MotionEvent.ACTION_MOVE -> {
                        val canCollapse = isKeyboardVisible || bind.llPanelContainer.visibility == View.VISIBLE
                        // a downward swipe closes the panel or the keyboard
                        if (touchStartY - event.y < -200f && canCollapse) {
                            if (bind.llPanelContainer.visibility == View.VISIBLE) {
                                viewModel.resetBottomTabSelection()
                                viewModel.resetBottomPanelSelection()
                            }
                            if (isKeyboardVisible) {
                                // Child 0 is the web view that this method adds to the container.
                                bind.containerWebView[0].hideSoftInput()
                            }
                        }
                    }
                    // An UP within 20 px of the DOWN position either way counts as a tap. If a
                    // panel is open, the web height is frozen, the tab cleared and the height
                    // unlocked after a delay. The panel selection is reset in every tap case.
                    MotionEvent.ACTION_UP -> {
                        val distance = touchStartY - event.y
                        // treat as a tap
                        if (distance <= 20f && distance >= -20f) {
                            if (bind.llPanelContainer.visibility == View.VISIBLE) {
                                collapseContent()
                                viewModel.resetBottomTabSelection()
                                unlockContentHeightDelayed()
                            }
                            viewModel.resetBottomPanelSelection()
                        }
                    }
                }
                // Returning false leaves the event to the web view, so taps and scrolls still
                // reach the editor page.
                false
            }
            loadUrl("https://m2.editor.example/v2")
            // The page calls the bridge under the name "_diamond"; its emit method receives word
            // count, change data and paste events.
            addJavascriptInterface(WebCallbackBridge(), "_diamond")
        }
        bind.containerWebView.addView(webView)
    }

    /**
     * Called with false when the post fragment opens and with true when back navigation removes
     * it.
     */
    private fun setStatusBarColor(isDark: Boolean) {
        val color = Color.parseColor(if (isDark) "" else "")
        BarUtils.setStatusBarColor(window, color)
        BarUtils.setNavigationBarColor(window, color)
    }

    /**
     * skipDraftSave is set before the draft is cleared; addCookie is passed through to
     * clearWebDraft.
     */
    fun deleteEditorContentAndOperationFromLocal(addCookie: Boolean = false) {
        viewModel.skipDraftSave = true
        viewModel.clearWebDraft(addCookie)
    }

    /**
     * Defaults to MAX_IMAGE_COUNT, 9 images.
     */
    fun editorPanelImageClick(count: Int = MAX_IMAGE_COUNT) {
        chooseImage(count)
    }

    fun openVideoPicker() {
        chooseVideo()
    }

    /**
     * Opens a single-select picker without cropping or uploading, under request code 1000.
     * onActivityResult receives its pick through the "file_path" extra.
     */
    fun takePhoto() {
        withPermissions(this, arrayOf<String>()) {
            val option = PickImageHelper.PickImageOption()
            option.titleResId = R.string.set_head_image
            option.multiSelect = false
            option.crop = false
            option.upload = false
            PickImageHelper.pickImage(this, 1000, option)
        }
    }

    /**
     * Runs in lifecycleScope, so the script call and the suspend wait stay on the main thread. The
     * computed value comes from a non-empty title or non-empty editor data; a true argument
     * overrides it.
     */
    fun enableClearOrNot(isForceUnEnabled: Boolean = false) {
        lifecycleScope.launch {
            val pass = getTitleText().isNotEmpty() || fetchEditorContentSuspend().isNotEmpty()
            val isEnabled = if (isForceUnEnabled) isForceUnEnabled else pass
            launch(Dispatchers.Main) {
                bind.headerEditor.tvClearEditor.isEnabled = isEnabled
            }
        }
    }

    fun checkClearEnabled() {
        bind.headerEditor.tvClearEditor.isEnabled = getTitleText().isNotEmpty()
    }

    /**
     * Posting needs a non-empty trimmed title and at least 300 words as last reported by the page.
     * Example: a title with 299 words keeps the button disabled.
     */
    fun checkPostEnabled() {
        val enabled = getTitleText().isNotEmpty() && getWordCount() >= 300
        bind.headerEditor.tvPostArticle.isEnabled = enabled
    }

    /**
     * Sets up the header's clear, post, back and title views, with throttled clicks on the
     * buttons. It then reads the local draft on the IO dispatcher and publishes it with postValue,
     * because setValue is not allowed off the main thread. Drafts are ignored when an existing
     * article is being edited.
     */
    fun initHeaderView() {
        bind.headerEditor.run {
            division.visibility = View.GONE
            tvClearEditor.run {
                runCatching {
                    // getColorStateList(int, Theme) exists only from API 23, so older devices keep
                    // the default text colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setTextColor(resources.getColorStateList(R.color.editor_web_clear_text_color_bg, null))
                    }
                }
                setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    lifecycleScope.launch(Dispatchers.Main) {
                        clearEditor()
                    }
                }))
            }
            tvPostArticle.run {
                setBackgroundRes(R.drawable.selector_web_editor_release_button)
                setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    trackClick("publish", "编辑文章页面下一步点击")
                    next()
                }))
            }
            ivHeaderBack.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                onBackPressed()
            }))
            tvHeaderMainTitle.run {
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.spToPx(14f))
                setTextColorRes(R.color.color_question_title_main_text)
                text = ""
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val article = readLocalArticle()
            if (article != null && !isEditMode()) {
                viewModel.savedWebArticle.postValue(article)
            }
        }
    }

    /**
     * evaluateJavascript is asynchronous, so the method returns whatever the last finished
     * callback stored; the new result arrives later. The raw result is an escaped, quoted
     * JavaScript string. It is unescaped, its surrounding quotes are dropped, and it is unescaped
     * again. Example: a raw "<p>hi</p>" in quotes ends up as <p>hi</p>.
     */
    fun getEditorContent(): String {
        webView.evaluateJavascript("javascript:getEditorData()") {
            val decodeVal = StringEscapeUtils.unescapeEcmaScript(it)
            val trimmed = decodeVal.dropFirstIf { c -> c == '"' }.dropLastIf { c -> c == '"' }
            Logger2.debug(trimmed, "WEB==getData")
            webEditorData = StringEscapeUtils.unescapeEcmaScript(trimmed)
        }
        return webEditorData
    }

    fun getWordCount(): Int = wordCount

    /**
     * Suspends until the page answers and resumes with the raw result exactly as
     * evaluateJavascript delivers it, still quoted and escaped. WebView calls must happen on the
     * main thread, so callers run it from main-thread coroutines.
     */
    suspend fun fetchEditorContentSuspend(): String = suspendCancellableCoroutine { cont ->
        webView.evaluateJavascript("javascript:getEditorData()") {
            cont.resume(it)
        }
    }

    /**
     * A null url does nothing. The entity is turned into JSON by Gson and escaped as a JavaScript
     * string argument. The clear button is rechecked 300 ms later to give the page time to apply
     * the insert.
     */
    fun setWebEditorVideo(url: String?, poster: String?) {
        if (url == null) return
        val entity = WebEditorVideoEntity(url, poster)
        val data = StringEscapeUtils.escapeEcmaScript(Gson().toJson(entity))
        webView.evaluateJavascript(buildArgCall("setEditorVideo", data)) {
            Logger2.debug(it)
        }
        lifecycleScope.launch {
            delay(300L)
            enableClearOrNot()
        }
    }

    fun initQuestionAndTextCount() {
        bind.ivExplanation.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            showExplanation()
        }))
    }

    /**
     * Builds a bottom sheet whose head, highlighted middle and tail texts come from the view
     * model's articleTextProvider; its close text dismisses it.
     */
    fun showExplanation() {
        CommonBindingBottomSheetDialog(
            this,
            DialogArticleUgcExplanationBinding::inflate,
            { binding: DialogArticleUgcExplanationBinding, dialog: CommonBindingBottomSheetDialog<DialogArticleUgcExplanationBinding> ->
                binding.apply {
                    startText.text = viewModel.articleTextProvider.getEditorNoteTitle()
                    val middle = viewModel.articleTextProvider.getEditorNoteContent()
                    ContentUtils.applyHighlightText(this@WebArticleEditorActivity, middleText, middle, 12, 2)
                    endText.text = viewModel.articleTextProvider.getEditorNoteTail()
                    closeText.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                        dialog.dismiss()
                    }))
                }
            }).show()
    }

    /**
     * The bold, italic, underline and strikethrough buttons flip their own selected state at once
     * and send a toggle command. The page's later change data overwrites that state with the real
     * formatting. Alignment and heading buttons go through the view model selection and pass a
     * string argument to the page. The list buttons set the view model to the opposite of the
     * icon's current state.
     */
    fun initTextTypeAndTitleType() {
        with(bind.panelTextType) {
            ivBold.let { icon ->
                icon.setOnClickListener {
                    icon.isSelected = !icon.isSelected
                    webView.evaluateJavascript("javascript:setEditorBold()") {
                        Logger2.debug(it, "WEB==bold")
                    }
                }
            }
            ivItalic.let { icon ->
                icon.setOnClickListener {
                    icon.isSelected = !icon.isSelected
                    webView.evaluateJavascript("javascript:setEditorItalic()") {
                        Logger2.debug(it, "WEB==bold")
                    }
                }
            }
            ivUnderline.let { icon ->
                icon.setOnClickListener {
                    icon.isSelected = !icon.isSelected
                    webView.evaluateJavascript("javascript:setEditorUnderline()") {
                        Logger2.debug(it, "WEB==bold")
                    }
                }
            }
            ivStrikethrough.let { icon ->
                icon.setOnClickListener {
                    icon.isSelected = !icon.isSelected
                    webView.evaluateJavascript("javascript:setEditorStrikethrough()") {
                        Logger2.debug(it, "WEB==bold")
                    }
                }
            }
            ivAlignLeft.run {
                setOnClickListener {
                    viewModel.selectTextAlign(WebEditorTextAlign.ALIGN_LEFT)
                    webView.evaluateJavascript(buildArgCall("setEditorAlignment", "left")) {
                        Logger2.debug(it, "WEB==align")
                    }
                }
            }
            ivAlignCenter.run {
                setOnClickListener {
                    viewModel.selectTextAlign(WebEditorTextAlign.ALIGN_CENTER)
                    webView.evaluateJavascript(buildArgCall("setEditorAlignment", "center")) {
                        Logger2.debug(it, "WEB==align")
                    }
                }
            }
            ivAlignBothSide.run {
                setOnClickListener {
                    viewModel.selectTextAlign(WebEditorTextAlign.ALIGN_BOTH_SIDE)
                    webView.evaluateJavascript(buildArgCall("setEditorAlignment", "justify")) {
                        Logger2.debug(it, "WEB==align")
                    }
                }
            }
            ivAlignRight.run {
                setOnClickListener {
                    viewModel.selectTextAlign(WebEditorTextAlign.ALIGN_RIGHT)
                    webView.evaluateJavascript(buildArgCall("setEditorAlignment", "right")) {
                        Logger2.debug(it, "WEB==align")
                    }
                }
            }

        }
        with(bind.panelTitleType) {
            ivBigTitle.run {
                setOnClickListener {
                    viewModel.selectHeading(WebEditorHeading.H1)
                    webView.evaluateJavascript(buildArgCall("setEditorHeading", "heading1")) {
                        Logger2.debug(it, "WEB==title")
                    }
                }
            }
            ivMediumTitle.run {
                setOnClickListener {
                    viewModel.selectHeading(WebEditorHeading.H2)
                    webView.evaluateJavascript(buildArgCall("setEditorHeading", "heading2")) {
                        Logger2.debug(it, "WEB==title")
                    }
                }
            }
            ivSmallTitle.run {
                setOnClickListener {
                    viewModel.selectHeading(WebEditorHeading.H3)
                    webView.evaluateJavascript(buildArgCall("setEditorHeading", "heading3")) {
                        Logger2.debug(it, "WEB==title")
                    }
                }
            }
            ivContent.run {
                setOnClickListener {
                    viewModel.selectHeading(WebEditorHeading.H_CONTENT)
                    webView.evaluateJavascript("javascript:setEditorParagraph()") {
                        Logger2.debug(it, "WEB==bold")
                    }
                }
            }
            ivUnordered.let { icon ->
                icon.setOnClickListener {
                    // The view model receives the opposite of the icon's current state; the
                    // bulletedListState observer then updates the icon.
                    viewModel.setBulletedList(!icon.isSelected)
                    webView.evaluateJavascript("javascript:setEditorBulletedList()") {
                        Logger2.debug(it, "WEB==bold")
                    }
                }
            }
            ivOrdered.let { icon ->
                icon.setOnClickListener {
                    viewModel.setNumberedList(!icon.isSelected)
                    webView.evaluateJavascript("javascript:setEditorNumberedList()") {
                        Logger2.debug(it, "WEB==list")
                    }
                }
            }
            ivSpace.run {
                setOnClickListener {
                    webView.evaluateJavascript("javascript:setEditorDlsLine()") {
                        Logger2.debug(it, "WEB==bold")
                    }
                }
            }
            ivQuote.run {
                setOnClickListener {
                    webView.evaluateJavascript("javascript:setEditorBlockQuote()") {
                        Logger2.debug(it, "WEB==bold")
                    }
                }
            }
        }

        // Starts in left alignment and body-paragraph heading until the page reports otherwise.
        viewModel.run {
            selectTextAlign(WebEditorTextAlign.ALIGN_LEFT)
            selectHeading(WebEditorHeading.H_CONTENT)
        }

    }

    /**
     * Caps the title at MAX_TITLE_LENGTH (50) characters and rechecks the clear and post buttons
     * after every edit. It lets the title wrap over any number of lines.
     */
    fun initTitle() {
        with(bind.titleLayout) {
            title.run {
                setMaxLength(MAX_TITLE_LENGTH)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(text: Editable?) {
                        checkClearEnabled()
                        checkPostEnabled()
                    }

                })
                setHorizontallyScrolling(false)
                maxLines = Integer.MAX_VALUE
                // The tab selection is cleared on both focus gain and focus loss, but the panel
                // selection only on gain. On gain, guideLine's margin animates from 0 to -44 dp,
                // the opposite of the web view's focus animation.
                setOnFocusChangeListener { _, hasFocus ->
                    viewModel.resetBottomTabSelection()
                    if (hasFocus) {
                        viewModel.resetBottomPanelSelection()
                        val animator = ValueAnimator.ofFloat(
                            0f,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, -44f,
                                Resources.getSystem().displayMetrics
                            )
                        )
                        animator.duration = 250L
                        animator.interpolator = AccelerateInterpolator()
                        animator.addUpdateListener {
                            val floatValue = it.animatedValue as Float
                            (bind.guideLine.layoutParams as LinearLayout.LayoutParams).bottomMargin = floatValue.toInt()
                            bind.guideLine.requestLayout()
                        }
                        animator.start()
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initTabAndPanelClickEvent() {
        with(bind) {
            bottomImage.setOnClickListener {
                viewModel.selectBottomTab(WebEditorBottomTab.TAB_IMAGE)
            }
            bottomSearch.setOnClickListener {
                viewModel.selectBottomTab(WebEditorBottomTab.TAB_SEARCH)
            }
            bottomTextType.setOnClickListener {
                viewModel.selectBottomTab(WebEditorBottomTab.TAB_TEXT_TYPE)
            }
            bottomTitleType.setOnClickListener {
                viewModel.selectBottomTab(WebEditorBottomTab.TAB_TITLE_TYPE)
            }
            bottomPrevious.setOnClickListener {
                webView.evaluateJavascript("javascript:setEditorUndo()") {
                    Logger2.debug(it, "WEB==undo")
                }
            }
            bottomNext.setOnClickListener {
                webView.evaluateJavascript("javascript:setEditorRedo()") {
                    Logger2.debug(it, "WEB==redo")
                }
            }
            viewModel.run {
                setCanUndo(false)
                setCanRedo(false)
            }
        }
    }

    /**
     * Starts loading the article by article id and audit id (either may be null) and stores the
     * topic on the view model.
     */
    fun readIntentExtras() {
        fromDetailEdit = intent.getBooleanExtra(KEY_FROM_DETAIL_EDIT, false)
        viewModel.run {
            loadArticle(
                intent.getStringExtra(KEY_EXTRA_ARTICLE_ID),
                intent.getStringExtra(KEY_EXTRA_ARTICLE_AUDIT_ID)
            )
            topicId = intent.getStringExtra(KEY_EXTRA_TOPIC_ID)
            topicName = intent.getStringExtra(KEY_EXTRA_TOPIC_NAME)
        }
    }

    /**
     * type is an index into image, text type, title type, search, the same order setTabUI uses. A
     * close is tracked only if the panel was visible. Any index outside 0..3 throws.
     */
    fun resetPanel(type: Int) {
        val tabConfig = listOf(
            bind.panelImage,
            bind.panelTextType,
            bind.panelTitleType,
            bind.panelSearch
        )
        trackPanelToggle(type,
            tabConfig[type].root.visibility == View.VISIBLE,
            false)
        tabConfig[type].root.visibility = View.GONE
    }

    /**
     * Suspends until the dialog calls its first callback (resumes false) or its second (resumes
     * true). A continuation may be resumed only once, so only one of the two may fire. Dismissing
     * without either leaves the coroutine suspended until lifecycleScope is cancelled.
     */
    suspend fun importUrlManually(isManual: Boolean = true): Boolean = suspendCancellableCoroutine { cont ->
        val dialog = ManualImportUrlDialog(
            this,
            { cont.resume(false) },
            { cont.resume(true) },
            { importDialog = null }
        )
        // Auto mode is used when onResume opens the dialog from a copied link without a user tap.
        dialog.autoImportMode = !isManual
        dialog.setOnDismissListener {
            importDialog = null
        }
        importDialog = dialog
        importDialog?.show()
    }

    /**
     * panelStates holds one flag per panel in the order image, text type, title type, search, with
     * 1 meaning shown. The container is visible if any flag is 1. Example: [0, 1, 0, 0] shows the
     * container and the text type panel and hides the rest. A tracking event fires for each panel
     * that changes.
     */
    fun updatePanelSelection(panelStates: List<Int>) {
        with(bind) {
            llPanelContainer.visibility =
                when (panelStates.firstOrNull { it == 1 }) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }
            val tabConfig = listOf(
                panelImage,
                panelTextType,
                panelTitleType,
                panelSearch
            )
            panelStates.forEachIndexed { index, state ->
                trackPanelToggle(index,
                                tabConfig[index].root.visibility == View.VISIBLE,
                                state == 1)
                tabConfig[index].root.visibility = if (state == 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * states is index-aligned with left, centre, justify, right; 1 marks the selected button.
     */
    fun updateTextAlignmentState(states: List<Int>) {
        val tabConfig = with(bind.panelTextType) {
            listOf(
                ivAlignLeft,
                ivAlignCenter,
                ivAlignBothSide,
                ivAlignRight
            )
        }
        states.forEachIndexed { i, state ->
            tabConfig[i].isSelected = (state == 1)
        }
    }

    /**
     * states is index-aligned with heading 1, heading 2, heading 3, body; 1 marks the selected
     * button.
     */
    fun updateHeadingButtonSelection(states: List<Int>) {
        val tabConfig = with(bind.panelTitleType) {
            listOf(
                ivBigTitle,
                ivMediumTitle,
                ivSmallTitle,
                ivContent
            )
        }
        states.forEachIndexed { i, state ->
            tabConfig[i].isSelected = (state == 1)
        }
    }

    /**
     * states is index-aligned with bold, italic, underline, strikethrough, the same order the
     * bridge builds in EDIT_CHANGE_DATA.
     */
    fun updateFormatButtonSelection(states: List<Int>) {
        val tabConfig = with(bind.panelTextType) {
            listOf(
                ivBold,
                ivItalic,
                ivUnderline,
                ivStrikethrough
            )
        }
        states.forEachIndexed { i, state ->
            tabConfig[i].isSelected = (state == 1)
        }
    }

    /**
     * The title is replaced only when shouldSetTitle is true, and the cursor moves to its end only
     * while it has focus. Content is skipped when null or the literal "null". Otherwise newlines
     * are removed and the text is escaped as a JavaScript string argument. With confirmSuccess,
     * once the page has applied the content, the escaped value is cached and the auto-save loop
     * starts.
     */
    fun setWebEditor(
        title: String?,
        content: String?,
        confirmSuccess: Boolean = false,
        shouldSetTitle: Boolean = true
    ) {
        with(bind) {
            if (shouldSetTitle) {
                val titleTv = titleLayout.title
                titleTv.setText(title)
                if (titleTv.hasFocus()) {
                    titleTv.setSelection(title?.length ?: 0)
                }
            }
            if (content != null && content != "null") {
                val formatValue = StringEscapeUtils.escapeEcmaScript(content.replace("\n", ""))
                webView.evaluateJavascript(buildArgCall("setEditorData", formatValue)) {
                    Logger2.debug(it)
                    if (confirmSuccess) {
                        webEditorData = formatValue
                        autoSaveDraft()
                    }
                }
            }
        }
    }

    /**
     * True as soon as either upload LiveData has held any value, whatever that value is.
     */
    fun hasPendingUpload(): Boolean {
        return viewModel.localImagePairs.value != null || viewModel.pasteUploadDone.value != null
    }

    fun isPageLoaded(): Boolean {
        return viewModel.pageLoaded.value == true
    }

    fun isKeyboardHidden(): Boolean = !isKeyboardVisible

    fun isKeyboardShown(): Boolean = isKeyboardVisible

    /**
     * An article id or an audit id in the intent means an existing article is being edited.
     */
    fun isEditMode(): Boolean {
        return intent.getStringExtra(KEY_EXTRA_ARTICLE_ID) != null
                || intent.getStringExtra(KEY_EXTRA_ARTICLE_AUDIT_ID) != null
    }

    fun isEditOrHasDraft(): Boolean {
        return isEditMode() || hasLocalDraft()
    }

    /**
     * Passes "" rather than null as content, so the page really receives an empty document. Both
     * the title and the cache are emptied before the view model is told.
     */
    fun clearEditor() {
        webEditorData = ""
        setWebEditor("", "")
        enableClearOrNot(true)
        viewModel.onEditorCleared()
    }

    /**
     * Fetches the raw editor data and saves it with the current title when it is non-empty and not
     * "null". Example: a raw "null" while the page is finishing clears the draft (with addCookie
     * true) instead of saving it.
     */
    fun save2Local(isFinishPage: Boolean = false) {
        lifecycleScope.launch {
            articleId = fetchEditorContentSuspend()
            val currentArticleId = articleId
            if (currentArticleId != null) {
                if (currentArticleId.isNotEmpty() && currentArticleId != "null") {
                    viewModel.saveWebArticleEditorOrNot(getTitleText(), currentArticleId, isFinishPage)
                } else if (isFinishPage) {
                    viewModel.clearWebDraft(true)
                }
            }
        }
    }

    /**
     * Restores only the article's metadata: topic, type (defaulting to original), insights, id and
     * cover. Title and body go to the editor separately in the pageLoaded observer. Insights come
     * from essenceList when present, otherwise from the three separate lists. The flag is true for
     * operation "ADD" or a missing operation.
     */
    fun restoreLocalArticle(article: PostArticle) {
        Logger2.json(article, "op==local")
        viewModel.resetInsights()
        viewModel.setTopic(article.topicId, article.topicName)
        viewModel.setArticleType(article.articleType ?: ArticleType.ARTICLE_TYPE_ORIGINAL.type, article.refer)
        if (article.essenceList != null) {
            viewModel.applyInsightDetails(article.essenceList)
        } else {
            viewModel.setInsightLists(article.inspirationList, article.natureList, article.ruleList)
        }
        viewModel.updateInsightFlag(article.operation == "ADD" || article.operation == null)
        viewModel.articleId = article.id
        viewModel.setCover(article.coverType, article.covers, article.topImage)
    }

    fun hasLocalDraft(): Boolean {
        return readLocalArticle() != null
    }

    /**
     * The draft is stored per user in preferences named "SP_NAME_ACCOUNT" plus the user id, under
     * "web_post_article". With no user the string is "", for which Gson returns null. Any
     * exception, including malformed JSON, also gives null. It reads synchronously and is called
     * from both IO and main threads.
     */
    private fun readLocalArticle(): PostArticle? {
        return runCatching {
            val gson = Gson()
            val userId = runCatching {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().getUserInfo()?.userId
                } else {
                    null
                }
            }.getOrNull()
            val sp = userId?.let {
                AppHolder.getContext().getSharedPreferences("SP_NAME_ACCOUNT$it", Context.MODE_PRIVATE)
            }
            val string = sp?.getString("web_post_article", "") ?: ""
            gson.fromJson(string, PostArticle::class.java)
        }.getOrNull()
    }

    /**
     * Same test as back2Dialog: true when either the raw editor data or the trimmed title is
     * non-empty.
     */
    suspend fun isAutoSave(): Boolean {
        val content = fetchEditorContentSuspend()
        return content.isNotEmpty() || getTitleText().isNotEmpty()
    }

    /**
     * onBackPressed uses this to decide between leaving at once and asking whether to keep a
     * draft.
     */
    suspend fun back2Dialog(): Boolean {
        val content = fetchEditorContentSuspend()
        return content.isNotEmpty() || getTitleText().isNotEmpty()
    }

    /**
     * The local suspend wrapper gives launchRepeating a block that calls the activity's save2Local
     * with its default, non-finishing argument. The loop stops once the activity is finishing. It
     * is started from setWebEditor only after a saved article has been applied to the page.
     */
    fun autoSaveDraft() {
        if (isAutoSaveStarted) return
        isAutoSaveStarted = true
        suspend fun save2Local() {
            this@WebArticleEditorActivity.save2Local()
        }
        // keeps saving the draft locally while the page is alive
        lifecycleScope.launchRepeating(condition = { !isFinishing }, block = { save2Local() })
    }

    /**
     * Hides the keyboard and hands the editor data and title to the view model. The post fragment
     * opens only if checkWebArticleBeforePost runs its callback. The fragment is tagged and
     * stacked with its canonical class name, which onBackPressed and onResume use to find it.
     */
    private fun next() {
        lifecycleScope.launch {
            bind.containerWebView.getChildAt(0).hideSoftInput()
            viewModel.run {
                setWebArticle(fetchEditorContentSuspend(), getTitleText())
                checkWebArticleBeforePost(getWordCount(), getTitleText()) {
                    webView.clearFocus()
                    setStatusBarColor(false)
                    val target = PostArticleFragment()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    // target is always a new instance here, so it is always added.
                    if (!target.isAdded) fragmentTransaction.add(R.id.fragment_container, target, target.javaClass.canonicalName)
                    fragmentTransaction.addToBackStack(target.javaClass.canonicalName)
                    fragmentTransaction.show(target).setMaxLifecycle(target, Lifecycle.State.RESUMED)
                    fragmentTransaction.commit()
                }
            }
        }
    }

    override fun skipInitViews() = false

    /**
     * The web view is added first so the lateinit field exists before any listener or observer can
     * use it. initPanelImageAndSearch also wires the text and title panels. observe() comes after
     * readIntentExtras, so observers attach after the article load has started.
     */
    override fun onBindingCreated(binding: WebArticleEditorBinding) {
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        addAndInitWebView()
        initTabAndPanelClickEvent()
        initPanelImageAndSearch()
        initTitle()
        initHeaderView()
        initQuestionAndTextCount()
        readIntentExtras()
        observe()
    }

    override fun createViewModel() = ArticleEditorViewModel()

    /**
     * Connects each view model stream to the view or to a page command. Several observers call
     * webView or setWebEditor, so this must run after addAndInitWebView.
     */
    private fun observe() {
        viewModel.bottomTabSelection.observe(this) {
            setTabUI(it)
        }
        viewModel.bottomPanelSelection.observe(this) {
            updatePanelSelection(it)
        }
        // Images are sent to the page as an escaped JSON list. onImagesInserted is then called,
        // and the clear button is rechecked 300 ms later.
        viewModel.insertImages.observe(this) { images ->
            Logger2.debug(images, "===Images")
            val data = StringEscapeUtils.escapeEcmaScript(Gson().toJson(images))
            webView.evaluateJavascript(buildArgCall("setEditorImageInsert", data)) {
                Logger2.debug(it)
            }
            viewModel.onImagesInserted()
            lifecycleScope.launch {
                delay(300L)
                enableClearOrNot()
            }
        }
        // pairs maps an original image URL to its replacement, and every occurrence is replaced in
        // the last converted HTML. Example: <img src="a"> with pair (a, b) becomes <img src="b">.
        // Null content becomes "null", which setWebEditor skips for the body while it still sets
        // the title.
        viewModel.externalImages.observe(this) { pairs ->
            Logger2.debug(pairs, "===imagesExternal")
            val content = viewModel.htmlWebConverted.value?.content
            var converted = content.toString()
            for (pair in pairs) {
                converted = converted.replace(pair.first, pair.second)
            }
            Logger2.debug(content, "===externalConverted")
            setWebEditor(viewModel.htmlWebConverted.value?.title, converted)
            viewModel.applyHtmlArticleType(viewModel.htmlWebConverted.value)
            importDialog = null
            viewModel.onExternalImagesReplaced()
        }
        // The under-300 hint shows only for counts below 300. A null or non-numeric count throws
        // inside runCatching and leaves the visibility as it was. The text and the shared
        // wordCount are updated in every case, with 0 as the fallback.
        viewModel.wordCount.observe(this) { count ->
            runCatching {
                bind.tvWholeTextCount.visibility = if (count!!.toInt() < 300) View.VISIBLE else View.GONE
            }
            bind.tvWholeTextCount.text = "$count 字，300字可发布"
            wordCount = count?.toIntOrNull() ?: 0
            checkPostEnabled()
            enableClearOrNot()
        }
        viewModel.localImagePairs.observe(this, viewModel::onImageUploadChanged)
        viewModel.pasteUploadDone.observe(this, viewModel::onPasteUploadChanged)
        // Any exception thrown while restoring the metadata is discarded.
        viewModel.savedWebArticle.observe(this) { article ->
            if (article == null) return@observe
            try {
                restoreLocalArticle(article)
            } catch (e: Throwable) {
            }
        }
        viewModel.finishPageEvent.observe(this, EventObserver {
            finish()
        })
        // Once the page reports loaded, a saved article already present is pushed into the editor
        // with confirmSuccess. That path is what starts auto-saving.
        viewModel.pageLoaded.observe(this) {
            if (it) {
                viewModel.savedWebArticle.value?.let { article ->
                    setWebEditor(article.title, article.content, true)
                }
            }
        }
        // Focuses the title and opens the keyboard. For a new article without a local draft it
        // also shows the explanation sheet.
        viewModel.editorReady.observe(this) {
            if (it) {
                val titleView = bind.titleLayout.title
                titleView.requestFocus()
                titleView.showSoftInput()
                if (readLocalArticle() == null && !isEditMode()) {
                    lifecycleScope.launch {
                        showExplanation()
                    }
                }
            }
        }
        // Resolves the follow-square reload deep link and starts it; any failure while resolving
        // or starting is ignored.
        viewModel.dismissEvent.observe(this, EventObserver {
            runCatching {
                DeepLinkRouter2.resolve(Uri.parse(RouterSquareFollowPath.SQUARE_FOLLOW_RELOAD.path))?.start(this)
            }
        })
        // Loading marks the post as in progress, and Error resets it. A successful response with
        // isOk deletes the local draft, swaps in the success fragment and posts a
        // SecondaryTextEvent carrying the article id when one is known. Otherwise the server
        // message is shown and posting is reset.
        viewModel.postWebArticleResult.observe(this) { result ->
            Logger2.debug(result, "ARTICLE===RESPONSE")
            when (result) {
                is NetWorkResult.Loading -> {
                    viewModel.setPosting(true)
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.posting_article_ing))
                }
                is NetWorkResult.Error -> {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.posting_article_failed))
                    viewModel.setPosting(false)
                }
                is NetWorkResult.Success -> {
                    if (result.data.isOk) {
                        deleteEditorContentAndOperationFromLocal()
                        viewModel.setPosting(true)
                        val target = PostSuccessFragment.newInstance(fromDetailEdit)
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.fragment_container, target, target.javaClass.canonicalName)
                        fragmentTransaction.addToBackStack(target.javaClass.canonicalName)
                        fragmentTransaction.commit()
                        val publishedId = viewModel.articleId
                        if (publishedId != null) {
                            val bus = EventBus.getDefault()
                            val event = SecondaryTextEvent()
                            event.text = publishedId
                            bus.post(event)
                        }
                    } else {
                        AHToastUtils.showPlainToast(result.data.message)
                        viewModel.setPosting(false)
                    }
                }
            }
        }
        viewModel.importUploadDone.observe(this, viewModel::onUploadResult)
        // The page fetched for an import url is sent on for conversion; the result comes back below.
        viewModel.originalHtml.observe(this) { viewModel.convertHtml(it) }
        // While importing, the converted result only fills in the dialog's title and URL.
        // Otherwise the article type is applied, the HTML is loaded into the editor and any image
        // URLs in it are uploaded. The externalImages observer then reloads the body with the
        // replaced URLs, so the content is set twice.
        viewModel.htmlWebConverted.observe(this) { entity ->
            val isImporting = viewModel.originInfo().first
            if (isImporting) {
                importDialog?.showUrl(entity?.title, viewModel.originInfo().second)
            } else {
                viewModel.applyHtmlArticleType(entity)
                setWebEditor(entity?.title, entity?.content)
                val images = HtmlImageExtractor.extractImageUrls(entity?.content)
                if (!images.isNullOrEmpty()) {
                    viewModel.uploadExternalImages(images)
                }
            }
        }
        // The header title shows the saved text when the draft state is true and the saving text
        // otherwise.
        viewModel.draftSavedState.observe(this) {
            bind.headerEditor.tvHeaderMainTitle.text = if (it) {
                ResUtils.getString(R.string.web_editor_main_title_saved)
            } else {
                ResUtils.getString(R.string.web_editor_main_title_saving)
            }
        }
        viewModel.textStyleSelection.observe(this) {
            updateFormatButtonSelection(it)
        }
        viewModel.textAlignSelection.observe(this) {
            updateTextAlignmentState(it)
        }
        viewModel.canUndo.asLiveData().observe(this) {
            bind.bottomPrevious.isEnabled = it
        }
        viewModel.canRedo.asLiveData().observe(this) {
            bind.bottomNext.isEnabled = it
        }
        viewModel.headingSelection.observe(this) {
            updateHeadingButtonSelection(it)
        }
        viewModel.numberedListState.asLiveData().observe(this) {
            bind.panelTitleType.ivOrdered.isSelected = it
        }
        viewModel.bulletedListState.asLiveData().observe(this) {
            bind.panelTitleType.ivUnordered.isSelected = it
        }
        viewModel.importRequest.observe(this) {
            if (it) {
                lifecycleScope.launch {
                    importUrlManually()
                }
            }
        }
        viewModel.saveRequest.observe(this) {
            if (it) {
                lifecycleScope.launch {
                    save2Local()
                }
            }
        }
        // Makes the panel container exactly as tall as the keyboard, so switching between keyboard
        // and panel does not move the content above.
        viewModel.keyboardHeightEvent.asLiveData().observe(this, EventObserver { height: Int ->
            Logger2.debug(height, "firstK==")
            val panel = bind.llPanelContainer
            val lp = panel.layoutParams as LinearLayout.LayoutParams
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = height
            panel.layoutParams = lp
        })
    }

    /**
     * Request code 1000 with only "file_path" is the camera result from takePhoto, uploaded as a
     * one-item list. With "photo_list" the photos are uploaded instead; the !hasExtra check keeps
     * the two cases apart. Request code 2000 is parsed as picked media, and a non-null result is
     * inserted as a video with its remote path and thumbnail.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && data != null && data.hasExtra("file_path") && !data.hasExtra("photo_list")) {
            val stringExtra = data.getStringExtra("file_path")
            if (stringExtra != null) {
                viewModel.uploadPasteExternalUrls(listOf(stringExtra))
            }
        }
        if (requestCode == 1000 && data != null && data.hasExtra("photo_list")) {
            val photos = data.getSerializableExtra("photo_list") as ArrayList<PhotoInfo>
            viewModel.uploadPhotos(photos)
        }
        if (requestCode == 2000) {
            val video = PickMediaLauncher.parseMediaBean(data)
            if (video != null) {
                Logger2.debug(video, "====Video")
                setWebEditorVideo(video.remotePath, video.thumb)
            }
        }
    }

    /**
     * Checked in order: an open success fragment finishes the activity, and an open post fragment
     * is removed to return to the editor. Otherwise an empty title and body delete the draft and
     * leave normally. If there is content, the user is asked whether to keep it: yes saves and
     * finishes, no discards with addCookie true.
     */
    override fun onBackPressed() {
        val successFragment = runCatching {
            supportFragmentManager.findFragmentByTag(PostSuccessFragment::class.java.canonicalName) as? PostSuccessFragment
        }.getOrNull()
        if (successFragment != null) {
            finish()
            return
        }
        val postFragment = runCatching {
            supportFragmentManager.findFragmentByTag(PostArticleFragment::class.java.canonicalName) as? PostArticleFragment
        }.getOrNull()
        if (postFragment != null) {
            postFragment.removeSelf()
            setStatusBarColor(true)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                if (!back2Dialog()) {
                    deleteEditorContentAndOperationFromLocal()
                    super.onBackPressed()
                    return@launch
                }
                if (viewModel.askSaveDraft(mContext)) {
                    save2Local(true)
                } else {
                    deleteEditorContentAndOperationFromLocal(true)
                }
            }
        }
    }

    /**
     * Removes the layout listener added in onBindingCreated and destroys every pooled web view,
     * not only this screen's.
     */
    override fun onDestroy() {
        super.onDestroy()
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        WebViewPool.destroyAll()
    }

    /**
     * Applies only when neither the success nor the post fragment is showing. It tracks the page
     * view and, after one second, skips if the import dialog is already up. For an edit or an
     * existing draft it only rechecks the clear button. Otherwise a copied "http" link starts
     * loading that page and opens the import dialog in auto mode.
     */
    override fun onResume() {
        super.onResume()
        val successFragment = runCatching {
            supportFragmentManager.findFragmentByTag(PostSuccessFragment::class.java.canonicalName) as? PostSuccessFragment
        }.getOrNull()
        if (successFragment == null) {
            val postFragment = runCatching {
                supportFragmentManager.findFragmentByTag(PostArticleFragment::class.java.canonicalName) as? PostArticleFragment
            }.getOrNull()
            if (postFragment == null) {
                trackPageShow("writeArticlePage", "编辑文章页面曝光")
                window?.decorView?.postDelayed({
                    val dialog: Dialog? = importDialog
                    if (dialog != null && dialog.isShowing) {
                        return@postDelayed
                    }
                    val clipText = getClipboardText()
                    // a new article without a draft offers to import a copied link
                    lifecycleScope.launchIfElse(isEditOrHasDraft(), { enableClearOrNot() }, onFalse = {
                        lifecycleScope.launch {
                            if (clipText.startsWith("http")) {
                                viewModel.loadOriginalHtml(clipText, false)
                                importUrlManually(false)
                            }
                        }
                    })
                }, 1000L)
            }
        }
    }

    /**
     * tabStates and both lists use the order image, text type, title type, search. A 1 on a tab
     * that is already selected closes it. A 1 on an unselected tab opens its panel: directly if
     * nothing covers the bottom, otherwise after the keyboard has gone. A 0 deselects the tab and
     * hides its panel.
     */
    fun setTabUI(tabStates: List<Int>) {
        with(bind) {
            val tabConfig = listOf(
                bottomImage,
                bottomTextType,
                bottomTitleType,
                bottomSearch
            )
            val panelType = listOf(
                WebEditorBottomPanel.PANEL_IMAGE,
                WebEditorBottomPanel.PANEL_TEXT_TYPE,
                WebEditorBottomPanel.PANEL_TITLE_TYPE,
                WebEditorBottomPanel.PANEL_SEARCH)
            tabStates.forEachIndexed { i, tabState ->
                val tabSelected = tabConfig[i].isSelected

                if (tabState == 1) {
                    if (tabSelected) {
                        Logger2.debug("4", "")
                        collapseContent()
                        showNonePanels(true)
                        unlockContentHeightDelayed()
                        Logger2.debug("5", "")
                    } else {
                        lifecycleScope.launch {
                            // With no keyboard and no open panel nothing needs to shrink, so the
                            // panel is selected at once.
                            if (isKeyboardHidden() && llPanelContainer.visibility != View.VISIBLE) {
                                viewModel.selectBottomPanel(panelType[i])
                                return@launch
                            }
                            Logger2.debug("1", "")
                            // The web height is frozen and isPanelSwitching set before the
                            // keyboard is hidden. This stops the content from jumping and stops
                            // onKeyBoardVisible from clearing the selection in the meantime.
                            collapseContent()
                            isPanelSwitching = true
                            containerWebView.getChildAt(0).hideSoftInput()
                            // opens the panel once the keyboard has gone
                            launchWhenTrue({ isKeyboardHidden() }, 5L, null) {
                                viewModel.selectBottomPanel(panelType[i])
                                isPanelSwitching = false
                            }
                        }
                    }
                    tabConfig[i].isSelected = !tabSelected
                } else {
                    tabConfig[i].isSelected = false
                    resetPanel(i)
                }
            }
        }
    }

    /**
     * Pins the web container to its current pixel height and drops its weight, so a keyboard or
     * panel appearing below does not resize the editor.
     */
    fun collapseContent() {
        (bind.containerWebView.layoutParams as LinearLayout.LayoutParams).apply {
            height = bind.containerWebView.height
            weight = 0f
        }
    }

    /**
     * Gives the container back weight 1 after 100 ms, once the panel or keyboard change has been
     * laid out.
     */
    fun unlockContentHeightDelayed() {
        bind.root.postDelayed({
            (bind.containerWebView.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
            }
        }, 100)
    }

    /**
     * Hides the container only when true is passed; the default false does nothing.
     */
    fun showNonePanels(isKeyboardVisible: Boolean = false) {
        with(bind) {
            lifecycleScope.launch(Dispatchers.Main) {
                if (isKeyboardVisible) llPanelContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Indices 0 and 3 (image and search) are tracked as special material and 1 and 2 as normal. An
     * event fires only when the visibility actually changes. Example: hasShow false and willShow
     * true sends a show event; true and false sends a close.
     */
    fun trackPanelToggle(type: Int, hasShow: Boolean, willShow: Boolean) {
        val biz = when (type) {
            0 -> "specialMaterial"
            3 -> "specialMaterial"
            else -> "normalMaterial"
        }
        val desc = when (type) {
            0 -> "特色功能面板曝光"
            3 -> "特色功能面板曝光"
            else -> "常规素材面板曝光"
        }
        if (hasShow != willShow) {
            if (willShow) {
                trackModShow(biz, desc)
            } else {
                trackModClose(biz)
            }
        }
    }

    /**
     * Sizes the panel container to the saved keyboard height, or a fixed default when none is
     * saved, until a measured height arrives. Each image panel item clears the tab and panel
     * before opening the gallery, the camera or the video picker. The search panel's third item
     * runs importAction. Finally the text and title panels are wired.
     */
    fun initPanelImageAndSearch() {
        with(bind) {
            val panel = llPanelContainer
            val sp = AppHolder.getContext().getSharedPreferences("app_init", Context.MODE_PRIVATE)
            val defaultKeyboardHeight = sp.getInt("keyboardHeight", 787)
            val lp = panel.layoutParams as LinearLayout.LayoutParams
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = defaultKeyboardHeight
            panel.layoutParams = lp

            panelImage.apply {
                panelImage1.setImageRes(R.drawable.web_editor_bottom_panel_gallery)
                panelText1.text = getString(R.string.web_editor_bottom_panel_gallery)
                panelImage2.setImageRes(R.drawable.web_editor_bottom_panel_camera)
                panelText2.text = getString(R.string.web_editor_bottom_panel_camera)
                panelImage3.setImageRes(R.drawable.web_editor_bottom_panel_video)
                panelText3.text = getString(R.string.web_editor_bottom_panel_video)
                llItem1.setOnClickListener {
                    trackClick("photo", "", "normalMaterial")
                    viewModel.resetBottomTabSelection()
                    viewModel.resetBottomPanelSelection()
                    editorPanelImageClick()
                }
                llItem2.setOnClickListener {
                    trackClick("camera", "", "normalMaterial")
                    viewModel.resetBottomTabSelection()
                    viewModel.resetBottomPanelSelection()
                    takePhoto()
                }
                llItem3.setOnClickListener {
                    trackClick("video", "", "normalMaterial")
                    viewModel.resetBottomTabSelection()
                    viewModel.resetBottomPanelSelection()
                    openVideoPicker()
                }
            }
            panelSearch.apply {
                panelImage1.setImageRes(R.drawable.web_editor_bottom_panel_linked_words)
                panelText1.text = getString(R.string.web_editor_bottom_panel_linked_words)
                panelImage2.setImageRes(R.drawable.web_editor_bottom_panel_linked_music)
                panelText2.text = getString(R.string.web_editor_bottom_panel_linked_music)
                panelImage3.setImageRes(R.drawable.web_editor_bottom_panel_linked_url)
                panelText3.text = getString(R.string.web_editor_bottom_panel_linked_import)
                llItem1.setOnClickListener {
                    AHToastUtils.showPlainToast("功能开发中，尽请期待")
                    return@setOnClickListener
                    CommonBindingBottomSheetDialog(
                        this@WebArticleEditorActivity,
                        WebArticleEditorSearchBinding::inflate,
                        { binding: WebArticleEditorSearchBinding, dialog: CommonBindingBottomSheetDialog<WebArticleEditorSearchBinding> ->
                            if (entryAdapter == null) {
                                entryAdapter = ArticleEntryAdapter().apply {
                                    setItemClickListener(entryClickEvent)
                                }
                            }
                            binding.tvCancel.setOnClickListener {
                                binding.etSearch.hideSoftInput()
                                dialog.dismiss()
                            }
                            binding.ivClear.setOnClickListener {
                                binding.etSearch.setText("")
                            }
                            binding.tvApply.visibility = View.VISIBLE
                            binding.tvApply.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                                val names = entryAdapter?.getSelectedContents() ?: emptyList()
                                viewModel.saveEntries(names, getEditorContent())
                            }))
                            binding.etSearch.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                }

                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                }

                                override fun afterTextChanged(s: Editable?) {
                                    binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                                    viewModel.searchEntryKeyword(s.toString())
                                }
                            })
                            binding.rvMusic.layoutManager = LinearLayoutManager(dialog.context)
                            binding.rvMusic.adapter = entryAdapter
                            viewModel.parseEntries(getEditorContent())
                            lifecycleScope.launch {
                                viewModel.collectEntrySearch()
                            }
                            viewModel.parseEntryResponse.observe(owner()) { entries ->
                                viewModel.entryFlag = true
                                val list = entries?.allNames?.map { name ->
                                    ArticleItemEntry(name, entries.selectedNames?.contains(name) ?: false)
                                }?.toMutableList() ?: ArrayList()
                                viewModel.parsedEntries = list
                                entryAdapter?.updateAll(viewModel.parsedEntries)
                            }
                            viewModel.entryListEvent.observe(owner(), EventObserver { list ->
                                if (viewModel.entryFlag) {
                                    entryAdapter?.updateAll(list)
                                }
                            })
                            viewModel.saveEntriesResponse.observe(owner()) {
                                AHToastUtils.showPlainToast("")
                                dialog.dismiss()
                            }
                        }).show()
                }
                llItem2.setOnClickListener {
                    AHToastUtils.showPlainToast("功能开发中，尽请期待")
                    return@setOnClickListener
                    CommonBindingBottomSheetDialog(
                        this@WebArticleEditorActivity,
                        WebArticleEditorSearchBinding::inflate,
                        { binding: WebArticleEditorSearchBinding, dialog: CommonBindingBottomSheetDialog<WebArticleEditorSearchBinding> ->
                            if (musicAdapter == null) {
                                musicAdapter = ArticleMusicAdapter().apply {
                                    setItemClickListener(musicClickEvent)
                                }
                            }
                            binding.tvCancel.setOnClickListener {
                                binding.etSearch.hideSoftInput()
                                dialog.dismiss()
                            }
                            binding.ivClear.setOnClickListener {
                                binding.etSearch.setText("")
                            }
                            binding.etSearch.requestFocus()
                            binding.etSearch.showSoftInput()
                            binding.etSearch.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                }

                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                }

                                override fun afterTextChanged(s: Editable?) {
                                    binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                                    viewModel.searchMusicKeyword(s.toString())
                                }
                            })
                            binding.rvMusic.layoutManager = LinearLayoutManager(dialog.context)
                            binding.rvMusic.adapter = musicAdapter
                            dialog.setOnDismissListener {
                                binding.etSearch.setText("")
                                musicAdapter?.updateAll(emptyList())
                            }
                            lifecycleScope.launch {
                                viewModel.collectMusicSearch()
                            }
                            viewModel.musicSearchResult.observe(owner(), EventObserver { list ->
                                musicAdapter?.updateAll(list)
                            })
                        }).show()
                }
                // Importing reads the clipboard, so the user copies a link first.
                llItem3.setOnClickListener { importAction(it) }
            }
        }
        initTextTypeAndTitleType()
    }

    /**
     * The intent keys must match between startEditorWithArgs, readIntentExtras and isEditMode.
     */
    companion object {
        const val MAX_TITLE_LENGTH = 50
        const val KEY_EXTRA_ARTICLE_ID = "KEY_EXTRA_ARTICLE_ID"
        const val KEY_EXTRA_TOPIC_ID = "KEY_EXTRA_TOPIC_ID"
        const val KEY_EXTRA_TOPIC_NAME = "KEY_EXTRA_TOPIC_NAME"
        const val KEY_EXTRA_ARTICLE_AUDIT_ID = "KEY_EXTRA_ARTICLE_AUDIT_ID"
        const val KEY_FROM_DETAIL_EDIT = "KEY_FROM_DETAIL_EDIT"
        const val MAX_IMAGE_COUNT = 9
        /**
         * Lives in the companion, so it is shared by every instance and kept after one is
         * destroyed. It is written by the bridge and by the wordCount observer, and read by
         * getWordCount.
         */
        var wordCount = 0

        /**
         * Starts a new article without any extras and without checking login.
         */
        fun startEditor(context: Context) {
            context.startActivity(Intent(context, WebArticleEditorActivity::class.java))
        }

        /**
         * Logged-in users get an intent carrying all the optional ids and flags; other users are
         * sent to the login flow and the editor is not opened.
         */
        fun startEditorWithArgs(
            context: Context,
            articleId: String? = null,
            auditArticleId: String? = null,
            topicId: String? = null,
            topicName: String? = null,
            isFromEdit: Boolean = false
        ) {
            if (UserSession.getInstance().isLoggedIn) {
                val intent = Intent(context, WebArticleEditorActivity::class.java)
                intent.putExtra(KEY_EXTRA_ARTICLE_ID, articleId)
                intent.putExtra(KEY_EXTRA_ARTICLE_AUDIT_ID, auditArticleId)
                intent.putExtra(KEY_EXTRA_TOPIC_ID, topicId)
                intent.putExtra(KEY_EXTRA_TOPIC_NAME, topicName)
                intent.putExtra(KEY_FROM_DETAIL_EDIT, isFromEdit)
                context.startActivity(intent)
            } else {
                context.launchAuthFromContext()
            }
        }
    }

    @Keep
    enum class WebBridgeEmitEvent(val event: String) {
        WORD_COUNT("wordCount"),
        EDIT_CHANGE_DATA("editChangeData"),
        PASTE("emitNativePaste")
    }

    @Keep
    inner class WebCallbackBridge {
        @JavascriptInterface
        fun emit(event: String, data: String?, extra: String?) {
            when (event) {
                // A null count is passed on as "0"; a non-numeric count sets the shared counter to
                // 0.
                WebBridgeEmitEvent.WORD_COUNT.event -> {
                    viewModel.postWordCount(data ?: "0")
                    wordCount = data?.toIntOrNull() ?: 0
                }
                // The data is escaped JSON describing the formatting at the cursor, and it updates
                // the alignment, styles, undo/redo, heading and list state. Unknown alignment
                // falls back to left and unknown heading to body text.
                WebBridgeEmitEvent.EDIT_CHANGE_DATA.event -> {
                    Logger2.debug(data, "BOLD===")
                    val json = StringEscapeUtils.unescapeEcmaScript(data)
                    val changeData: WebEditChangeData = Gson().fromJson(json, WebEditChangeData::class.java)
                    viewModel.selectTextAlign(
                        when (changeData.alignment) {
                            WebEditorTextAlignStr.ALIGN_LEFT.text -> WebEditorTextAlign.ALIGN_LEFT
                            WebEditorTextAlignStr.ALIGN_CENTER.text -> WebEditorTextAlign.ALIGN_CENTER
                            WebEditorTextAlignStr.ALIGN_BOTH_SIDE.text -> WebEditorTextAlign.ALIGN_BOTH_SIDE
                            WebEditorTextAlignStr.ALIGN_RIGHT.text -> WebEditorTextAlign.ALIGN_RIGHT
                            else -> WebEditorTextAlign.ALIGN_LEFT
                        }
                    )
                    // The order bold, italic, underline, strikethrough must match the buttons in
                    // updateFormatButtonSelection.
                    viewModel.selectTextStyles(
                        listOf(
                            if (changeData.isBold) 1 else 0,
                            if (changeData.isItalic) 1 else 0,
                            if (changeData.isUnderline) 1 else 0,
                            if (changeData.isStrikethrough) 1 else 0
                        )
                    )
                    viewModel.setCanRedo(changeData.canRedo)
                    viewModel.setCanUndo(changeData.canUndo)
                    viewModel.selectHeading(
                        when (changeData.heading) {
                            WebEditorHeadingStr.H1.text -> WebEditorHeading.H1
                            WebEditorHeadingStr.H2.text -> WebEditorHeading.H2
                            WebEditorHeadingStr.H3.text -> WebEditorHeading.H3
                            WebEditorHeadingStr.H_CONTENT.text -> WebEditorHeading.H_CONTENT
                            else -> WebEditorHeading.H_CONTENT
                        }
                    )
                    viewModel.setBulletedList(changeData.isBulletedList)
                    viewModel.setNumberedList(changeData.isNumberedList)
                }
                // The data is an escaped JSON array of strings, all of which are handed to the
                // view model for upload.
                WebBridgeEmitEvent.PASTE.event -> {
                    Logger2.debug(data, "PASTE===")
                    val json = StringEscapeUtils.unescapeEcmaScript(data)
                    val list: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
                    viewModel.uploadPasteExternalUrls(list)
                }
            }
        }
    }

    @Keep
    class WebEditorVideoEntity(
        val url: String,
        val poster: String?,
    )
}
