/*
 * Shows a news home page: a header image, a list of news cards grouped by publish year, and an
 * optional message-box dialog, all driven by the activity-scoped view model's news data. Each
 * emission of that data rebinds the header and replaces the adapter's items. A custom item
 * decoration reads the same list to leave left space and draw a year label wherever the year
 * changes. Tapping a card with no link requests privilege data, fills in and marks its month map,
 * and opens a Compose dialog that switches between a purchase popup and a start/end month picker.
 * trackPage keeps at most one analysis module open as those dialog pages change.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewsHomePageBinding2
import app.binding.NewsHomePageYearDecorationBinding
import app.binding.DorbeLorNewsItemBinding
import app.certificate.PrivilegeInfo
import app.certificate.checkShowed
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.scrimColor
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsHomeBean
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import teen.fragment.BaseTeenFragment

/**
 * 少年梯子 - 新闻主页页面
 */
class NewsHomePageFragment : BaseTeenFragment<NewsHomePageBinding2>() {

    /**
     * Scoped to the activity, so this fragment reads the same news and privilege LiveData as
     * anything else in that activity using NewsViewModel.
     */
    val viewModel: NewsViewModel by activityViewModels()
    private val adapter: NewsAdapter by lazy { NewsAdapter() }
    /**
     * Name of the analysis module currently open; trackPage closes it before opening the next one.
     */
    private var currentPageName: String? = null

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The adapter is attached before the observer is registered, so the first emission of news
        // data lands in an adapter the list already shows.
        bind.recyclerView.adapter = adapter
        bind.recyclerView.enableHorizontalTouchIntercept()
        bind.recyclerView.addItemDecoration(TimeHeaderDecoration())

