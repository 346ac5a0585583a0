package com.brimemex.dls.marble.moudle.epub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import app.binding.EpubTrialReadBinding
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.epub.bean.BookReadInfo

/**
 * 试读：无权益时在网页中打开书籍的试读章节。
 */
class TrialReadActivity : BaseViewBindActivity<EpubTrialReadBinding>() {

    companion object {
        private const val EXTRA_BOOK_READ_INFO = "bookReadInfo"
        private const val EXTRA_CHAPTER_INDEX = "chapterIndex"
        private const val EXTRA_TITLE = "title"

        fun start(context: Context, bookReadInfo: BookReadInfo, chapterIndex: Int, title: String) {
            val intent = Intent(context, TrialReadActivity::class.java)
            intent.putExtra(EXTRA_BOOK_READ_INFO, bookReadInfo)
            intent.putExtra(EXTRA_CHAPTER_INDEX, chapterIndex)
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }
    }

    private var chapterUrl: String? = null

    override fun initDatas(bundle: Bundle?) {
        val info = intent.getSerializableExtra(EXTRA_BOOK_READ_INFO) as BookReadInfo
        val chapters = info.chapters.orEmpty()
        val index = intent.getIntExtra(EXTRA_CHAPTER_INDEX, 0)
        // The requested chapter, else the first one with a readable url.
        chapterUrl = chapters.getOrNull(index)?.url?.takeIf { it.isNotBlank() }
            ?: chapters.firstOrNull { !it.url.isNullOrBlank() }?.url
        title = intent.getStringExtra(EXTRA_TITLE)
    }

    override fun initViews(bundle: Bundle?) {
        bind.webView.webViewClient = WebViewClient()
        chapterUrl?.let { bind.webView.loadUrl(it) }
    }

    override fun getTopbarID(): Int {
        return 0
    }
}
