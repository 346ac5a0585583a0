/*
 * Shows categories in one of two modes: an "All" grid (contentList) or an "A-Z" mode, which pairs
 * a horizontal index strip (indexList) with a paged view of the same keys (categoryPager). The
 * allText and a2zText tabs switch between the modes, and each switch reports analytics.
 * showCategories fills the grid and bindCategories fills the strip and the pager. In A-Z mode,
 * scrollToIndex keeps the strip and the pager in step: it moves the chosen index into the middle
 * of five slots, and it is called from index taps, pager swipes and the snap that runs after a
 * drag.
 */
package com.brimemex.dls.marble.moudle.allPainting.categoryGridList.ui

import app.category.CategoryGridAdapter
import app.category.CategoryPagerAdapter
import app.category.IndexAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityCategorygridlistBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import model.CategoryIndex
import model.CategoryItem
import app.landeza.category.CategoryGridPresenter
import app.util.ResUtils
import java.util.Locale

/**
 * 描述：分类网格列表页面，也包含A2Z模式
 */
class CategoryGridListActivity : BaseViewBindActivity<ActivityCategorygridlistBinding>() {
    companion object {

        /**
         * The "type" extra is what initDatas later reads into type; the slide transition is
         * applied only when the caller is an Activity.
         */
        @JvmStatic
        fun actionStart(context: Context, type: String) {
            val intent = Intent(context, CategoryGridListActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }

    var type: String? = null

    /**
     * Created in initDatas; initViews and reloadData use it, so initDatas has to run before either
     * of them.
     */
    lateinit var presenter: CategoryGridPresenter

    override fun getTopbarID(): Int = R.id.topbar_categoryGridList
    override fun reloadData() {
        presenter.loadData()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("type")
        presenter = CategoryGridPresenter(this, type)
    }

    /**
     * Distance in px from one index cell's left edge to the next (46dp plus itemGap); both this
     * and itemGap stay 0 until bindCategories runs.
     */
    private var itemStride: Int = 0
    private var itemGap: Float = 0f
    /**
     * Set only by a user drag, so the snap's own smoothScrollBy (which never enters DRAGGING) does
     * not set off another snap.
     */
    private var userDragging = false

    override fun initViews(savedInstanceState: Bundle?) {
        topbar.setMainTitle(presenter.getScreeningTitle(type))
        val view: ErrorView = ErrorViewWithTopBar(this)
        view.setLoadingListener { reloadData() }
        setErrorView(view)
        showGridMode()//初始显示All页面
        bind.allText.setOnClickListener {
            // needAnimate is set even when the tapped tab is already selected; the mode switch and
            // analytics run only on a real change.
            bind.categoryGridLayout.needAnimate = true
            if (!bind.allText.isSelected) {
                showGridMode()//All页面可见
                AnalysisApi.endModShow(this, "A-Z")
                AnalysisApi.exposeMod(this, "all")
            }
        }
        bind.a2zText.setOnClickListener {
            bind.categoryGridLayout.needAnimate = true
            if (!bind.a2zText.isSelected) {
                showListMode()//A2Z页面可见
                AnalysisApi.endModShow(this, "all")
                AnalysisApi.exposeMod(this, "A-Z")
            }
        }
        bind.indexList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.contentList.layoutManager = FlexboxLayoutManager(this)

        //加载默认数据
        presenter.loadData()
    }

    /**
     * 滚动调整到最近一个占满整块空间的索引位置
     */
    fun snapToNearestItem() {
        val manager = bind.indexList.layoutManager as LinearLayoutManager
        val firstVisible = manager.findFirstVisibleItemPosition()
        // Index item i has its left edge at (i+2)*itemStride minus the scroll, so with item 0
        // still visible its left x shows how far the strip has moved; the branches pick index 2, 1
        // or 0.
        if (firstVisible == 0) {
            val view = manager.findViewByPosition(firstVisible)
            val x = view?.left ?: 0
            if (x < itemGap) {// 滚回初始位置
                scrollToIndex(firstVisible + 2)
            } else if (x < itemGap + itemStride) {//完全显示下一个元素
                scrollToIndex(firstVisible + 1)
            } else {
                scrollToIndex(firstVisible)
            }
        } else {
            //因为整个列表是向左偏移了的，所以需要跳过一个元素才满足条件
            scrollToIndex(firstVisible + 2)
        }
    }

    /**
     * Smooth-scrolls the strip so that item index sits at x = 2*itemStride (the third of five
     * slots), then turns the pager to the same page.
     */
    fun scrollToIndex(index: Int) {
        val manager = bind.indexList.layoutManager as LinearLayoutManager
        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
        val firstVisibleX = manager.findViewByPosition(firstVisiblePosition)?.left ?: 0
        // Gives the current scroll offset minus 2*itemStride, so the delta below equals
        // index*itemStride minus the current scroll.
        val scrolled = firstVisiblePosition * itemStride - firstVisibleX
        // Example: stride 100, scroll 250, first visible 0 at x -50: scrolled = 50, delta =
        // 300-250 = 50 for index 3, whose left ends at 500-300 = 200.
        bind.indexList.smoothScrollBy(itemStride * index - (scrolled + itemStride * 2), 0)
        bind.categoryPager.currentItem = index
    }

    fun showCategories(categories: List<CategoryItem>) {
        val itemScreenRatio = 3
        val itemGap = 4
        // The local itemGap shadows the field. Assuming 8dp is 24px on a 1080px side, each cell is
        // (1080-24)/3 = 352px, three per row.
        val itemWidth = (ResUtils.getScreenShortSide() - ResUtils.dpToPx((itemGap * 2).toFloat())) / itemScreenRatio
        bind.contentList.adapter = CategoryGridAdapter(
            R.layout.item_categorygridlist,
            categories,
            itemWidth,
            "all"
        )
    }

    override fun onResume() {
        super.onResume()
        // The page name is the lower-cased type, or the class name when no type was passed.
        AnalysisApi.showPage(this, type?.lowercase(Locale.getDefault()) ?: "CategoryGridListActivity")
        AnalysisApi.exposeMod(this, if (bind.allText.isSelected) "all" else "A-Z")
    }

    fun bindCategories(keys: List<CategoryIndex>) {
        bind.indexList.adapter = IndexAdapter(
            R.layout.item_horizontalscrollindex,
            keys
        ) { scrollToIndex(it) }
        // Fits five 46dp cells and four gaps across the short side. Assuming 46dp is 138px of
        // 1080: gap = (1080-690)/4 = 97.5, stride = 235.
        itemGap = (ResUtils.getScreenShortSide() - ResUtils.dpToPx(46f) * 5) / 4
        itemStride = (ResUtils.dpToPx(46f) + itemGap).toInt()
        bind.indexList.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Padding item 0 on the left and the last item on the right by two strides lets
                // both ends reach the middle slot.
                val position: Int = parent.getChildAdapterPosition(view)
                //第一个元素左侧留出两个元素的宽度，其余元素左侧留出间隙
                outRect.left = if (position == 0) itemStride * 2 else itemGap.toInt()
                //最后一个元素右侧留出两个元素的宽度，使其能滚动到中间位置
                outRect.right = if (position == keys.size - 1) itemStride * 2 else 0
            }
        })
        bind.indexList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // A drag followed by a fling goes through SETTLING before IDLE; the flag
                        // stays true until IDLE, so the snap still runs once.
                        if (userDragging) {
                            //如果是用户拖动停下来的，对准选定的元素
                            snapToNearestItem()
                        }
                        userDragging = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        userDragging = true
                    }
                }
            }
        })

        // Pager items get a third of the short side, less 8dp.
        bind.categoryPager.adapter = CategoryPagerAdapter(
            R.layout.item_category_viewpager,
            keys,
            (ResUtils.getScreenShortSide() - ResUtils.dpToPx(8f)) / 3
        )

        // A swipe in the pager calls scrollToIndex, which recentres the index strip on the new
        // page.
        bind.categoryPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                scrollToIndex(position)
            }
        })
    }

    fun showListMode() {//显示A-Z模式需要的组件
        bind.allText.isSelected = false
        bind.a2zText.isSelected = true
        //索引列表、指示器和分页可见
        bind.indexList.visibility = View.VISIBLE
        bind.indexSelectedImage.visibility = View.VISIBLE
        bind.categoryPager.visibility = View.VISIBLE
        //展示区不可见
        bind.contentList.visibility = View.GONE
    }

    private fun showGridMode() {//显示All模式需要的组件
        bind.allText.isSelected = true
        bind.a2zText.isSelected = false
        //索引列表、指示器和分页不可见
        bind.indexList.visibility = View.GONE
        bind.indexSelectedImage.visibility = View.GONE
        bind.categoryPager.visibility = View.GONE
        //展示区可见
        bind.contentList.visibility = View.VISIBLE
    }

}
