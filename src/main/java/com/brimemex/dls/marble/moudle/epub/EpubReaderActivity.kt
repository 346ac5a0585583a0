/*
 * Reads a book id, and optionally a chapter href, from the launching intent, then asks the view
 * model for the book's read info. When the info has both a url and a signature, it requests
 * storage permission and has the view model download the book. Otherwise it opens the trial reader
 * at the matching chapter index and closes. Progress updates drive a progress bar; at 100 with a
 * known download id the book is decrypted, and the decrypted path opens the reader through
 * ReaderHolder. Reading positions are saved through the view model, and EventBus events edit the
 * bookshelf or return to the detail screen.
 */
package com.brimemex.dls.marble.moudle.epub

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.EpubReaderBinding
import app.book2.ReadingProgress
import app.highlight.AddBookshelfEvent
import app.highlight.BookEventMessage
import app.highlight.RemoveBookshelfEvent
import app.holder.ReaderHolder
import app.reader.ConfigProvider
import app.reader.ReaderActions
import app.reader.ReaderCallback
import app.util.BarUtils
import app.util.ResUtils
import com.alibaba.fastjson.JSON
import com.folioreader.Config
import com.folioreader.model.HighLight
import com.folioreader.model.locators.ReadLocator
import com.folioreader.room.BookDatabase
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.permission.getWriteStoragePermission
import com.brimemex.dls.marble.moudle.epub.bean.BookReadInfo
import com.brimemex.dls.marble.moudle.epub.viewmodel.EpubDetailViewModel
import org.greenrobot.eventbus.Subscribe
import org.readium.r2.shared.Locations

class EpubReaderActivity : BaseViewBindActivity<EpubReaderBinding>(), ReaderCallback, ReaderActions, ReaderHolder.HighlightListener {

    companion object {

        /**
         * Exposed through the getters below so every intent builder and reader uses the same key
         * strings.
         */
        private val EXTRA_BOOK_ID = "bookId"
        private val EXTRA_CHAPTER_HREF = "chapterHref"

        fun getBookIdKey() = EXTRA_BOOK_ID

        fun getChapterHrefKey() = EXTRA_CHAPTER_HREF

        fun start(context: Context, bookId: String) {
            val intent = Intent(context, EpubReaderActivity::class.java)
            intent.putExtra(getBookIdKey(), bookId)
            context.startActivity(intent)
        }

        // 从指定章节进入阅读
        fun startWithChapter(context: Context, bookId: String, chapterHref: String? = "") {
            val intent = Intent(context, EpubReaderActivity::class.java)
            intent.putExtra(getBookIdKey(), bookId)
            intent.putExtra(getChapterHrefKey(), chapterHref)
            context.startActivity(intent)
        }
    }

    lateinit var bookId: String
    lateinit var chapterHref: String
    /**
     * Assigned only inside the read-info observer. submitPendingRecord and openReader read it, so
     * they must not run before that observer has fired.
     */
    lateinit var bookReadInfo: BookReadInfo

    // 下载任务的 id；进度到 100% 时有 id 才开始解密
    var pendingRecordId: Long? = null

    val viewModel by viewModels<EpubDetailViewModel>()

