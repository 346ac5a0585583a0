/*
 * Shows one album as a grid or list of sub-modules beneath a header with a title, a description
 * and a background image. The album id and an optional style type arrive as Intent extras through
 * start. The ViewModel's status, header and paged sub-module LiveData drive the status views, the
 * header and the adapter. The first page replaces the adapter's data, and load-more pages are
 * appended with a range insert. Type "1" switches to a linear list whose images keep their own
 * height. Otherwise each item is given a fixed width and icon height, computed from the screen's
 * short side.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.template

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TemplateAlbumBinding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.stringExtra
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.SubModule
import app.decoration.SpacingItemDecoration
import app.deeplink.DeepLinkRouter2
import com.bumptech.glide.Glide
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import app.view.dpToPx
import app.view.setMargins
import app.view.setRelativePadding

/**
 * 首页模板-专辑页
 */
class TemplateAlbumActivity : BaseViewBindActivity<TemplateAlbumBinding>() {
    val viewModel by viewModels<TemplateViewModel>()
    var adapter: PreloadingRecyclerAdapter<SubModule>? = null
    /**
     * This is an Int computed once per activity from the screen's short side minus 40dp. It sets
     * each grid item's width and icon size and the spacing between items.
     */
    private val itemWidth =
        75f.dpToPx(335, BarUtils.getScreenShortSide() - ResUtils.roundDpToPx(40f))
    /**
     * The id defaults to 0 when the extra is missing, and it is then used for loading and
     * analytics as-is.
     */
    private val albumId: Long by lazy {
        intent.getLongExtra(EXTRA_ID_KEY, 0)
    }
    private var entryType = ""
    private var layoutRes = R.layout.item_homepage_album

    companion object {
        //模块id
        private const val EXTRA_ID_KEY = "id"

        //需要改变页面样式，不传为老样式
        const val EXTRA_TYPE_KEY = "KEY_TYPE"

        /**
         * The type extra is only added when it is non-null, so callers that omit it get the
         * default album layout.
         */
        fun start(context: Context, albumId: Long, type: String? = null) {
            val intent = Intent(context, TemplateAlbumActivity::class.java)
            intent.putExtra(EXTRA_ID_KEY, albumId)
            if (type != null) {
                intent.putExtra(EXTRA_TYPE_KEY, type)
            }
            context.startActivity(intent)
        }
    }

    override fun createStatusHandler(): StatusHandler {
        // The retry action in the status layout reloads from the first page.
        return StatusHandlerDelegate(bind.layoutStatus) { reloadData() }
    }

