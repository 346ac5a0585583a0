/*
 * Shows a PDF downloaded from a URL handed over through the launching intent. `launch` stores the
 * URL under `PDF_URL_KEY`, and `onBindingCreated` reads it back to build a `RemotePDFViewPager`
 * with this activity as its download listener. Progress callbacks show or hide the progress bar.
 * On success the pager gets an adapter over the downloaded file and replaces the container's
 * content. A failure only shows a toast, and `onDestroy` closes the adapter.
 */
package com.brimemex.dls.marble.moudle.teachassistant.paper

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.PaperCheckBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile

/**
 * Description  试卷查看界面，目前使用第三方依赖
 */
class PaperCheckActivity
    : BaseVMActivity<PaperCheckBinding, QuestionViewModel2>(), DownloadFile.Listener {

    // Created only when the intent carries a URL, and attached to the layout only after the
    // download succeeds.
    var pdfViewPager: RemotePDFViewPager? = null

    // Stays null until `onSuccess`, so the close in `onDestroy` is skipped if no download
    // finished.
    var pdfAdapter: PDFPagerAdapter? = null

    companion object {
        /**
         * PDF url 关键字
         */
        const val PDF_URL_KEY = "KEY_PDF_URL"

        const val DEFAULT_PAGE_LIMIT = 100

        /**
         * external method
         */
        fun launch(context: Context, url: String) {
            val intent = Intent(context, PaperCheckActivity::class.java)
            intent.putExtra(PDF_URL_KEY, url)
            context.startActivity(intent)
        }
    }


    override fun onBindingCreated(binding: PaperCheckBinding) {
        // Without this extra no pager is built and no download callbacks arrive.
        val url = intent.getStringExtra(PDF_URL_KEY)
        url?.let {
            pdfViewPager = RemotePDFViewPager(context, it, this)
        }
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_paper_webview
    }

    override fun onProgressUpdate(progress: Int, total: Int) {
        // An unknown total (0 or less) keeps the bar visible. For example, 40 of 100 stays visible
        // and 100 of 100 hides it.
        bind.progressBar.visibility = if (total <= 0 || progress < total) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onSuccess(url: String?, filePath: String?) {
        // `filePath` is the local file the download produced, not the remote URL.
        pdfAdapter = PDFPagerAdapter(this, filePath)
        pdfViewPager?.adapter = pdfAdapter


        // Clears the container first so the pager ends up as its only child.
        bind.llContainer.removeAllViews()
        bind.progressBar.visibility = View.GONE
        bind.llContainer.addView(pdfViewPager)
    }

    override fun onFailure(exception: Exception?) {
        AHToastUtils.showPlainToast("查看试卷失败")
    }

    override fun onDestroy() {
        super.onDestroy()
        pdfAdapter?.close()
    }
}