    @SuppressLint("UnspecifiedRegisterReceiverFlag", "SetTextI18n")
    override fun initDatas(bundle: Bundle?) {

        // A missing bookId extra throws here, so launches must set it, as start and
        // startWithChapter do.
        bookId = intent.getStringExtra(getBookIdKey())!!
        chapterHref = intent.getStringExtra(getChapterHrefKey()) ?: ""
        viewModel.getBookReadInfo(bookId)
        viewModel.bookReadInfoLiveData.observe(this) {
            bookReadInfo = it

            if (!it.url.isNullOrEmpty() && !it.signature.isNullOrEmpty()) {
                // 有权益 → 下载 + 解密后打开正式阅读
                requestPermission({ result ->
                    when {
                        // A null result does nothing and an empty list starts the download. If the
                        // first entry is marked never-ask, the user is sent to settings. Any other
                        // non-empty result takes no action.
                        result == null -> {}
                        result.isEmpty() -> {
                            try {
                                viewModel.readBook(
                                    this,
                                    it.id,
                                    it.url,
                                    it.signature.substring(4)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        result[0].isNeverAsk -> startToSettings()
                    }
                }, getWriteStoragePermission())
            } else {
                // 无权益 → 进入试读
                val index = if (chapterHref.isNotEmpty()) {
                    chapterHref.run {
                        var index: Int? = null
                        it.chapters.forEachIndexed { i, chapter ->
                            if (index == null && this == chapter.href) index = i
                        }
                        index
                    } ?: 0
                } else {
                    0
                }

                // Closing here leaves only the trial reader in the back stack from this screen.
                TrialReadActivity.start(this, it, index, it.title ?: "")
                finish()
            }
        }

        // Only a non-empty decrypted path proceeds. The reader is opened before the progress views
        // are hidden and the loading indicator shown.
        viewModel.decryptResultLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                bind.progressBar.progress = 100
                bind.tvTop.text = "加载完毕，正在进入"
                openReader(it)
                bind.progressBar.visibility = View.GONE
                bind.tvTop.visibility = View.GONE
                bind.tvBottom.visibility = View.GONE
                showLoading()
            }
        }

        viewModel.progressLiveData.observe(this) {
            bind.progressBar.progress = it.toInt()
            bind.tvTop.text = "正在加载作品 ${it.toInt()}%"

            // Each emission at or above 100 calls submitPendingRecord. If downloadIdLiveData has
            // not yet delivered an id, that call returns without decrypting.
            if (it >= 100F) {
                submitPendingRecord()
            }
        }

        viewModel.pageStatusLiveData.observe(this) {
            // -1 is the view model's failure status; any other value is ignored here.
            if (it == -1) {
                AHToastUtils.showPlainToast("加载电子书失败")
                finish()
            }
        }

        viewModel.downloadIdLiveData.observe(this) {
            pendingRecordId = it
        }
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        applyThemeColors()
        bind.ivBack.setOnClickListener {
            onClose()
        }
    }

    override fun onHighlightChanged(highLight: HighLight?, action: HighLight.HighLightAction?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        ReaderHolder.close()
    }

    /**
     * The locator's JSON is stored with scrollOffset forced to 0, so a restored position keeps the
     * locator's place but not its scroll offset.
     */
    override fun onReadLocatorChanged(readLocator: ReadLocator, percent: Float) {
        var readingProgress = ReadingProgress()
        readingProgress.bookId = bookId
        readingProgress.percent = percent
        readingProgress.title = readLocator.title
        readingProgress.href = readLocator.href
        val json = JSON.parseObject(readLocator.toJson())
        json.put("scrollOffset",0)
        readingProgress.record = json.toJSONString()
        viewModel.saveReadLocation(readingProgress)
    }

    override fun onClose() {
        ReaderHolder.close()
        finish()
    }

    @Subscribe
    fun onEvent(data: AddBookshelfEvent) {
        viewModel.addToBookshelf(bookId)
    }

    /**
     * Night mode uses fixed colours. Otherwise themeIndex selects an entry in two colour arrays,
     * with 0 as the fallback when that entry has no colour. Each TypedArray is recycled right
     * after its single read.
     */
    fun applyThemeColors() {
        val mConfig = ConfigProvider.getConfig(this)
        val index = mConfig.themeIndex
        val bgColorInt: Int = if (mConfig.isNightMode) {
            ResUtils.getColor(R.color.dark_main_color)
        } else {
            resources.obtainTypedArray(R.array.book_bg_colors).let { ta ->
                ta.getColor(index, 0).also { ta.recycle() }
            }
        }
        bind.root.setBackgroundColor(bgColorInt)
        val bgLoadingColorInt: Int = if (mConfig.isNightMode) {
            ResUtils.getColor(R.color.dark_loading_text_color)
        } else {
            resources.obtainTypedArray(R.array.book_loading_colors).let { ta ->
                ta.getColor(index, 0).also { ta.recycle() }
            }

        }
        bind.tvTop.setTextColor(bgLoadingColorInt)
        bind.tvBottom.setTextColor(bgLoadingColorInt)
    }

    /**
     * 下载完成后解密电子书。
     */
    fun submitPendingRecord() {
        if (pendingRecordId == null) return
        viewModel.decryptBook(
            bookId = bookReadInfo.id,
            password = bookReadInfo.signature.substring(4),
        )
    }

    /**
     * Falls back to a fresh Config when the provider returns none. The locator must be set before
     * holder.open so the reader starts there.
     */
    fun openReader(filePath: String) {
        val config = ConfigProvider.getConfig(applicationContext)
            ?: Config()

        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL)

        val holder = ReaderHolder.getInstance()
            .withConfig(config, true)
            .setReadLocatorListener(this)
            .setHighlightListener(this)
            .apply {
                this.setAddToBookShelf(bookReadInfo.isHasAddBookShelf)
            }

        // Position priority: an explicit chapterHref, then the local saved location, then the
        // server record JSON, then the server href. Otherwise no locator is set.
        if (chapterHref.isNotEmpty()) {
            ReaderHolder.getInstance().setLocator(ReadLocator(bookId,chapterHref, 0, Locations()))
        }else{
            // 本地没有阅读记录时，按书籍信息中的记录或章节定位
            val readLocationDao = BookDatabase.getInstance(this).readLocationDao()
            // When a local record exists, no locator is set here.
            val progress = readLocationDao.findByAhBookId(bookId)
            if (progress == null) {
                val locator = when {
                    !bookReadInfo.record.isNullOrEmpty() -> {
                        ReadLocator.fromJson(bookReadInfo.record)
                    }

                    !bookReadInfo.href.isNullOrEmpty() -> {
                        ReadLocator(bookId,bookReadInfo.href, 0L,
                            Locations()
                        )
                    }

                    else -> null
                }
                locator?.let {
                    ReaderHolder.getInstance().setLocator(it)
                }
            }
        }

        // The free and purchase flags from the read info are passed to the reader with the
        // decrypted file path.
        holder.open( filePath,bookId,bookReadInfo.isFree,bookReadInfo.isPurchase)
    }

    @Subscribe
    fun onEvent(data: RemoveBookshelfEvent) {
        viewModel.deleteToBookshelf(bookId)

    }
    @Subscribe
    fun onEvent(event: BookEventMessage) {
        // The activity is finished, then the detail screen is started for the same book id.
        finish()
        EpubDetailActivity.actionStart(this, bookId)

    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
