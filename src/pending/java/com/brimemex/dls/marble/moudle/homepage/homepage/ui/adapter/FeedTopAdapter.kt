/*
 * Builds the home-page header, which holds two horizontal rows of category icons: a fixed row of
 * five and a row that scrolls by itself. Items come from the constructor's NetCategory, or from
 * defaultNetCategory when that is null, or from a built-in list when neither has sections. Sizes
 * are taken from the screen width so that five icons fill the fixed row. A delayed coroutine
 * starts the scrolling, and the compute-scroll listener keeps it going at a time-based speed.
 * Touches pause it, set its direction, and restart it after autoScrollDelay. Both rows draw their
 * labels through TitleDecoration instead of the item's TextView.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.base.common.dimen.DpConverter
import app.core.shared.base.common.recycler.BaseViewHolder
import app.core.shared.base.common.recycler.SimpleRecyclerAdapter
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import app.core.shared.base.common.recycler.holder.HeaderAdapter
import app.common.util.DensityUtils
import app.core.shared.base.feature.home.category.CategoryMapper
import app.core.shared.base.feature.home.category.model.CategoryItem
import app.core.shared.base.feature.home.category.model.CategoryType
import app.core.shared.base.feature.home.category.model.NetCategory
import app.core.shared.base.feature.home.category.model.NetCategorySection
import app.util.ViewUtils
import util.ScreenUtils
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R.id
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.monument.monumentGuide.adapter.InfiniteLayoutManager
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedTopAdapter(
    private val lifecycleOwner: LifecycleOwner,
    parent: RecyclerView,
    private var netCategory: NetCategory?
) : HeaderAdapter(parent, R.layout.layout_homepage_top) {

    /**
     * Speed in pixels per second. The px value of 335dp divided by 6 gives one such width every
     * six seconds.
     */
    private var scrollSpeed = DpConverter.dpToPx(335f).toFloat() / 6f

    private var frameDelay = 16L

    private var autoScrollDelay = 3000L

    /**
     * The self-scrolling row. Its touch and compute-scroll hooks are set up in init.
     */
    private val autoScrollRecycler: TouchRecyclerView = view.findViewById(id.recycler_view_2)

    private val categoryRecycler: RecyclerView = view.findViewById(id.recycler_view_1)

    /**
     * Reads categoryRecycler's padding, so categoryRecycler must be declared above this property.
     */
    private val availableWidth: Int = run {
        val screenWidth = ScreenUtils.getScreenWidth()
        screenWidth - categoryRecycler.paddingStart - categoryRecycler.paddingEnd
    }

    /**
     * For example, an availableWidth of 335 gives (335*27/335 + 0.5).toInt() = 27.
     */
    private var itemSpacing: Int = (availableWidth.toFloat() * 27f / 335f + 0.5f).toInt()

    /**
     * Computed before init adjusts itemSpacing, so it uses the unadjusted spacing. With 335, this
     * is 72 - 27 = 45.
     */
    private val iconSize = (availableWidth.toFloat() * 72f / 335f + 0.5f).toInt() - itemSpacing

    /**
     * Timestamp in nanoseconds of the last compute-scroll step. 0 means no step has been taken
     * yet.
     */
    private var lastScrollTime = 0L
    /**
     * Fractional pixels carried between steps by scrollDistance. This value can be negative.
     */
    private var scrollRemainder = 0f
    /**
     * A multiplier of 1 or -1 that scrollDistance applies to every step.
     */
    private var scrollDirection = 1
    /**
     * The compute-scroll listener moves the row only while this is true.
     */
    private var autoScrolling = false
    private var autoScrollJob: Job? = null

    /**
     * Continuing the 335 example: (335 - 27*4 - 45*5)/4 + 0.5 = 1.0, so itemSpacing becomes 28.
     */
    init {
        // spread the width left over by five icons evenly over the gaps
        itemSpacing += ((availableWidth - itemSpacing * 4 - iconSize * 5) / 4f + 0.5f).toInt()

        // Throws ClassCastException if the header is not inside a BaseActivity.
        val activity = view.context as BaseActivity
        val categoryAdapter = CategoryAdapter()
        val autoScrollAdapter = CategoryAdapter()

        categoryRecycler.adapter = categoryAdapter
        // Scrolling is turned off here, so the top row stays fixed to the five items that the
        // spacing was sized for.
        categoryRecycler.layoutManager = object : LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        categoryRecycler.addItemDecoration(SpaceItemDecoration(0, 0, itemSpacing))
        categoryRecycler.addItemDecoration(TitleDecoration())

        autoScrollRecycler.layoutManager = InfiniteLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        autoScrollRecycler.addItemDecoration(TitleDecoration())
        autoScrollRecycler.adapter = autoScrollAdapter

        // Captured by the touch listener so each move event is compared with the previous
        // position.
        var lastX = 0f
        autoScrollRecycler.setTouchListener { e, _ ->
            if (e.action == MotionEvent.ACTION_DOWN) {
                lastX = e.x
                // A finger down cancels any pending restart and stops the continuous motion at
                // once.
                autoScrollJob?.cancel()
                autoScrolling = false
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                // dragging right reverses the auto scroll direction
                if (e.x > lastX) {
                    scrollDirection = -1
                } else if (e.x < lastX) {
                    scrollDirection = 1
                }
                lastX = e.x
            } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                // Lifting the finger schedules scrolling to resume after autoScrollDelay, in the
                // direction the last drag set.
                autoScroll(autoScrollRecycler, autoScrollDelay)
            }
        }

        autoScrollRecycler.setOnComputeScrollListener {
            if (autoScrolling) {
                // The elapsed time is measured in nanoseconds and turned into whole milliseconds
                // below. The step size therefore follows real time rather than the frame rate.
                val now = SystemClock.elapsedRealtimeNanos()
                if (lastScrollTime == 0L) {
                    autoScrollRecycler.scrollBy(scrollDistance(frameDelay), 0)
                } else {
                    val elapsedMs = (now - lastScrollTime) / 1000000
                    // long pauses fall back to a single frame step
                    if (elapsedMs > 100) {
                        autoScrollRecycler.scrollBy(scrollDistance(frameDelay), 0)
                    } else {
                        autoScrollRecycler.scrollBy(scrollDistance(elapsedMs), 0)
                    }
                }
                // Set after every step. lastScrollTime is only 0 before the first step; after a
                // pause the elapsed time exceeds 100 ms.
                lastScrollTime = now
            }
        }

        autoScrollRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Gives a trailing gap of itemSpacing after every item in the scrolling row.
                outRect.set(0, 0, itemSpacing, 0)
            }
        })

        // The static default is used as the fallback. circular is set to true here and stays true
        // only when the fallback has no sections either.
        if (netCategory == null) {
            netCategory = defaultNetCategory
            autoScrollAdapter.circular = true
        }
        if (!netCategory?.sections.isNullOrEmpty()) {
            autoScrollAdapter.circular = false
            // The first section fills the fixed row. If there is only one section, the scrolling
            // row gets no data.
            categoryAdapter.setData(toCategoryItems(netCategory!!.sections[0]))
            if (netCategory!!.sections.size >= 2) {
                // This cast works because toCategoryItems builds its result as an ArrayList.
                val list = toCategoryItems(netCategory!!.sections[1])
                // trailing placeholder entry without a click action
                (list as ArrayList<CategoryItem>).add(
                    CategoryItem(CategoryType.FAKE_CATEGORY, "", "", null, View.OnClickListener { })
                )
                autoScrollAdapter.setData(list)
            }
        } else {
            // Built-in content when no sections are available. Each !! throws NullPointerException
            // if getCategoryItem returns null for that type.
            val topItems = listOf(
                CategoryType.getCategoryItem(CategoryType.SpaceTimeMAp, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.DrareTec, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.ABPath, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.AllMonument, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.AllHistoryRule, lifecycleOwner, 0)!!
            )
            val scrollItems = listOf(
                CategoryType.getCategoryItem(CategoryType.UniversalBriefHistory, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.AllWars, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.AllCountry, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.ValtaNex, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.LorroRa, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.ArtHistory, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.AllBook, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.LandeZa, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.CountryBriefHistory, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.DynasticHistory, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.AllMusic, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.TechnologyHistory, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.AntiPlague, lifecycleOwner, 0)!!,
                CategoryType.getCategoryItem(CategoryType.RentaFen, lifecycleOwner, 0)!!,
                // trailing placeholder entry without a click action
                CategoryItem(CategoryType.FAKE_CATEGORY, "", "", null, View.OnClickListener { })
            )
            categoryAdapter.setData(topItems)
            autoScrollAdapter.setData(scrollItems)
        }
        // Starts the first auto-scroll after the same 3000 ms delay used after a touch.
        autoScroll(autoScrollRecycler, autoScrollDelay)
    }

    // pixels to scroll for the given time, carrying the sub-pixel rest to the next call
    private fun scrollDistance(ms: Long): Int {
        // For example, a speed of 150 px/s and 16 ms give 2.4 px. That rounds to 2 with 0.4
        // carried. The next call gives 2.8, which rounds to 3 with -0.2 carried.
        val exactScroll = ms / 1000f * scrollSpeed + scrollRemainder
        val scrollBy = (0.5f + exactScroll).toInt()
        scrollRemainder = exactScroll - scrollBy
        return scrollBy * scrollDirection
    }

    /**
     * Each call replaces the previous pending job. The single scrollBy here only starts the
     * motion. Later steps come from the compute-scroll listener while autoScrolling is true.
     */
    fun autoScroll(rv: RecyclerView, delay: Long) {
        autoScrollJob?.cancel()
        autoScrollJob = (rv.context as BaseActivity).launch(Dispatchers.Main) {
            delay(delay)
            if (autoScrollJob?.isActive == true) {
                autoScrolling = true
                rv.scrollBy(scrollDistance(frameDelay), 0)
            }
        }
    }

    /**
     * Keeps the section's items in order, drops those whose isShow is false, and returns an empty
     * list when the section's list is null.
     */
    fun toCategoryItems(sections: NetCategorySection): List<CategoryItem> {
        val list = ArrayList<CategoryItem>()
        if (sections.list != null) {
            val size = sections.list.size
            for (i in 0 until size) {
                val item = sections.list[i]
                if (item.isShow) {
                    list.add(CategoryMapper.fromNetItem(item, lifecycleOwner, 0))
                }
            }
        }
        return list
    }

    /**
     * Draws each visible item's mainName centered below its view. This is why bindItem clears
     * tv_title.
     */
    class TitleDecoration : RecyclerView.ItemDecoration() {
        private val textPaint = Paint()
        private var textDescent = 0f
        private var ellipsisMaxWidth = 0f

        init {
            textPaint.textSize = DensityUtils.spToPx(12f)
            textPaint.color = DensityUtils.getColor(R.color.text_1e)
            textPaint.isAntiAlias = true
            // Stored so labels can sit with their baseline above the child's bottom edge, keeping
            // the descenders inside the item.
            textDescent = textPaint.fontMetrics.descent

            // One fifth of the screen width minus the width of "...". For example, a 1080 px
            // screen leaves 216 px minus the ellipsis width.
            val itemMax = ScreenUtils.getScreenWidth() / 5 - textPaint.measureText("...")
            ellipsisMaxWidth = itemMax
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Assumes every RecyclerView this decoration is added to uses CategoryAdapter.
            val adapter = parent.adapter as CategoryAdapter
            val count = parent.childCount

            for (position in 0 until count) {
                val viewChild = parent.getChildAt(position)
                val adapterPosition = parent.getChildAdapterPosition(viewChild)
                val categoryItem = adapter.dataList[adapterPosition]

                var text = ""
                var textWidth = 0f

                // The name is measured one character at a time. At the first character that pushes
                // the running width past ellipsisMaxWidth, "..." is added and the rest is dropped.
                for (str in categoryItem.mainName) {
                    textWidth += textPaint.measureText(str.toString())
                    if (textWidth > ellipsisMaxWidth) {
                        text += "..."
                        break
                    }
                    text += str
                }
                val drawWidth = textPaint.measureText(text)
                // Centers the measured text horizontally within the child's bounds.
                val start = viewChild.left.toFloat() + (viewChild.width - drawWidth) / 2f
                canvas.drawText(
                    text, start, viewChild.bottom - textDescent, textPaint
                )
            }
        }
    }

    inner class CategoryAdapter : SimpleRecyclerAdapter<CategoryItem>(R.layout.item_home_category) {

        /**
         * When true, network icon paths are loaded with a grey circle placeholder. When false,
         * they are loaded at iconSize.
         */
        var circular = false

        override fun bindItem(holder: BaseViewHolder, data: CategoryItem, position: Int) {
            val tv = holder.getView<TextView>(R.id.tv_title)
            tv.text = ""
            val ivIcon = holder.getView<LottieAnimationView>(R.id.iv_icon)
            // Resized on every bind, so recycled holders always match the current iconSize.
            ViewUtils.setViewSize(ivIcon, iconSize, iconSize)

            // Icon sources are checked in this order: animatedIconPath, iconPath, then the icon
            // drawable when rawRes is null or 0. Otherwise rawRes is played as a Lottie animation.
            when {
                !data.animatedIconPath.isNullOrEmpty() -> {
                    ivIcon.setAnimationFromUrl(data.animatedIconPath)
                }
                !data.iconPath.isNullOrEmpty() -> if (circular) {
                    holder.setImageWithPlaceholder(R.id.iv_icon, data.iconPath, R.drawable.shape_circle_f2f2f2)
                } else {
                    holder.setImageWithSize(R.id.iv_icon, data.iconPath, iconSize, iconSize)
                }
                data.rawRes == null || data.rawRes == 0 -> if (data.icon != null && data.icon != 0) {
                    ivIcon.setImageResource(data.icon!!)
                } else {
                    // Clears any image left over from the holder's previous item.
                    ivIcon.setImageDrawable(null)
                }
                else -> {
                    ivIcon.setAnimation(data.rawRes!!)
                }
            }
            // Placeholder entries get an empty listener, so tapping them does nothing.
            holder.itemView.setOnClickListener(data.click)
        }
    }

    companion object {

        @JvmField
        val cachePath: String = MyApplication.getContext().cacheDir.absolutePath

        @JvmField
        var defaultNetCategory: NetCategory? = null
    }
}
