/*
 * Shows a book's print-copy pages in a list, one volume at a time, loaded through a
 * BookPrintViewModel. initViews builds a MultiTypeAdapter with three delegates registered for
 * PrintCopy and attaches it to the list. initDatas creates the view model, binds its page-state
 * and bookmark streams, then starts the first loads. Each batch of pages re-aims the delegates at
 * paragraphIndex, updates the catalog selection and page counter, and scrolls to pageStart.
 * Companion functions build the launching Intent from extras and add a slide transition when the
 * caller is an Activity.
 */
package com.brimemex.dls.marble.moudle.book.ui

import app.book.adapters.PrintCopyAdapter
import app.book.adapters.PrintCopyEndAdapter
import app.book.adapters.PrintCopyStartAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.BookReadPrintCopyBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex
import kotlin.jvm.JvmStatic
import listener.OnScaleClickListener
import app.livedata.ValueTrigger
import app.book.bean.PrintCopy
import recyclerview.multitype.MultiTypeAdapter
import app.util.StringUtils
import app.book.BookPrintViewModel

class BookReadPrintCopyActivity : BaseTitleBarActivity() {
    lateinit var mPrintCopyAdapter: PrintCopyAdapter
    lateinit var mPrintCopyStartAdapter: PrintCopyStartAdapter
    lateinit var mPrintCopyEndAdapter: PrintCopyEndAdapter
    lateinit var multiViewTypeAdapter: MultiTypeAdapter
    /**
     * Requests the preview for the volume at paragraphIndex, so paragraphIndex must lie in 0 until
     * bookIndices.size.
     */
    override fun loadCurrentPage() {
        bookReadPrintCopyViewModel.loadPrintCopiesPreview(
            bookId,
            bookIndices[paragraphIndex].volumnId,
            "1"
        )
    }

    /**
     * Unlike loadCurrentPage, this loads full print copies for requestIndex's volume, not for
     * paragraphIndex.
     */
    override fun onContentReady() {
        bookReadPrintCopyViewModel.loadPrintCopies(bookId, requestIndex.volumnId, "1")
    }

