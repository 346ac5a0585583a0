/*
 * Shows a timeline home screen made of a sectioned RecyclerView and an AxisView that stay aligned
 * in both directions. initData creates the ViewModel and starts the load, then initView sets up
 * the search box, the list, the axis thumb and the drawer toggle, and registers five observer
 * objects that each receive this fragment. Axis scroll and select events arrive through EventBus
 * on the main thread. Each one is mapped from a flat axis index to an adapter position inside the
 * matching TimeAxisSection. pageKey is handed back to the ViewModel on every pause.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.module.main.core.common.axis.AxisItem
import app.module.main.core.common.base.BaseFragment
import app.module.main.core.common.recycler.section.SectionAdapter
import app.module.main.core.common.tracking.page.PageTracker
import app.module.main.core.common.util.SizeUtils
import app.module.main.core.timeline.home.data.bean.TimeAxis
import app.module.main.core.timeline.home.ui.AxisDataObserver
import app.module.main.core.timeline.home.ui.IdsObserver
import app.module.main.core.timeline.home.ui.LoadStateObserver
import app.module.main.core.timeline.home.ui.PageKeyObserver
import app.module.main.core.timeline.home.ui.SectionsObserver
import app.module.main.core.timeline.home.ui.SelectedPositionObserver
import app.module.main.core.timeline.home.ui.TimeAxisScrollEvent
import app.module.main.core.timeline.home.ui.TimeAxisSelectEvent
import app.module.main.core.timeline.home.ui.TimeLineScrollListener
import app.module.main.core.timeline.home.ui.section.TimeAxisSection
import app.module.main.core.timeline.home.viewmodel.TimeLineViewModel

import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.recyclerview.layoutmanager.FindAllPositionLinearLayoutManager
import com.brimemex.dls.marble.common.view.AxisView
import com.brimemex.dls.marble.common.view.OutsideTouchDrawer

import e0.y.w

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 时间轴首页
 */
class HomePageFragment : BaseFragment() {
    /**
     * Assigned in initData, which must run before initView because initView reads it straight
     * away.
     */
    lateinit var viewModel: TimeLineViewModel
    /**
     * Both event handlers read this, so it must be assigned before any axis event arrives; an
     * earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SectionAdapter
    var pageKey: String? = null
    /**
     * Passed to the axis in setupTimeAxis; it is still null there unless something assigned it
     * before that call.
     */
    var dataList: List<AxisItem>? = null
    var selectedIndex = -1

    override fun getLayoutId(): Int = R.layout.fragment_home_page_time_line

    override fun isRootPage(): Boolean = true

    override fun onPageEnter() {
        // Chooses between two window calls depending on whether the status handler reports state
        // 0.
        if (statusHandler.state() == 0) {
            w.b(mActivity.window)
        } else {
            w.d(mActivity.window)
        }
        // Paired with onPageEnd in onPageLeave so that each tracked visit is closed.
        PageTracker.onPageStart(this, "homePage")
    }

