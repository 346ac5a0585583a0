/*
 * Shows a paged grid of modules for one of three page types (the Top100 list, Chinese dynastic
 * history or world dynastic history), chosen by the "pageType" intent extra. The view model loads
 * pages and reports status codes, data lists and progress-saved events, which observe maps onto
 * the status views, the refresh layout and adapter notifications. Each cell shows a read
 * percentage computed from Top100LocalProgress, and it is re-bound after returning from a clicked
 * module or after progress is saved. Item size and spacing come from the screen's short side, so
 * four cells fit across each row.
 */
package com.brimemex.dls.marble.moudle.top100.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityTop100Binding
import app.decoration.SpacingItemDecoration
import entrance.EntranceViewBuilder
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import app.view.dpToPx
import app.view.setMargins
import app.view.setRelativePadding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.brimemex.dls.marble.moudle.top100.common.Top100LocalProgress
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item
import com.brimemex.dls.marble.moudle.top100.home.vm.Top100ViewModel
import channel.entrance.ChannelEntranceManager
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import kotlin.math.min

/**
 * Top100及中国/世界朝代史首页
 */
class Top100HomeActivity : BaseViewBindActivity<ActivityTop100Binding>() {
    private lateinit var viewModel: Top100ViewModel

    // 页面类型
    private var pageType = TYPE_TOP100
    private lateinit var entranceViewBuilder: EntranceViewBuilder

    // 速查项宽度（占屏幕宽度比例为75/335）,减去两边padding
    private val itemWidth =
        75f.dpToPx(335, BarUtils.getScreenShortSide() - ResUtils.roundDpToPx(40f))

    // 速查项之间间隔，除去屏幕宽度、两边padding,宽度,三个间隔后得到的均分宽度
    private val itemGap =
        (BarUtils.getScreenShortSide() - ResUtils.roundDpToPx(40f) - itemWidth * 4) / 3

    // 点击的item索引索引
    private var clickedIndex = -1