    override fun initDatas(data: Bundle?) {
        super.initDatas(data)
        // With five entries in bookIndices, paragraphCount is 5 and the last valid paragraphIndex
        // is 4.
        paragraphCount = bookIndices.size
        bookReadPrintCopyViewModel =
            ViewModelProvider(this)[BookPrintViewModel::class.java]

        bookReadPrintCopyViewModel.pageState.bind(this, object :
            ValueTrigger.TriggerCallback<List<PrintCopy>>() {
            override fun onState(status: Int) {
                // Status 6 keeps the content and shows the inline loader. Status 3 shows the full
                // loading view. Status 1 shows content and hides the inline loader. Any other
                // code, including unknown ones, resets the display status to SHOW_NORMAL and then
                // shows the error view.
                when (status) {
                    // 6: keep the content and show the inline loading view
                    6 -> (bind as BookReadPrintCopyBinding).loadingView.visibility =
                        View.VISIBLE

                    3 -> showLoading()
                    1 -> {
                        showContent()
                        (bind as BookReadPrintCopyBinding).loadingView.visibility = View.GONE
                    }

                    else -> {
                        setStatus(Status.SHOW_NORMAL)
                        showError()
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onPostFlagged(datas: List<PrintCopy>?, totalSize: Int) {
                // The adapters and the catalog selection are pointed at paragraphIndex before
                // updateAll, so rows bound from the new data use the current volume.
                mPrintCopyAdapter.releaseAll()
                mPrintCopyAdapter.volumeIndex = paragraphIndex
                mPrintCopyStartAdapter.position = paragraphIndex
                mPrintCopyEndAdapter.position = paragraphIndex
                mBookCatalogAdapter.selectedPosition = paragraphIndex
                bookCatalogAdapter.notifyDataSetChanged()
                // The counter reads currentPage over totalSize; for example, page 3 of 12 shows
                // "3/12".
                pageCount = totalSize
                (bind as BookReadPrintCopyBinding).tvGuidePage.text =
                    String.format("%d/%d", currentPage, pageCount)
                (bind as BookReadPrintCopyBinding).tvGuideChapter.text =
                    StringUtils.nullToEmpty(bookIndices[paragraphIndex].name)
                multiViewTypeAdapter.updateAll(datas)
                (bind as BookReadPrintCopyBinding).viewPageList.scrollToPosition(pageStart)
                // pageStart is used once. After this scroll, later batches scroll to position 1
                // unless pageStart is set again elsewhere.
                pageStart = 1
                updateMarkCheckbox()
            }

            // Unflagged deliveries are ignored; the list changes only through onPostFlagged.
            override fun onPost(datas: List<PrintCopy>?) {}
        })
        //书签
        bookReadPrintCopyViewModel.bookMarkers.observe(this) { printCopies ->
            bookMarkersData = printCopies
            // The stored bookmark list is replaced wholesale. The mark checkbox is then rechecked
            // against the new markers.
            bookTagsAdapter.updateAll(bookMarkersData)
            updateMarkCheckbox()
        }
        // Both observers are registered above before these requests start, and their results
        // arrive through those observers.
        onContentReady()
        bookReadPrintCopyViewModel.loadMarkers()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val error: ErrorView = ErrorViewWithTopBar(this)
        // Retrying from the error view reloads the preview for the current paragraph, the same
        // request as loadCurrentPage.
        error.setLoadingListener {
            bookReadPrintCopyViewModel.loadPrintCopiesPreview(
                bookId,
                bookIndices[paragraphIndex].volumnId,
                "1"
            )
        }
        setErrorView(error)
        (bind as BookReadPrintCopyBinding).tvGuideChapter.text = StringUtils.nullToEmpty(bookName)
        setTitle(bookName)
        multiViewTypeAdapter = MultiTypeAdapter()
        mPrintCopyAdapter = PrintCopyAdapter(bookId,
            bookIndices,
            paragraphIndex,
            paragraphCount,
            object : OnScaleClickListener {
                // A viewScale of exactly 1.0 switches to the fullscreen status. Any other value,
                // even one just above 1.0, switches to the scaled-image status.
                override fun onScaleChanged(scaleFactor: Float, focusX: Float, focusY: Float, viewScale: Float) {
                    if (viewScale == 1.0f) {
                        if (viewScale == 1.0f) {
                            setStatus(Status.SHOW_FULLSCREEN)
                        }
                    } else {
                        setStatus(Status.SHOW_SCALE_IMAGE)
                    }
                }

                override fun onClick(view: View?) {
                    // A tap on a page flips the display status through toggleStatus instead of
                    // setting a fixed one.
                    toggleStatus()
                }
            }) {
            // This trailing callback, given to PrintCopyAdapter, always resets the display status
            // to SHOW_NORMAL.
            setStatus(
                Status.SHOW_NORMAL
            )
        }
        // All three delegates are registered for the same PrintCopy class, in the order main,
        // start, end. Each is created with the paragraphIndex and paragraphCount current at this
        // point, and onPostFlagged later updates their index fields.
        multiViewTypeAdapter.registerDelegate(PrintCopy::class.java, mPrintCopyAdapter)
        mPrintCopyStartAdapter = PrintCopyStartAdapter(paragraphIndex, paragraphCount)
        multiViewTypeAdapter.registerDelegate(PrintCopy::class.java, mPrintCopyStartAdapter)
        mPrintCopyEndAdapter = PrintCopyEndAdapter(paragraphIndex, paragraphCount)
        multiViewTypeAdapter.registerDelegate(PrintCopy::class.java, mPrintCopyEndAdapter)

        (bind as BookReadPrintCopyBinding).viewPageList.adapter = multiViewTypeAdapter
    }
    companion object {
        /**
         * Intent extra keys under which the launchers below store their arguments.
         */
        const val EXTRA_BOOK_ID = "bookId"
        const val EXTRA_BOOK_INDICES = "bookIndices"
        const val EXTRA_READ_INDEX = "readIndex"
        const val EXTRA_READ_NAME = "readName"
        const val EXTRA_BOOK_COVER = "bookCover"
        const val EXTRA_BY_BOOK_TEXT_READ_START = "byBookTextReadStart"

        /**
         * Opens the reader at a chosen BookIndex, stored under EXTRA_READ_INDEX. No text-read flag
         * is added here.
         */
        @JvmStatic
        fun startFromIndex(
            context: Context,
            bookId: String,
            bookName: String,
            bookIndices: ArrayList<BookIndex>,
            readIndex: BookIndex,
            bookCover: String
        ) {
            val intent =
                Intent(context, BookReadPrintCopyActivity::class.java).apply {
                    putExtra(EXTRA_BOOK_ID, bookId)
                    putExtra(EXTRA_READ_NAME, bookName)
                    putExtra(EXTRA_BOOK_INDICES, bookIndices)
                    putExtra(EXTRA_READ_INDEX, readIndex)
                    putExtra(EXTRA_BOOK_COVER, bookCover)
                }
            context.startActivity(intent)
            // The slide transition is applied only when the caller is an Activity. From any other
            // Context, the activity opens with the default animation.
            if (context is Activity) {
                val activity = context
                val inId = R.anim.right_in
                val outId = R.anim.left_out
                activity.overridePendingTransition(inId, outId)
            }
        }

        /**
         * Differs from startFromIndex by storing no read index. It adds
         * EXTRA_BY_BOOK_TEXT_READ_START set to true instead.
         */
        @JvmStatic
        fun startByTextRead(
            context: Context,
            bookId: String,
            bookName: String,
            bookIndices: ArrayList<BookIndex>,
            bookCover: String
        ) {
            val intent =
                Intent(context, BookReadPrintCopyActivity::class.java).apply {
                    putExtra(EXTRA_BOOK_ID, bookId)
                    putExtra(EXTRA_READ_NAME, bookName)
                    putExtra(EXTRA_BOOK_INDICES, bookIndices)
                    putExtra(EXTRA_BOOK_COVER, bookCover)
                    putExtra(EXTRA_BY_BOOK_TEXT_READ_START, true)
                }
            context.startActivity(intent)
            if (context is Activity) {
                val activity = context
                val inId = R.anim.right_in
                val outId = R.anim.left_out
                activity.overridePendingTransition(inId, outId)
            }
        }

        /**
         * Passes its arguments unchanged to startFromIndex.
         */
        @JvmStatic
        fun actionStart(
            context: Context,
            bookId: String,
            bookName: String,
            bookIndices: ArrayList<BookIndex>,
            readIndex: BookIndex,
            bookCover: String
        ) {
            startFromIndex(context, bookId, bookName, bookIndices, readIndex, bookCover)
        }

        /**
         * Passes its arguments unchanged to startByTextRead.
         */
        @JvmStatic
        fun actionByTextReadStart(
            context: Context,
            bookId: String,
            bookName: String,
            bookIndices: ArrayList<BookIndex>,
            bookCover: String
        ) {
            startByTextRead(context, bookId, bookName, bookIndices, bookCover)
        }
    }
}