    override fun initDatas(bundle: Bundle?) {
        // Status values not listed here are ignored. Error and success also close any pending
        // load-more footer, so the footer does not keep spinning after a load.
        viewModel.pageStatus.observeInLifecycle(this) {
            when (it) {
                1 -> showLoading()
                2 -> showEmpty()
                -1 -> {
                    bind.srlMain.finishLoadMore(false)
                    showError()
                }
                0 -> {
                    showContent()
                    bind.srlMain.finishLoadMore(true)
                }
                3 -> bind.srlMain.finishLoadMoreWithNoMoreData()
                5 -> {
                    bind.srlMain.finishLoadMore(false)
                    AHToastUtils.showFormattedResToast(R.string.loadMore_failed)
                }
            }
        }
        viewModel.albumPage.observeInLifecycle(this) {
            if (it != null) {
                bind.topbar.setMainTitle(it.title)
                bind.topbar.setMainTitleTextColor(ResUtils.getColor(R.color.white))
                bind.tvDescribe.text = it.description
                Glide.with(this).load(it.topImage).into(bind.ivBackground)
            }
        }
        // The first page replaces all adapter data. Before the adapter exists, the safe call makes
        // this a no-op.
        viewModel.firstSubModules.observe(this) {
            adapter?.updateAll(it)
        }
        viewModel.nextSubModules.observe(this) { subModules ->
            val itemCount = adapter?.itemCount ?: 0
            adapter?.data?.addAll(subModules)
            // Insertion starts at the old count. With 20 items and 10 new ones, positions 20 to 29
            // are inserted, and the earlier rows are not rebound.
            adapter?.notifyItemRangeInserted(itemCount, subModules.size)
        }
        //刷新数据
        reloadData()
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        entryType = intent.stringExtra(EXTRA_TYPE_KEY)
        // Only the exact value "1" selects the second layout. Any other value, or no value at all,
        // keeps the default layout.
        layoutRes = if (entryType == "1") R.layout.item_homepage_album_2 else R.layout.item_homepage_album

        adapter = object : PreloadingRecyclerAdapter<SubModule>(layoutRes) {
            // Integer math scales the icon height to 96/80 of the width; a 210px width gives
            // 210*96/80 = 252px.
            private val iconSize = itemWidth * 96 / 80
            override fun viewBindData(holder: RecyclerViewHolder, t: SubModule, position: Int) {
                //图片自适应高度的ui形式
                if (entryType == "1") {
                    holder.setImageUrl(R.id.iv_icon, t.image)
                } else {
                    //模块宽度
                    ViewUtils.setViewWidth(holder.getItemView(), itemWidth)
                    //图片高度
                    ViewUtils.setViewHeight(holder.getView(R.id.iv_icon), iconSize)
                    holder.setImageVisibleWithPlaceHolderAndSize(
                        R.id.iv_icon, t.image, R.drawable.top100_module_placeholder, itemWidth, iconSize
                    )
                }
                // Each bound item is clipped to a rounded outline with a 3dp radius, which a fresh
                // provider computes from the view's current size.
                holder.getItemView().apply {
                    //圆角
                    clipToOutline = true // 自切割四角弧度
                    outlineProvider = RoundedOutlineProvider()
                }

                holder.setTextVisible(
                    R.id.tv_title, t.title
                )
                holder.setOnClickListener {
                    AnalysisApi.clickModItem(
                        this@TemplateAlbumActivity,
                        "",
                        "readMoreDetails_click",
                        "moduleID",
                        albumId.toString(),
                        "position",
                        position.toString(),
                        "ID",
                        t.id.toString(),
                        "contentTitle",
                        t.title
                    )//点击埋点

                    // If the link does not resolve, the click only records analytics.
                    DeepLinkRouter2.resolveString(t.linkUrl)?.start(this@TemplateAlbumActivity)

                }
            }
        }

        // Each load-more pull requests the next page of this album from the ViewModel.
        bind.srlMain.setEnableLoadMore(true)
        bind.srlMain.setOnLoadMoreListener {
            viewModel.loadMoreAlbums(albumId)
        }
        bind.rvMain.apply {
            // For the other style, the layout manager is left as it is.
            if (entryType == "1") {
                layoutManager = LinearLayoutManager(this@TemplateAlbumActivity)
            }
            // Removing the animator stops default item animations on inserts and replacements.
            itemAnimator = null
            adapter = this@TemplateAlbumActivity.adapter
            addItemDecoration(SpacingItemDecoration(itemSpacing))
        }
    }

    /**
     * Property initializers run in declaration order, so itemWidth is already set here. The space
     * left after four items is split into three gaps. For a 960px usable width and a 210px item,
     * this gives (960-840)/3 = 40px.
     */
    private val itemSpacing: Int =
        (BarUtils.getScreenShortSide() - ResUtils.roundDpToPx(40f) - (itemWidth * 4)) / 3

    /**
     * The toolbar is made 44dp taller than the status bar and padded by the status bar height, so
     * its content sits below the status bar. The description is placed 52dp below the status bar,
     * which is 8dp under the toolbar.
     */
    override fun onInset() {
        //设置toolbar高度和padding
        ViewUtils.setViewHeight(bind.toolbar, BarUtils.getCachedStatusBarHeight() + ResUtils.roundDpToPx(44f))
        bind.toolbar.setRelativePadding(top = BarUtils.getCachedStatusBarHeight())
        //设置描述位置距离顶部的margin
        bind.tvDescribe.setMargins(top = BarUtils.getCachedStatusBarHeight() + ResUtils.roundDpToPx(52f))
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "readMoreDetails") //页面曝光
    }

    override fun getTopbarID(): Int = R.id.topbar

    /**
     * This always starts from the first page of the current album, for the first load, retries and
     * the status layout alike.
     */
    override fun reloadData() {
        viewModel.loadAlbums(albumId)
    }

    /**
     * 圆角轮廓
     */
    class RoundedOutlineProvider : ViewOutlineProvider() {
        /**
         * The outline covers the whole view with corners of 3dp, converted to pixels on every
         * call.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                ResUtils.dpToPx(3f).toFloat()
            )
        }
    }
}