    companion object {
        // 权威百科的top100
        const val TYPE_TOP100 = 0
        // 中国朝代史
        const val TYPE_DYNASTIC_HISTORY = 1
        // 世界朝代史
        const val TYPE_WORLD_DYNASTIC = 2

        @JvmStatic
        fun actionStart(ctx: Context) {
            ChannelEntranceManager.recordClick(ChannelEnum.Top100)
            // This overload always opens the Top100 page type.
            ctx.startActivity(Intent(ctx, Top100HomeActivity::class.java).putExtra("pageType", TYPE_TOP100))
        }
        @JvmStatic
        fun actionStart(ctx: Context,pageType: Int){
            // An unknown pageType records no click but still opens the page, which then sets no
            // title or header and reports "topHundred" on resume.
            when(pageType){
                TYPE_TOP100->  ChannelEntranceManager.recordClick(ChannelEnum.Top100)
                TYPE_DYNASTIC_HISTORY->  ChannelEntranceManager.recordClick(ChannelEnum.DynasticHistory)
                TYPE_WORLD_DYNASTIC-> ChannelEntranceManager.recordClick(ChannelEnum.WorldDynasticHistory)
            }
            ctx.startActivity(Intent(ctx, Top100HomeActivity::class.java).putExtra("pageType", pageType))
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(bind.layoutStatus) {
            reloadData()
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // Falls back to TYPE_TOP100 when the extra is missing.
        pageType = intent.getIntExtra("pageType", pageType)
        viewModel = ViewModelProvider(this).get(Top100ViewModel::class.java)
        viewModel.listType = pageType
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        when (pageType) {
            TYPE_TOP100 -> {
                // 设置标题栏
                topbar.setMainTitle(ResUtils.getString(R.string.top100_home_title))
                // 设置副标题
                bind.describe.text = ResUtils.getString(R.string.top100_home_describe)
                // 设置头部图片
                bind.ivBackground.setImageResource(R.drawable.top100_home_head_background)

            }
            TYPE_DYNASTIC_HISTORY -> {
                // Only this page type initializes entranceViewBuilder. Because it is lateinit,
                // onResume may touch it only for this same type.
                entranceViewBuilder = EntranceViewBuilder(this, 20)
                // 设置标题栏
                topbar.setMainTitle(ResUtils.getString(R.string.chinese_dynasticHistory))
                // 设置副标题
                bind.describe.text = ResUtils.getString(R.string.dynasticHistory_home_describe)
                // 设置头部图片
                bind.ivBackground.setImageResource(R.drawable.dynastichistory_home_head_background)
            }
            TYPE_WORLD_DYNASTIC -> {
                // 设置标题栏
                topbar.setMainTitle(ResUtils.getString(R.string.world_dynasticHistory))
                // 设置副标题
                bind.describe.text = ResUtils.getString(R.string.worldDynasticHistory_home_describe)
                // 设置头部图片
                bind.ivBackground.setImageResource(R.drawable.world_dynastichistory_home_background)
            }
        }
        // 固定标题颜色为白色
        topbar.setMainTitleTextColor(ResUtils.getColor(R.color.white))
        bind.srlMain.setEnableLoadMore(true)
        bind.srlMain.setOnLoadMoreListener { viewModel.loadNextPage() }
        // Without an item animator, progress refreshes through notifyItemChanged redraw cells in
        // place instead of running the default change animation.
        bind.rvMain.itemAnimator = null
        bind.rvMain.adapter = adapter
        // 设置间隔
        bind.rvMain.addItemDecoration(SpacingItemDecoration(itemGap))
        observe()
        reloadData()
    }

    override fun reloadData() {
        // Also serves as the retry action of the status handler, so a retry after an error asks
        // for the next page rather than restarting from the first.
        viewModel.loadNextPage()
    }


    /**
     * Built when the activity object is constructed, before initViews assigns it to the
     * RecyclerView.
     */
    private val adapter = Top100ItemAdapter(this)

    // item封面尺寸比例为75/107
    private val coverHeight = itemWidth *107 / 75


    inner class Top100ItemAdapter(private val activity: Top100HomeActivity) :
        PreloadingRecyclerAdapter<Top100Item>(R.layout.item_top100) {
        override fun viewBindData(holder: RecyclerViewHolder, bean: Top100Item, position: Int) {
            // 设置Item宽高
            ViewUtils.setViewWidth(holder.itemView, itemWidth)
            // Width and height are set on every bind because recycled views may come from the
            // layout with other sizes.
            ViewUtils.setViewHeight(holder.getView(R.id.iv_icon), coverHeight)
            holder.itemView.clipToOutline = true
            holder.itemView.outlineProvider = RoundOutlineProvider()
            holder.setImageVisibleWithPlaceHolderAndSize(
                R.id.iv_icon,
                bean.coverImg, R.drawable.top100_module_placeholder, itemWidth, coverHeight
            )
            holder.setTextVisible(R.id.tv_title, bean.title)
            // 条目数为0时直接显示0,避免除零
            if (bean.itemCount == 0) {
                holder.setText(R.id.tv_progress, "0")
            } else {
                // A module with no cached progress, or whose cache was wiped for a different user,
                // counts as 0 read.
                val progressMap = Top100LocalProgress.getProgressMap(bean.id)
                var progress = 0
                // 统计进度不为0的条目数
                progressMap?.forEach {
                    // 进度不为0即计为已读
                    if (it.value != 0f) {
                        progress += 1
                    }
                }
                // Integer percentage, capped at 100 because the cache can hold more read entries
                // than itemCount. For example, 3 of 8 gives 37, and 10 of 8 gives 125, shown as
                // 100.
                val res = progress * 100 / bean.itemCount
                holder.setText(R.id.tv_progress, min(res, 100).toString())
            }
            holder.setOnClickListener {
                onItemClick(activity, position, bean, it)
            }
        }

        private fun onItemClick(
            activity: Top100HomeActivity,
            position: Int,
            bean: Top100Item,
            it: View
        ) {
            // Remembered so onActivityResult can re-bind just this cell once the user returns with
            // new progress.
            activity.clickedIndex = position
            AnalysisApi.clickModItem(activity, "content","result", "toplistID", bean.id.toString())
            Top100CategoryListActivity.actionStart(it.context, bean,activity.pageType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 刷新点击过的item
        val count = adapter.itemCount
        if (clickedIndex in 0 until count) {
            // Re-binding recomputes the percentage from the local progress cache.
            adapter.notifyItemChanged(clickedIndex)
        }
    }

    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Clips each cell to a 3dp rounded rectangle matching the view's current size.
            outline.setRoundRect(0, 0, view.width, view.height, ResUtils.dpToPx(3f))
        }
    }


    override fun onResume() {
        super.onResume()
        val path = when (pageType) {
            TYPE_TOP100 -> "topHundred"
            TYPE_DYNASTIC_HISTORY ->
            {
                // entranceViewBuilder exists only for this page type, so it is refreshed here and
                // nowhere else.
                entranceViewBuilder.refresh()
                "dynasticHistory"
            }
            TYPE_WORLD_DYNASTIC -> "dynasticWorld"
            else -> "topHundred"
        }
        AnalysisApi.exposeModForced(this, path)
    }

    private fun observe() {
        viewModel.state.observe(this) {
            // Status codes from the view model: 0 content loaded, 1 loading, -1 error, 2 empty, 3
            // no more pages, 5 next-page load failed. Any other code is ignored.
            when (it) {
                0 -> {
                    showContent()
                    bind.srlMain.finishLoadMore(true)
                }
                1 -> showLoading()
                -1 -> {
                    bind.srlMain.finishLoadMore(false)
                    showError()
                }
                2 -> showEmpty()
                3 -> bind.srlMain.finishLoadMoreWithNoMoreData()
                5 -> {
                    bind.srlMain.finishLoadMore(false)
                    AHToastUtils.showFormattedResToast(R.string.loadMore_failed)
                }
                else -> {}
            }
        }
        viewModel.data.observe(this) {
            // The delivered list is treated as the old items plus appended ones. For example,
            // going from 20 to 40 items inserts positions 20 to 39.
            val lastPage = adapter.itemCount
            adapter.setData(it)
            adapter.notifyItemRangeInserted(lastPage, adapter.itemCount - lastPage)
        }
        viewModel.localProgressSaved.observe(this) {
            // Re-binds every cell so each percentage is re-read from the newly saved progress.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun onInset() {
        // The toolbar height covers the status bar plus 44dp, with top padding pushing its content
        // below the status bar. The description is placed 52dp below the status bar, clearing the
        // toolbar.
        ViewUtils.setViewHeight(bind.toolbar, BarUtils.getCachedStatusBarHeight() + ResUtils.roundDpToPx(44f))
        bind.toolbar.setRelativePadding(top = BarUtils.getCachedStatusBarHeight())
        bind.describe.setMargins(top = BarUtils.getCachedStatusBarHeight() + ResUtils.roundDpToPx(52f))
    }
}
