/*
 * Shows a pull-to-refresh, paged list of music billboards for one page type and opens the matching
 * screen when a row is tapped. loadData reads the arguments that create stores. initViews then
 * binds the layout, subscribes to the view model and builds the Top100ListLoader. loadData2 and
 * reloadData both start a loader request and ask the view model for billboards. Each billboard
 * result from the view model is appended to the loader, whose listener pushes the whole list into
 * the adapter, while integer state codes switch the page between its empty, error, loading and
 * content views.
 */
package com.brimemex.dls.marble.moudle.music.billboard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.MusicMoreBillboardFragmentBinding
import app.music.MusicBillboardViewModel
import app.top100.Top100ListLoader
import app.top100.Top100Mapper
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.trackItemExposure
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener

class MusicBillboardFragment : LazyLoadFragment() {

    /**
     * Created lazily on first use and scoped to this fragment, so it survives until the fragment's
     * ViewModelStore is cleared.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MusicBillboardViewModel::class.java) }
    /**
     * Assigned in initViews; reading it earlier throws because it is lateinit.
     */
    lateinit var bind: MusicMoreBillboardFragmentBinding
    /**
     * Assigned in loadData, which falls back to PAGE_WEST_MUSIC when no page type was passed.
     */
    private lateinit var pageType: PageType
    private val adapter = BillboardAdapter()
    /**
     * Built in setupBoardControl at the end of initViews, after the observers are registered.
     */
    private lateinit var boardControl: Top100ListLoader<MusicBillboardItem>

    /**
     * Read from the arguments in loadData; only MODE_ANALYTICS changes behaviour, by reporting row
     * clicks.
     */
    private var startMode: Int = MODE_DEFAULT