    override fun onPageLeave() {
        PageTracker.onPageEnd(this)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this fragment, so it survives configuration changes while the
        // fragment lives.
        viewModel = ViewModelProviders.of(this).get(TimeLineViewModel::class.java)
        viewModel.loadTimeLine()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.search_src_text)
            .setOnClickListener {
                // 搜索
                val list = viewModel.ids().value
                // If the ids are already loaded they go to the search screen; otherwise it starts
                // with no ids.
                if (list != null) {
                    AllTimeSugActivity.startWithIds(
                        activity ?: throw NullPointerException(),
                        list
                    )
                } else {
                    AllTimeSugActivity.start(
                        activity ?: throw NullPointerException()
                    )
                }
            }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // The extra 60dp of layout space makes the layout manager lay out rows beyond the visible
        // area.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = object :
            FindAllPositionLinearLayoutManager(context ?: throw NullPointerException()) {
            override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                return SizeUtils.dpToPx(60f)
            }
        }
        val dot = ImageView(context).apply {
            setPadding(0, SizeUtils.dpToPx(10f), 0, SizeUtils.dpToPx(10f))
            setImageResource(R.drawable.icon_timeline_thumb)
        }
        // The 10dp vertical padding enlarges the thumb image; 0.5f is passed with it to the axis.
        requireView().findViewById<AxisView>(R.id.timeLineAxis).setThumbView(dot, 0.5f)
        // Left padding is 10dp and the top padding comes from w.f applied to the context.
        requireView().findViewById<AxisView>(R.id.timeLineAxis).setPadding(
            SizeUtils.dpToPx(10f),
            w.f(context ?: throw NullPointerException()),
            0,
            0
        )
        // Toggles the end-side drawer with animation, closing it when open and opening it
        // otherwise.
        requireView().findViewById<ImageView>(R.id.img_axis).setOnClickListener {
            //时间轴
            if (requireView().findViewById<OutsideTouchDrawer>(R.id.drawer).isDrawerOpen(Gravity.END)) {
                requireView()
                    .findViewById<OutsideTouchDrawer>(R.id.drawer).closeDrawer(Gravity.END, true)
            } else {
                requireView()
                    .findViewById<OutsideTouchDrawer>(R.id.drawer).openDrawer(Gravity.END, true)
            }
        }
        showLoading()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(TimeLineScrollListener(this))
        // Runs before the observers are registered, so the axis receives whatever dataList holds
        // at this moment.
        setupTimeAxis()
        // Each registration passes the fragment as the second argument together with an observer
        // built around this fragment.
        w.a(viewModel.sections(), this, SectionsObserver(this))
        w.a(viewModel.axisData(), this, AxisDataObserver(this))
        w.a(viewModel.pageKey(), this, PageKeyObserver(this))
        w.a(viewModel.selectedPosition(), this, SelectedPositionObserver(this))
        w.a(viewModel.loadState(), this, LoadStateObserver(this))
    }

    /**
     * Links axis scrolling to the list and moves the axis thumb to match the list's current
     * scroll.
     */
    fun setupTimeAxis() {
        val axisView = requireView().findViewById<AxisView>(R.id.timeLineAxis)
        axisView.setTextWidthEm(6)
        axisView.setDataList(dataList)
        val layout = requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager?
        if (layout != null) {
            axisView.setOnScrollChangeListener { position: Float, _: Int ->
                layout.scrollToPositionWithOffset(position.toInt(), 0)
            }
            val pos = layout.findFirstVisibleItemPosition()
            if (pos != RecyclerView.NO_POSITION) {
                val view =
                    layout.findViewByPosition(pos)
                        ?: throw NullPointerException()
                // 首个可见条目的位置，加上它已滑出顶部部分所占的比例
                val offset = pos - view.top / view.height.toFloat()
                // Posting delays the scroll until the axis has been laid out.
                axisView.post {
                    axisView.scrollToPosition(offset)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Copying the var into a local allows the null check to smart-cast it.
        val key = pageKey
        if (key != null) {
            viewModel.savePageKey(key)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onScrollEvent(ev: TimeAxisScrollEvent) {
        // Only TimeAxisSection entries count. The first one whose end, firstIndex plus itemCount,
        // passes ev.position holds that index. For example, firstIndex 10 and 5 items give an end
        // of 15, so position 12 matches and 12 - 10 + 1 = 3 goes to positionOf. If no section
        // matches, nothing scrolls.
        for (i in 0 until adapter.sectionCount()) {
            val item = adapter.sectionAt(i)
            if (item is TimeAxisSection) {
                val firstIndex = item.firstIndex()
                val lastIndex = item.itemCount() + firstIndex
                if (lastIndex > ev.position) {
                    val position = item.positionOf(ev.position - firstIndex + 1)
                    val layoutManager =
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        position,
                        0
                    )
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSelectionItem(ev: TimeAxisSelectEvent) {
        // Uses the same section lookup as onScrollEvent, then also records the selection and
        // redraws that section.
        for (i in 0 until adapter.sectionCount()) {
            val item = adapter.sectionAt(i)
            if (item is TimeAxisSection) {
                val firstIndex = item.firstIndex()
                val lastIndex = item.itemCount() + firstIndex
                if (lastIndex > ev.position) {
                    val position = item.positionOf(ev.position - firstIndex + 1)
                    val layoutManager =
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        position,
                        0
                    )
                    // The ViewModel is told about the selection before updateSelection runs and
                    // before the section's adapter is redrawn.
                    viewModel.selectItem(ev.position)
                    // Here the index within the section is zero-based: in the example above, 12 -
                    // 10 = 2.
                    item.data.items[ev.position - firstIndex]?.isSelectionItem()
                    viewModel.updateSelection()
                    item.adapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    // 抽屉打开时只关闭抽屉；否则在 id 列表就绪后进入详情
    fun onTimeAxisItemClick(timeAxis: TimeAxis?) {
        // view may be null once the view is destroyed, and in that case the drawer check is
        // skipped.
        val drawer = view?.findViewById<OutsideTouchDrawer>(R.id.drawer)
        if (drawer != null && drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END)
        } else if (timeAxis != null) {
            val ids = viewModel.ids().value
            if (ids == null) {
                viewModel.loadIds()
                // Removing every observer this fragment holds on ids before adding a new one
                // prevents an earlier IdsObserver, holding an older timeAxis, from also firing.
                viewModel.ids().removeObservers(this)
                w.a(viewModel.ids(), this, IdsObserver(this, timeAxis))
            } else {
                openDetail(timeAxis, ids)
            }
        }
    }

    fun openDetail(timeAxis: TimeAxis, ids: ArrayList<String>) {
        // Nothing starts when the fragment is detached from its activity.
        activity?.let {
            val position = viewModel.indexOf(timeAxis)
            HomeTimeLineDetailActivity.start(it, position, ids)
        }

    }


    override fun onResume() {
        super.onResume()
        // The search text is refreshed on every resume from the result of w.a for those keys.
        requireView().findViewById<TextView>(R.id.search_src_text)
            .setText(w.a<String>("sp_search_keyword", "search_keyword", ""))
    }
}