        // Runs on every emission, so each new bean replaces the whole list and may show the
        // message-box dialog again if checkShowed still returns false.
        viewModel.newsHomeData.observe(this) { bean ->
            bindNewsHome(bean)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {}

    /**
     * Closes the previous module before opening the new one. Passing null only closes, and passing
     * the same name again closes and reopens it.
     */
    fun trackPage(pageName: String?) {
        currentPageName?.let { AnalysisApi.closeMod(it) }
        currentPageName = pageName
        pageName?.let { AnalysisApi.openMod(it) }
    }

    private fun bindNewsHome(bean: NewsHomeBean) {
        // 头部介绍图片
        bind.introImage.loadImageWithPlaceholder(bean.introductionImageUrl)

        // 新闻列表
        adapter.updateAll(bean.items)

        // 消息盒子弹窗
        if(bean.messageBox != null) {
            val messageBox = bean.messageBox
            // The dialog is shown only while checkShowed() returns false. A null imageUrl is
            // passed as an empty string, and the id is passed as text.
            if (messageBox != null && !messageBox.checkShowed()) {
                showFragment(
                    DorbeLorImageDialogFragment.newInstance(
                        messageBox.id.toString(),
                        messageBox.imageUrl ?: "",
                        messageBox.clientSaveShowed,
                        messageBox.linkUrl
                    )
                )
            }
        }
    }

    /**
     * 获取新闻项的年份（publishDate 的前四位）
     */
    private fun NewsHomeBean.NewsItem.getYear(): String {
        // Takes the first four characters of publishDate, for example "2023-05-01" gives "2023"; a
        // null date gives "" so the item still compares as a string.
        return publishDate?.substring(0, 4) ?: ""
    }

    // 两个日期是否为同年同月
    private fun isSameMonth(calendar: Calendar, other: Calendar): Boolean {
        return calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            calendar.get(Calendar.MONTH) == other.get(Calendar.MONTH)
    }

    // 年份与两位月份拼接，month 为 0 起的月份
    fun yearMonthKey(year: Int, month: Int): String {
        // month is zero-based as in Calendar.MONTH, for example yearMonthKey(2024, 2) gives
        // "202403"; any value not matched above, including negative ones, yields "12".
        val monthText = when (month) {
            0 -> "01"
            1 -> "02"
            2 -> "03"
            3 -> "04"
            4 -> "05"
            5 -> "06"
            6 -> "07"
            7 -> "08"
            8 -> "09"
            9 -> "10"
            10 -> "11"
            else -> "12"
        }
        return "$year$monthText"
    }

    // 将日期与时间字段全部置零
    fun clearDate(calendar: Calendar) {
        // Sets year 0, January, day 1 and midnight, so callers that then set only YEAR and MONTH
        // get the first day of that month with no time part.
        calendar.set(0, 0, 1, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    // 解析 "yyyy-MM"，为空或解析失败时取当前时间
    private fun parseYearMonth(date: String?): Calendar {
        // A null date gives the current time. A parsed "yyyy-MM" value lands on the first day of
        // that month.
        if (date == null) {
            return Calendar.getInstance()
        }
        val format: DateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = format.parse(date) ?: Date()
        return calendar
    }

    fun formatYearMonth(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, so one is added: March 2024 is formatted as "2024年3月".
        return "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月"
    }

    private fun showPrivilegeWindow(music: Music) {
        // contentDate carries the news item's publishDate in full date-time form; only its year is
        // used, and a null date falls back to the current year.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = music.contentDate?.let { format.parse(it) } ?: Date()
        val year = calendar.get(Calendar.YEAR)
        // Held before the request so the observer can tell a value the LiveData already held,
        // which observe delivers at once, from the fresh response.
        val previous = viewModel.audioPrivilegeData.value
        viewModel.getNewsAudioPrivilege()
        // Observes with the fragment as owner, and the observer removes itself after handling one
        // new value, so each tap handles exactly one response.
        viewModel.audioPrivilegeData.observe(this, object : Observer<PrivilegeInfo> {
            override fun onChanged(value: PrivilegeInfo) {
                // The value held from an earlier request is skipped; only the new result is used.
                if (previous != null && value === previous) return
                val start = parseYearMonth(value.startDate)
                val end = parseYearMonth(value.endDate)
                val startYear = start.get(Calendar.YEAR)
                val startMonth = start.get(Calendar.MONTH)
                val endYear = end.get(Calendar.YEAR)
                val endMonth = end.get(Calendar.MONTH)
                // Missing years are added to this map and then written back into value, so the
                // normalised map is kept on the PrivilegeInfo the LiveData holds.
                val privilegeMap = value.privilegeMap ?: HashMap()

                // 补齐区间内缺失的年份，每月默认 0
                for (y in startYear..endYear) {
                    if (privilegeMap[y.toString()] == null) {
                        privilegeMap[y.toString()] = mutableListOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
                    }
                }

                // 起始月之前、结束月之后标记为 -1
                val startList = privilegeMap[startYear.toString()]!!
                startList.forEachIndexed { index, _ ->
                    if (index < startMonth) {
                        startList[index] = -1
                    }
                }
                val endList = privilegeMap[endYear.toString()]!!
                endList.forEachIndexed { index, _ ->
                    if (index > endMonth) {
                        endList[index] = -1
                    }
                }

                value.privilegeMap = privilegeMap
                // Receives the map after the fill and marking above, so firstFreeMonth only finds
                // index 0 values inside the period.
                doShowPrivilegeWindow(year, value)
                viewModel.audioPrivilegeData.removeObserver(this)
            }
        })
    }

    private fun doShowPrivilegeWindow(year: Int, info: PrivilegeInfo) {
        val totalStart = parseYearMonth(info.startDate)
        val totalEnd = parseYearMonth(info.endDate)
        // The remembered states live in this outer composable, so the chosen months and step
        // survive switching between the popup and the picker branches below.
        ComposeKernelDialog { dialog ->
            // currentIndex 0 shows the purchase popup and 1 the month picker; currentStep 0 picks
            // the start month and 1 the end month.
            val currentIndex = remember { mutableIntStateOf(0) }
            val currentStep = remember { mutableIntStateOf(0) }
            // Both dates start at the first month of the item's year that has no privilege yet, so
            // one month is selected at first.
            val selectStartTime = remember { mutableStateOf(firstFreeMonth(year, info, totalStart)) }
            // Computed by a second call rather than shared, so start and end hold separate
            // Calendar objects and changing one does not change the other.
            val selectEndTime = remember { mutableStateOf(firstFreeMonth(year, info, totalStart)) }

            // 按当前弹窗页上报页面
            LaunchedEffect(currentIndex.intValue, currentStep.intValue) {
                trackPage(
                    if (currentIndex.intValue == 0) "purchasePopup"
                    else if (currentStep.intValue == 0) "starttimePopup"
                    else "endtimePopup"
                )
            }
            Box(modifier = Modifier.fillMaxSize().background(scrimColor), contentAlignment = Alignment.Center) {
                if (currentIndex.intValue == 0) {
                    // Both contents receive the same mutable states, and the composable each
                    // returns is invoked right away; changing currentIndex swaps which one is
                    // drawn.
                    PrivilegePopupContent(this@NewsHomePageFragment, dialog, info, currentIndex, currentStep, selectStartTime, selectEndTime)()
                } else {
                    PrivilegeWindowContent(
                        totalStart, totalEnd, info, this@NewsHomePageFragment, currentStep, selectStartTime, selectEndTime, currentIndex
                    )()
                }
            }
        }.show(parentFragmentManager, null)
    }

    private fun firstFreeMonth(year: Int, info: PrivilegeInfo, totalStart: Calendar): Calendar {
        val calendar = Calendar.getInstance()
        clearDate(calendar)
        // indexOf(0) gives the first zero-valued month of that year. Example: [-1, -1, 0, …] gives
        // index 2, March of that year; a missing year gives -1.
        val free = info.privilegeMap?.get(year.toString())?.indexOf(0) ?: -1
        // A year outside the privilege period, or one without a free month, falls back to the
        // period's first month, whose year the month map always holds.
        calendar.set(Calendar.YEAR, if (free >= 0) year else totalStart.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, if (free >= 0) free else totalStart.get(Calendar.MONTH))
        return calendar
    }

    inner class NewsAdapter : PreloadingRecyclerAdapter<NewsHomeBean.NewsItem>(R.layout.item_teen_ladder_news) {

        /**
         * mDatas is the list last passed to updateAll, so position + 1 looks at the card that
         * follows.
         */
        override fun viewBindData(holder: RecyclerViewHolder, newsItem: NewsHomeBean.NewsItem, position: Int) {
            val binding = DorbeLorNewsItemBinding.bind(holder.itemView)

            // 卡片背景
            binding.back.setBackgroundResource(
                if (newsItem.isHasBought) R.drawable.back_teen_news_item
                else R.drawable.back_teen_news_item_gray
            )

            // 与下一项同年时显示连接线
            val nextItem = mDatas.getOrNull(position + 1)

            // getYear always returns a String, so the last card, whose next item is null, never
            // shows the line; cards with null dates compare as "" and join each other.
            val isShowSpace = newsItem.getYear() == nextItem?.getYear()

            binding.connectingLine.visibility = if (isShowSpace) View.VISIBLE else View.INVISIBLE

            // 标题
            binding.titleText.text = newsItem.title
            binding.titleText.setTextColor(
                if (newsItem.isHasBought) 0xFF212937.toInt() else 0xFF8592A8.toInt()
            )

            // 封面
            binding.imageCover.loadImageWithPlaceholder(newsItem.coverImage)

            // 学习状态标签
            binding.learningStatusTag.background = when (newsItem.learningStatus) {
                // Status 0 and 1 both use the not-learned icon; every other value, including
                // unknown ones, uses the learned icon.
                0, 1 -> ResUtils.getDrawable(R.drawable.icon_teen_news_not_learned)
                else -> ResUtils.getDrawable(R.drawable.icon_teen_news_has_learned)
            }

            // 日期
            binding.publishDateText.text = newsItem.publishDateText

            // 新闻刚更新标签（Remind New）
            binding.newTag.isVisible = newsItem.isRemindNew

            // 点击跳转（带点击音效）
            binding.root.setOnClickListener(
                TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                    // 点击时上报 item
                    val newsId = newsItem.newsId.toString()

                    // For tracking, hasBuy comes from the presence of a link rather than from
                    // isHasBought, which only drives the card's colours.
                    val hasBought = newsItem.linkUrl.isNullOrEmpty().not()

                    // 打点
                    AnalysisApi.trackItem(
                        "", "courseModule",
                        "newsID", newsId,
                        "hasBuy", if (hasBought) "1" else "0"
                    )
                    // 跳转
                    if (newsItem.linkUrl.isNullOrEmpty()) {
                        // Only publishDate is set on this Music, because showPrivilegeWindow reads
                        // just contentDate to pick the year shown first in the picker.
                        val music = Music()
                        music.contentDate = newsItem.publishDate
                        showPrivilegeWindow(music)
                    } else {
                        newsItem.linkUrl?.let { it.handleLink() }
                    }
                }
            )
        }
    }

    // ─────── 自定义年份分区头 ItemDecoration ───────
    inner class TimeHeaderDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A view being removed reports NO_POSITION (-1); both items are then null, compare
            // equal, and the view gets no offset.
            val position = parent.getChildAdapterPosition(view)
            // Reads the view model's current list rather than the adapter's, relying on
            // bindNewsHome passing that same list to updateAll so positions match.
            val items = viewModel.newsHomeData.value?.items ?: return
            val curItem = items.getOrNull(position)
            val preItem = items.getOrNull(position - 1)

            // 与上一项同年时不留空，年份变化处预留年份头的显示空间
            if (preItem?.getYear() == curItem?.getYear()) {
                // Position 0 always takes the else branch: its previous item is null while its
                // year is a non-null String, so the first card gets the header space.
                outRect.set(0, 0, 0, 0)
            } else {
                // This width matches the left shift in onDraw, so each year label sits in the
                // space left here.
                outRect.set(R.dimen.dp_43.getDimen().toInt(), 0, 0, 0)
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val items = viewModel.newsHomeData.value?.items ?: return
            // Only attached children are visited, so labels are drawn just for year changes
            // currently on screen, and the header view is rebuilt on every draw pass.
            parent.children.forEach { view ->
                val position = parent.getChildAdapterPosition(view)
                val curItem = items.getOrNull(position)
                val preItem = items.getOrNull(position - 1)

                // 年份变化处绘制年份头
                if (preItem?.getYear() != curItem?.getYear()) {
                    canvas.save()
                    // The label's left edge is set to the card's left edge minus the offset width,
                    // and it stays at the top of the RecyclerView whatever the card's own top.
                    val left = view.left - R.dimen.dp_43.getDimen()
                    canvas.translate(left, 0f)

                    // 更新UI 因为长宽不确定,所以需要再重新handle layout一下
                    // inflate ViewBinding
                    val headerBinding = NewsHomePageYearDecorationBinding.inflate(
                        layoutInflater,
                        bind.recyclerView,
                        false
                    )
                    headerBinding.txtYear.text = curItem?.getYear()

                    // 重新测量与布局
                    headerBinding.root.apply {
                        // Screen size is the bounding spec; getChildMeasureSpec then applies the
                        // root's own width, height and margins, so a wrap_content root measures to
                        // its content.
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(
                            ResUtils.getScreenWidth(),
                            View.MeasureSpec.EXACTLY
                        )
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(
                            ResUtils.getScreenHeight(),
                            View.MeasureSpec.EXACTLY
                        )
                        val lp = layoutParams as ViewGroup.MarginLayoutParams
                        measure(
                            ViewGroup.getChildMeasureSpec(widthSpec, lp.leftMargin + lp.rightMargin, lp.width),
                            ViewGroup.getChildMeasureSpec(heightSpec, lp.topMargin + lp.bottomMargin, lp.height)
                        )
                        layout(0, 0, measuredWidth, measuredHeight)
                    }
                    // The view is never attached, so drawing it directly after measure and layout
                    // is what puts it on the canvas; restore then undoes the shift before the next
                    // child.
                    headerBinding.root.draw(canvas)
                    canvas.restore()
                }
            }
        }
    }
}