    companion object {
        /**
         * Stores both values under the keys that loadData reads back; passing a null pageType
         * leads to the PAGE_WEST_MUSIC fallback there.
         */
        @JvmStatic
        fun create(startMode: Int, pageType: PageType? = null) =
            MusicBillboardFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt("startMode", startMode)
                        putSerializable("pageType", pageType)
                    }
            }

        const val MODE_DEFAULT = 0 //默认
        const val MODE_ANALYTICS = 1 //统计分析模式
    }


    override fun getLayoutId() = R.layout.fragment_music_more_billboard

    override fun loadData(savedInstanceState: Bundle?) {
        // getInt already returns 0 (MODE_DEFAULT) for a missing key, so the elvis only covers a
        // null arguments bundle.
        startMode = arguments?.getInt("startMode") ?: MODE_DEFAULT
        pageType = (arguments?.getSerializable("pageType") ?: PageType.PAGE_WEST_MUSIC) as PageType
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // initViews needs a non-null root view; a null view throws here.
        bind = MusicMoreBillboardFragmentBinding.bind(view!!)
        observe()

        // Refresh passes true and load-more passes false, the same flag loadData2 uses for its
        // initial request.
        bind.srlBillboard.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getBoardList(pageType.musicType, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getBoardList(pageType.musicType, true)
            }
        })
        // Draws dividers between rows of a single-column list, inset 20 at the start and end and
        // coloured divider_color_1.
        bind.rvBillboard.addItemDecoration(
            SpacingDecoration(
                column = 1,
                row = 1,
                lineSize = 1f,
                start = 20f,
                end = 20f,
                bg = ResUtils.getColor(R.color.divider_color_1)
            )
        )
        bind.rvBillboard.adapter = adapter
        bind.rvBillboard.trackItemExposure(this.requireActivity())
        setupBoardControl()
    }

    private fun setupBoardControl() {
        // The loader is keyed by the page type's channel and maps its entries to
        // MusicBillboardItem through Top100Mapper.toMusicBillboard.
        boardControl = Top100ListLoader(
            listType = pageType.channel,
            lifecycleOwner = this,
            converter = Top100Mapper::toMusicBillboard
        )
        // The listener receives the loader's full list, so updateAll replaces the adapter contents
        // rather than adding rows.
        boardControl.addListener { adapter.updateAll(it) }
    }

    private fun observe() {
        viewModel.billboard.observeInView(this) {
            // Every delivery ends both the refresh and load-more animations; a null noMore value
            // counts as "more data available".
            boardControl.append(it)
            bind.srlBillboard.finishRefresh()
            bind.srlBillboard.finishLoadMore()
            bind.srlBillboard.setNoMoreData(viewModel.noMore.value == true)
        }

        // page state codes delivered by the view model
        viewModel.state.observeInView(this) {
            // Load-more is finished for every state code, including values the when below does not
            // match.
            bind.srlBillboard.finishLoadMore()
            when (it) {
                // Codes: 2 empty, -1 error, 1 loading, 0 content, 3 no more pages, 4 load-more
                // failure with a toast.
                2 -> showEmpty()
                -1 -> showError()
                1 -> showLoading()
                0 -> showContent()
                3 -> bind.srlBillboard.finishLoadMoreWithNoMoreData()
                4 -> {
                    bind.srlBillboard.finishLoadMore()
                    AHToastUtils.showFormattedResToast(R.string.loading_failed)
                }
            }
        }
    }

    /**
     * Same two requests as reloadData: restart the loader and ask the view model with the flag
     * false.
     */
    override fun loadData2() {
        boardControl.request()
        viewModel.getBoardList(pageType.musicType, false)
    }

    override fun reloadData() {
        boardControl.request()
        viewModel.getBoardList(pageType.musicType, false)
    }

    private inner class BillboardAdapter :
        PreloadingRecyclerAdapter<MusicBillboardItem>(R.layout.item_more_music_billboard) {

        /**
         * 90 dp rounded to pixels, used as both the width and the height of the icon.
         */
        private val iconSize = ResUtils.roundDpToPx(90f)

        override fun viewBindData(holder: RecyclerViewHolder, item: MusicBillboardItem, position: Int) {
            with(holder) {
                setTextVisible(R.id.tv_title, item.title)
                setTextVisible(R.id.tv_count, ResUtils.getFormattedString(R.string.music_totalCount, item.elementNum.toString()))
                setTextVisible(R.id.tv_desc, item.boardDesc)
                setTextVisible(R.id.tv_time, item.editTime)
                setImageVisibleWithPlaceHolderAndSize(
                    R.id.iv_icon,
                    item.imageUrl,
                    R.color.gray,
                    iconSize,
                    iconSize
                )
                (this as CardViewHolder).run {
                    // The cast holds because createViewHolderInternal always builds a
                    // CardViewHolder; the card is tagged with a module name plus ID and position
                    // key values.
                    this.modName = "musicBillboard_show"
                    this.setKeyValues(
                        *arrayOf(
                            "ID", item.id, "position", "$position"
                        )
                    )
                }

                // The tv_type badge is shown only for TOP entries, the same type that opens the
                // top-100 category screen.
                if (item.type == "TOP") {
                    setVisibility(R.id.tv_type, View.VISIBLE)
                } else {
                    setVisibility(R.id.tv_type, View.GONE)
                }

                setOnClickListener {
                    if (startMode == MODE_ANALYTICS) {
                        AnalysisApi.clickPageItem(
                            "musicArtTopList",
                            "",
                            "musicBillboard",
                            "ID",
                            item.id,
                            "position",
                            position.toString()
                        )
                    }

                    // TOP entries need a non-null top100Item or the !! throws; unknown types do
                    // nothing on click.
                    when (item.type) {
                        "TOP" -> Top100CategoryListActivity.actionStart(
                            it.context,
                            item.top100Item!!
                        )

                        "MUSICIAN" -> {
                            MusicNavigator.startWithData(requireContext(),item.id)
                        }

                        "MUSIC" -> {
                            MusicNavigator.startWithPageType(requireContext(),item.id, pageType)
                        }
                    }
                }
            }
        }

        /**
         * Must keep returning CardViewHolder, since viewBindData casts the holder to it.
         */
        override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return CardViewHolder(parent, R.layout.item_more_music_billboard)
        }
    }
}
