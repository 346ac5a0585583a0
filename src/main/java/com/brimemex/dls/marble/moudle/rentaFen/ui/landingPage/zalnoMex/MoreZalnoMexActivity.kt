/*
 * Shows a grid of books for one relatedId, loaded through ZalnoMexViewModel and extended by
 * pull-to-load-more. The view model exposes a book list and an integer state. The activity
 * observes both: the list goes straight to the adapter, and the state switches between content,
 * empty, loading and error views and closes the load-more footer. The first load, load-more and
 * the error view's retry all go through reloadData, which passes only relatedId to loadBooks. The
 * nested adapter sizes each cell to a quarter of the usable width and opens the book's detail page
 * on click.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.zalnoMex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.community.article.PhilosophyBook
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import app.binding.MoreZalnoMexBinding
import decoration.SpacingItemDecoration
import zalnomex.ZalnoMexViewModel
import status.handler.StatusHandler
import app.util.ResUtils
import util.ScreenUtils
import app.util.ViewUtils

class MoreZalnoMexActivity : BaseViewBindActivity<MoreZalnoMexBinding>() {

    /**
     * Set in initDatas from the "relatedId" extra, or an empty string when it is absent, and sent
     * unchanged with every loadBooks call.
     */
    lateinit var relatedId: String

    val viewModel by viewModels<ZalnoMexViewModel>()
    /**
     * Built with the activity and attached in initViews; the books observer feeds this same
     * instance.
     */
    private val adapter = ZalnoMexAdapter()

    private fun observe() {
        // Each emitted list is passed whole to updateAll.
        viewModel.getBooks().observe(this) {
            adapter.updateAll(it)
        }
        // 0 content, 2 empty, 1 loading, -1 error, 5 loading more failed, 3 nothing more to load
        viewModel.getState().observe(this) { state ->
            when (state) {
                0 -> {
                    showContent()
                    // Closes the load-more footer as a success once a page has arrived.
                    bind.srlBooks.finishLoadMore(true)
                }
                2 -> {
                    showEmpty()
                }
                1 -> showLoading()
                -1 -> showError()
                5 -> {
                    // On a failed load-more the footer closes as a failure and a toast appears,
                    // while the current content stays on screen.
                    bind.srlBooks.finishLoadMore(false)
                    AHToastUtils.showFormattedResToast(R.string.loading_failed)
                }
                3 -> {
                    // Stops further load-more requests once the view model reports no more data.
                    bind.srlBooks.finishLoadMoreWithNoMoreData()
                }
                else -> {
                }
            }
        }
    }

    override fun getTopbarID(): Int = R.id.topbar

    override fun createStatusHandler(): StatusHandler {
        return super.createStatusHandler().apply {
            // The error view's retry calls reloadData, so recovering from an error takes the same
            // path as the first load.
            setErrorView(ErrorViewWithTopBar(this@MoreZalnoMexActivity).apply {
                setLoadingListener {
                    reloadData()
                }
            })
        }
    }

    override fun initDatas(bundle: Bundle?) {
        relatedId = intent.getStringExtra("relatedId") ?: ""
        topbar.setMainTitle(intent.getStringExtra("title"))
    }

    override fun initViews(bundle: Bundle?) {
        bind.rvBooks.run {
            adapter = this@MoreZalnoMexActivity.adapter
            // Adds 8 dp and 10 dp spacing between cells through SpacingItemDecoration.
            addItemDecoration(SpacingItemDecoration(ResUtils.roundDpToPx(8f), ResUtils.roundDpToPx(10f)))
        }
        // Load-more sends no page number, only the same relatedId that the first load used.
        bind.srlBooks.setOnLoadMoreListener {
            reloadData()
        }
        // The observers are registered before the first request, so its state and book list reach
        // the screen.
        observe()
        reloadData()
    }

    override fun reloadData() {
        viewModel.loadBooks(relatedId)
    }

    internal class ZalnoMexAdapter :
        PreloadingRecyclerAdapter<PhilosophyBook>(R.layout.cell_nodedetail_philbooks_item) {
        // Four covers share the screen width after side padding and three gaps
        val itemWidth =
            (ScreenUtils.getScreenShortSide() - ResUtils.roundDpToPx(40f) - ResUtils.roundDpToPx(8f) * 3) / 4

        override fun viewBindData(holder: RecyclerViewHolder, t: PhilosophyBook, position: Int) {
            // Example: with a 1080 px short side at 3 px per dp, 1080 − 120 − 72 = 888, so each
            // cell is about 222 px wide.
            ViewUtils.setViewWidth(holder.itemView, itemWidth.toInt())
            // The cover uses a fixed 80×104 dp size and a gray placeholder, whatever the cell
            // width.
            holder.setImageVisibleWithPlaceHolderAndSize(
                R.id.iv_bookCover,
                t.bookUrl,
                R.color.gray,
                ResUtils.roundDpToPx(80f),
                ResUtils.roundDpToPx(104f)
            )
            holder.setText(R.id.tv_bookName, t.bookName)
            holder.setText(R.id.tv_author, t.bookPublish)
            // A tap opens BookDetailActivity for this book's itemId, using the context of the
            // clicked view.
            holder.setOnClickListener { view ->
                run {
                    BookDetailActivity.actionStart(view.context, t.itemId)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(ctx: Context, relatedId: String, title: String) {
            ctx.startActivity(Intent(ctx, MoreZalnoMexActivity::class.java).apply {
                putExtra("relatedId", relatedId)
                putExtra("title", title)
            })
        }
    }
}
