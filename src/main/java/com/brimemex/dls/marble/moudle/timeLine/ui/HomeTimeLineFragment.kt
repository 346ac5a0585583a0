/*
 * Shows a timeline as a RecyclerView of concatenated per-group adapters and keeps an externally
 * supplied AxisView scrolled in step with it. loadData gets the fragment's TimeAxisViewModel and
 * the activity's ChannelViewModel, then requests either the default axis or a country axis
 * depending on the "id" argument. Observers on the view model build the adapter, feed axis data,
 * refresh the list and jump to a requested location. While the list scrolls, the top visible item
 * updates lastId, asks the view model to load nearby nodes and, during drag or fling, moves the
 * axis. onPause writes lastId back into the matching channel.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel2.CountryLine
import app.timeline.BaseTimelineAdapter
import app.timeline.TimelineAdapter
import app.timeline2.ChannelViewModel
import app.timeline2.TimeAxisViewModel
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.view.AxisView
import com.bratelor.dls.marble.baseui.view.ChartDataItem
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.recyclerview.layoutmanager.FindAllPositionLinearLayoutManager
import com.brimemex.dls.marble.common.router.SchemeHandler

class HomeTimeLineFragment : BaseFragment() {

    private var drawerLayout: DrawerLayout? = null
    private var recyclerView: RecyclerView? = null
    private var axisView: AxisView? = null

    /**
     * Node id of the top visible item; an argument of "0" is turned into an empty string before
     * loading.
     */
    private var lastId:String = ""
    private var timelineId:String = ""

    private var dataList: List<ChartDataItem>? = null
    /**
     * Adapter position of the first visible item from the latest scroll event; it stays -1 until
     * the list has scrolled, which makes the location observer search by node index instead.
     */
    private var pendingPosition = -1

    fun setDrawerLayout(drawerLayout: DrawerLayout?) {
        this.drawerLayout = drawerLayout
    }

    @SuppressLint("ResourceType")
    override fun createContentView(inflate: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): View? {
        recyclerView = RecyclerView(requireContext()).apply {
            // A literal view id so the RecyclerView can save and restore its state; the
            // ResourceType suppression above covers this literal.
            id = 1
        }
        return recyclerView
    }

    fun setAxisView(axisView: AxisView?) {
        this.axisView = axisView
        if (axisView != null) {
            // Syncs at once in case axis data arrived before the axis was attached.
            updateAxis()
        }
    }

    fun updateAxis() {
        // Timelines other than the default one use a wider label column
        if(timelineId != "0"){
            axisView?.textWidthEm = 6
        }
        val axis = axisView
        if (axis != null) {
            axis.dataList = dataList
            // The layout manager is null until initViews runs, in which case only the data is
            // handed over.
            val manager = recyclerView?.layoutManager as LinearLayoutManager?
            if (manager != null) {
                axis.onScrollChangeListener = { position, _ ->
                    manager.scrollToPositionWithOffset(position.toInt(), 0)
                }
                val first = manager.findFirstVisibleItemPosition()
                if (first != RecyclerView.NO_POSITION) {
                    val top = manager.findViewByPosition(first)!!
                    // Fractional position of the list top, e.g. first item 4 whose view top is -30
                    // with height 120 gives 4 - (-0.25) = 4.25.
                    val scroll = first - (top.top.toFloat() / top.height)
                    // Posted to the axis's queue so the scroll runs after the current pass instead
                    // of inside it.
                    axis.post { axis.scrollToFraction(scroll) }
                }
            }
        }
    }

    private lateinit var adapter: ConcatAdapter2

    /** The group of the list that shows the item at position, or null when none does. */
    private fun groupAt(position: Int): BaseTimelineAdapter<*>? {
        // A group's first global position comes from globalPosition(0, group); a negative start
        // means the group is not placed and is skipped.
        for (i in 0 until adapter.getAdapterCount()) {
            val group = adapter.getAdapterAt(i)
            val start = adapter.globalPosition(0, group)
            if (start >= 0 && position >= start && position < start + group.itemCount) {
                return group as? BaseTimelineAdapter<*>
            }
        }
        return null
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.layoutManager = object : FindAllPositionLinearLayoutManager(requireContext()) {
            override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
                return ResUtils.roundDpToPx(60f)
            }
        }

        showLoading()
        setupScrollListener()
        observeViewModel()
    }

    override fun loadData(bundle: Bundle?) {
        viewModel = ViewModelProvider(this).get(TimeAxisViewModel::class.java)
        parentViewModel = ViewModelProvider(requireActivity()).get(ChannelViewModel::class.java)
        lastId = arguments?.getString("lastId") ?: ""
        lastId = if (lastId == "0") "" else lastId
        // The "id" argument is required; the !! throws if newInstance was bypassed.
        timelineId = arguments?.getString("id")!!

        // Id "0" selects the default timeline, any other id a country axis for that id.
        if (timelineId == "0") {
            viewModel.loadTimeLineAxis(lastId)
        } else {
            viewModel.loadCountryAxis(lastId,timelineId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Does nothing if the channel list is not loaded or has no channel with this id.
        parentViewModel.channels.value?.find { channel -> channel.id == timelineId }?.apply {
            lastViewNode = lastId
        }
    }

    private fun setupScrollListener() {
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var scrollState = 0
            var firstPosition = -1
            var secondPosition = -1

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = manager.findFirstVisibleItemPosition()
                pendingPosition = firstVisible

                // NO_POSITION (-1) never falls inside a group, so an empty list returns here and
                // the later !! only sees a real position.
                val concat = groupAt(firstVisible) ?: return
                // Converts to a group-local position, then shifts down by one with a floor of
                // zero, so local positions 0 and 1 both give offset 0 and local 5 gives 4.
                val firstPos = Math.max(concat.getPosition(firstVisible), 1) - 1
                val firstNode = concat.getFirstIndex() + firstPos
                val nodeId = concat.getIdAt(firstPos)
                if (nodeId != null) {
                    lastId = nodeId
                }
                // Called on every scroll event with the absolute node index of the top item.
                viewModel.ensureLoaded(firstNode, timelineId)

                // Only user-driven scrolls move the axis; scrolls started by the axis listener run
                // while the state is idle, so they are not echoed back to the axis.
                when (scrollState) {
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        val top = manager.findViewByPosition(firstVisible)!!

                        val scroll = firstVisible - top.top.toFloat() / top.height
                        getAxisView()?.scrollToFraction(scroll)

                    }
                }
            }
        })
    }

    private fun observeViewModel() {

        observeInView(viewModel.loadState, this) {

            // Load-state codes: 1 loading, -1 error, 0 content; other values change nothing.
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
            }
        }

        observeInView(viewModel.countryList, this) { items ->
            if (items != null) {

                // Each new list replaces the whole adapter, one TimelineAdapter per item.
                val concatAdapter = ArrayList<BaseTimelineAdapter<*>>(items.size)
                for (item in items) {
                    concatAdapter.add(TimelineAdapter(item, ::onCountryItemClick))
                }
                adapter = ConcatAdapter2()
                adapter.addAll(concatAdapter)
                recyclerView!!.adapter = adapter
            }
        }

        observeInView(viewModel.axisItems, this) { items ->
            if (items != null) {
                dataList = items
                updateAxis()
            }
        }


        observeInView(viewModel.hasLoaded, this) {
            if (it == true) {
                // hasLoaded acts as a one-shot flag: it is cleared only after a refresh, so it
                // stays true until an adapter exists.
                if (::adapter.isInitialized) {
                    adapter.notifyDataSetChanged()
                    viewModel.hasLoaded.value = false
                }
            }
        }

        observeInView(viewModel.location, this) {
            if (it == null) {
                return@observeInView
            }
            // Before any scroll, the target is a node index to locate; afterwards the last
            // scrolled position is restored instead.
            if (pendingPosition < 0) {
                val target: Int = it
                var concat: BaseTimelineAdapter<*>? = null
                // Find the sub-adapter whose node range contains the target node
                for (i in 0 until adapter.getAdapterCount()) {
                    val sub = adapter.getAdapterAt(i) as BaseTimelineAdapter<*>
                    // Picks the first group whose node range ends past the target, e.g. first
                    // index 10 and count 5 covers nodes 10 to 14.
                    if (sub.getFirstIndex() + sub.getCount() > target) {
                        concat = sub
                        break
                    }
                }
                if (concat != null) {
                    val offset = target - concat!!.getFirstIndex()
                    // An offset of 0 is used as is; other offsets are shifted by one, matching the
                    // shift in onScrolled, e.g. target 12 in the group above maps to
                    // getRealPosition(3).
                    val pos = concat!!.getRealPosition(if (offset == 0) offset else offset + 1)
                    val manager = recyclerView!!.layoutManager as LinearLayoutManager
                    manager.scrollToPositionWithOffset(pos, 0)
                    axisView?.apply {
                        post(Runnable {
                            axisView?.scrollToFraction(pos.toFloat())
                        })
                    }
                }
            } else {
                val manager = recyclerView!!.layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(pendingPosition, 0)
                axisView?.apply {
                    post(Runnable {
                        axisView?.scrollToFraction(pendingPosition.toFloat())
                    })
                }
            }
            // Cleared so each location is applied once; the null check at the top ignores this
            // reset.
            viewModel.location.value = null
        }
    }

    private fun onCountryItemClick(item: CountryLine?) {
        // While the right drawer is open, a click only closes it and opens no link.
        if (drawerLayout != null && drawerLayout!!.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout?.closeDrawer(Gravity.RIGHT)
        } else {
            if (item != null) {
                SchemeHandler.getInstance().handleLink(item.url, true, 23)

            }
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    private lateinit var viewModel: TimeAxisViewModel

    private lateinit var parentViewModel: ChannelViewModel

    companion object {
        @JvmStatic
        fun newInstance(id:String,lastId: String?): HomeTimeLineFragment {
            val fragment = HomeTimeLineFragment()
            val args = Bundle()
            args.putString("lastId", lastId)
            args.putString("id", id)
            fragment.setArguments(args)
            return fragment
        }
    }

    fun getDrawerLayout() = drawerLayout


    fun getAxisView() = axisView

}
