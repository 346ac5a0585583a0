/*
 * Shows a pull-to-refresh, pageable list of circles. One fragment class serves two lists, chosen
 * by the "listType" argument that newInstance stores and loadData reads back. MineCirclesViewModel
 * loads the circles. Its circles, pagedCircles and pageStatus live data drive the adapter
 * contents, the refresh and load-more spinners, and the status views. Each row is styled by its
 * closed, review and second-edit flags, and tapping it opens the circle or the edit screen and
 * logs an analytics click. Two EventBus handlers re-run the refresh, as does returning from the
 * find-circle screen.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.tip.formatCount
import app.community.viewmodel2.MineCirclesViewModel
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.event.EventType2
import com.brimemex.dls.marble.event.StringFlagEvents
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.circleeidt.CircleEditActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import imageloader.ImageLoader
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import status.handler.StatusHandler

/**
 *
 * @Description 创建和加入的圈子列表
 */
@StabilityInferred(parameters = 0)
class CircleListFragment : LazyLoadFragment() {

    /**
     * Created lazily on first use, scoped to this fragment, so it survives configuration changes
     * and is shared by every observer set up in loadData.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MineCirclesViewModel::class.java)
    }

    /**
     * 列表类型
     */
    var listType: Int = TYPE_CREATED

    /**
     * Assigned in initViews and used by the observers in loadData and by the StringFlagEvent
     * handler, so initViews must run before either of them.
     */
    private lateinit var circleAdapter: PreloadingRecyclerAdapter<CircleItem>

    /**
     * The list's own refresh layout. The empty view inflated in createStatusHandler has a separate
     * SimpleRefreshLayout, which this field never points to.
     */
    private lateinit var refreshLayout: SimpleRefreshLayout

    private lateinit var circleRecyclerView: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.fragment_circle_list
    }

    /**
     * Starts the first load with the second argument false; onLoadMore makes the same call with
     * true.
     */
    override fun loadData2() {
        viewModel.refreshCircles(listType, false)
    }

    /**
     * Triggers the refresh animation, which then fires whichever listener initViews passed to
     * setOnRefreshListener, instead of calling the view model directly.
     */
    private fun refreshCircles() {
        refreshLayout.autoRefresh()
    }

    @SuppressLint("InflateParams")
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(result)
        // Reads the argument rather than the listType field, so the choice follows what
        // newInstance stored even if loadData has not yet assigned listType. Only the created list
        // gets the custom empty view; the joined list keeps the base one.
        if (requireArguments().getInt("listType", TYPE_CREATED) == TYPE_CREATED) {
            val emptyView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_mine_circle_empty, null)
            // The empty view's own refresh layout gets a separate listener, because pulling it
            // must refresh the real list behind it.
            emptyView.findViewById<SimpleRefreshLayout>(R.id.srl_circle)
                .let { layout -> layout.setOnRefreshListener { onEmptyRefresh(layout) } }
            emptyView.findViewById<TopbarLayout>(R.id.top_bar)
                .setVisibility(View.GONE)
            emptyView.findViewById<TextView>(R.id.tv_find)
                .setOnClickListener(this::onFindCircleClick)
            statusHandler.setEmptyView(emptyView)
        }
        return statusHandler
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The !! throws a NullPointerException if the base class passes a null view.
        refreshLayout = view?.findViewById<SimpleRefreshLayout>(R.id.srl_circle)!!
        circleRecyclerView = view.findViewById(R.id.rv_circle)
        refreshLayout.setOnRefreshListener(this::onLoadMore)
        refreshLayout.setOnLoadMoreListener(this::onRefresh)
        // Shows the loading state until the pageStatus observer switches to content, empty or
        // error.
        showLoading()
        circleAdapter =
            object : PreloadingRecyclerAdapter<CircleItem>(R.layout.history_card_circle_list) {
                override fun viewBindData(holder: RecyclerViewHolder?, t: CircleItem?, index: Int) {
                    if (t == null) return
                    if (holder == null) return
                    // Runs on every bind call, so a row that is bound again after scrolling is
                    // reported again.
                    AnalysisApi.showCurrentItem(requireActivity(), "circleCard")
                    holder.setText(
                        R.id.tv_circle_members,
                        String.format(
                            ResUtils.getString(R.string.circle_members_line_posts),
                            formatCount(t.memberCount),
                            formatCount(t.contentCount)
                        )
                    )
                    // Rows are recycled, so each role branch sets the tag's visibility explicitly.
                    // For example, a holder last used by an "ADMINISTRATOR" row hides its tag when
                    // it is bound to a plain member.
                    holder.getView<ImageView?>(R.id.iv_tag)?.let { tagImage ->
                        when (t.userRole) {
                            "ADMINISTRATOR" -> {
                                tagImage.visibility = View.VISIBLE
                                tagImage.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_circle_tag1))
                            }
                            "COMPERE" -> {
                                tagImage.visibility = View.VISIBLE
                                tagImage.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_circle_tag2))
                            }
                            else -> {
                                tagImage.visibility = View.GONE
                            }
                        }
                    }
                    //圈子是否被关闭
                    if (t.circleClosed == 1 && (t.secondEdit == 1 || (t.secondEdit == 0 && t.auditStatus == "PASS"))) {
                        // A closed row only logs state "4" and opens nothing.
                        holder.setOnClickListener {
                            AnalysisApi.clickModItem(
                                requireActivity(),
                                "circleCard",
                                "",
                                "circleID",
                                t.id.toString(),
                                "position",
                                index.toString(),
                                "state",
                                "4"
                            )
                        }
                        holder.getView<TextView?>(R.id.tv_circle_title)?.let {
                            it.text = t.name
                            it.setTextColor(ResUtils.getColor(R.color.color_999999))
                        }
                        holder.getView<TextView?>(R.id.tv_desc)?.let {
                            it.text = ResUtils.getString(R.string.circle_closed)
                            it.setTextColor(ResUtils.getColor(R.color.text_color_important))
                            it.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.icon_circle_warning,
                                0,
                                0,
                                0
                            )
                        }
                        holder.getView<ImageView?>(R.id.iv_avatar)?.let {
                            ImageLoader.withContext(mContext)
                                .load(t.avatar)
                                .placeholder(R.drawable.placeholder_find_circle_avatar)
                                .into(it)
                            // Dims the avatar and the tag. The normal branch restores alpha 1.0
                            // because the holder may be reused for an open circle.
                            it.alpha = 0.6f
                        }
                        holder.getView<ImageView>(R.id.iv_tag)?.alpha = 0.3f
                        holder.getView<ImageView>(R.id.iv_check_status)?.visibility = View.GONE
                        // Hides the unread mark and review icon so a reused holder does not keep
                        // them from an earlier row.
                        holder.setVisible(R.id.iv_mark, false)
                    } else {
                        holder.getView<TextView?>(R.id.tv_circle_title)?.let {
                            it.text = t.name
                            it.setTextColor(ResUtils.getColor(R.color.text_color_important))
                        }
                        holder.getView<ImageView?>(R.id.iv_tag)?.alpha = 1.0f
                        //圈子头像
                        holder.getView<ImageView?>(R.id.iv_avatar)?.let {
                            ImageLoader.withContext(mContext)
                                .load(t.avatar)
                                .placeholder(R.drawable.placeholder_find_circle_avatar)
                                .into(it)
                            it.alpha = 1.0f
                        }

                        // Maps the flags to the analytics state string. For example, secondEdit 1
                        // with "WAIT" gives "2", secondEdit 0 with "REJECT" gives "1", and any
                        // other status gives "5".
                        val itemState = if (t.secondEdit == 1) {
                            when (t.auditStatus) {
                                "REJECT" -> "3"//二次编辑，且审核失败
                                "WAIT" -> "2"//二次编辑，且在等待审核
                                else -> "5"//二次编辑，且通过
                            }
                        } else {
                            when (t.auditStatus) {
                                "REJECT" -> "1"//不是二次编辑，且审核失败
                                "WAIT" -> "0"//不是二次编辑，且在等待审核
                                else -> "5"//不是二次编辑，且通过
                            }
                        }
                        //创建的圈子没有未读标记
                        if (listType == TYPE_CREATED) {
                            // In the created list the mark, the review icon and the description's
                            // left drawable are all cleared, and every tap opens the circle
                            // whatever its audit status.
                            holder.setVisible(R.id.iv_mark, false)
                            holder.getView<ImageView>(R.id.iv_check_status).visibility =
                                View.GONE
                            holder.getView<TextView?>(R.id.tv_desc)?.let {
                                it.text = t.description
                                it.setTextColor(ResUtils.getColor(R.color.color_777777))
                                it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            holder.setOnClickListener {
                                //跳转圈子
                                CircleMainActivity.start(
                                    requireActivity(), t.id.toString(), false
                                )
                                AnalysisApi.clickModItem(
                                    requireActivity(),
                                    "circleCard",
                                    "",
                                    "circleID",
                                    t.id.toString(),
                                    "position",
                                    index.toString(),
                                    "state",
                                    itemState
                                )
                            }
                        } else {
                            //是否显示未读标记
                            holder.setVisible(R.id.iv_mark, t.showNewFlag == 1)
                            //是否显示审核状态
                            val checkStatus = holder.getView<ImageView>(R.id.iv_check_status)

                            holder.getView<TextView?>(R.id.tv_desc)?.let {
                                it.setTextColor(ResUtils.getColor(R.color.color_777777))
                                // Only "PASS" shows the plain description. Any other status shows
                                // the notice drawable and the review icon, with "WAIT" treated as
                                // pending and every other value treated as rejected.
                                if (t.auditStatus == "PASS") {
                                    it.text = t.description
                                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                    checkStatus.visibility = View.GONE
                                } else {
                                    it.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.icon_circle_notice,
                                        0,
                                        0,
                                        0
                                    )
                                    checkStatus.visibility = View.VISIBLE
                                    if (t.auditStatus == "WAIT") {
                                        if (t.secondEdit == 1) {
                                            it.text =
                                                this@CircleListFragment.getString(R.string.circle_second_check_wait)
                                        } else {
                                            it.text =
                                                this@CircleListFragment.getString(R.string.circle_check_wait)
                                        }

                                        checkStatus.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_circle_create_checking))
                                    } else {
                                        if (t.secondEdit == 1) {//二次编辑界面
                                            it.text =
                                                this@CircleListFragment.getString(R.string.circle_check_second_reject)
                                        } else {
                                            it.text =
                                                this@CircleListFragment.getString(R.string.circle_check_reject)
                                        }

                                        checkStatus.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_circle_create_failed))
                                    }
                                }
                            }

                            holder.setOnClickListener {
                                // "REJECT" opens the editor with the id as a Long. "PASS" opens
                                // the circle. Any other status opens the circle only when
                                // secondEdit is 1; otherwise nothing opens, but the analytics
                                // click below is still logged.
                                if (t.auditStatus == "REJECT") {
                                    //代表圈子审核未通过,跳转到编辑界面
                                    CircleEditActivity.actionStartEdit(
                                        requireActivity(),
                                        t.id.toLong()
                                    )
                                } else
                                    if (t.auditStatus == "PASS") {
                                        //跳转圈子
                                        CircleMainActivity.start(
                                            requireActivity(), t.id.toString(), false
                                        )

                                    } else if (t.secondEdit == 1) {
                                        //接收到的二次编辑且是满足审核通过的
                                        CircleMainActivity.start(
                                            requireActivity(), t.id.toString(), false
                                        )
                                    }
                                AnalysisApi.clickModItem(
                                    requireActivity(),
                                    "circleCard",
                                    "",
                                    "circleID",
                                    t.id.toString(),
                                    "position",
                                    index.toString(),
                                    "state",
                                    itemState
                                )
                            }
                        }
                    }
                }
            }
        // Uses a vertical LinearLayoutManager built from the fragment's context.
        circleRecyclerView.setAdapter(circleAdapter)
        circleRecyclerView.setLayoutManager(LinearLayoutManager(context))
    }

    /**
     * Receives every EventType2.BaseEventType on the main thread, but only the joined list reacts,
     * by refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun listRefresh(event: EventType2.BaseEventType) {
        if (listType == TYPE_JOINED) {
            refreshCircles()
        }

    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Replaces the default with the argument stored by newInstance before any view model call
        // made from this fragment reads it.
        listType = requireArguments().getInt("listType", TYPE_CREATED)
        //第一次刷新返回的数据
        viewModel.circles.observe(this) {
            refreshLayout.finishRefresh()
            circleAdapter.updateAll(it)
        }
        //分页刷新返回的数据
        viewModel.pagedCircles.observe(this) {
            // Later pages are appended, and the load-more spinner is stopped first.
            refreshLayout.finishLoadMore()
            circleAdapter.addAll(it)
        }
        viewModel.pageStatus.observe(this) {
            // Each code triggers its own view action. -1 shows the error view, 5 and 4 stop the
            // load-more and refresh spinners, 3 disables load-more, 2 shows the empty view and
            // stops refreshing, and 0 shows content and re-enables load-more. Any other value does
            // nothing.
            when (it) {
                -1 -> {
                    showError()
                }
                5 -> {
                    refreshLayout.finishLoadMore()
                }
                4 -> {
                    refreshLayout.finishRefresh()
                }
                3 -> {
                    refreshLayout.setEnableLoadMore(false)
                }
                2 -> {
                    showEmpty()
                    refreshLayout.finishRefresh()
                }
                0 -> {
                    showContent()
                    refreshLayout.setEnableLoadMore(true)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used by onFindCircleClick, so returning from the find-circle
        // screen refreshes the list whatever the result code.
        if (requestCode == 100) {
            refreshCircles()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun refresh(event: StringFlagEvents.StringFlagEvent) {
        // Refreshes when an item's id string equals event.text and its isHasJoin differs from
        // event.enabled. Every matching item calls refreshCircles, so duplicate ids trigger more
        // than one refresh.
        val list = circleAdapter.data
        for ((_, item) in list.withIndex()) {
            if (event.text == item.id.toString() && event.enabled != item.isHasJoin) {
                refreshCircles()
            }
        }
    }

    /**
     * Shows the loading state before the base reload, so the error or empty view is replaced while
     * the request runs.
     */
    override fun reloadData() {
        showLoading()
        super.reloadData()
    }


    private fun onRefresh(it: RefreshLayout) {
        // Uses loadCircles, unlike onLoadMore, which calls refreshCircles with true.
        viewModel.loadCircles(listType)
    }


    private fun onLoadMore(it: RefreshLayout) {
        viewModel.refreshCircles(listType, true)
    }

    private fun onEmptyRefresh(layout: SimpleRefreshLayout) {
        // Refreshes the main list, then closes the empty view's own spinner after 1000 ms whether
        // or not the data has arrived.
        refreshCircles()
        layout
            .postDelayed(
                {
                    layout.finishRefresh()
                }, 1000
            )
    }

    private fun onFindCircleClick(v: View?) {
        // Opened for a result so that onActivityResult can refresh the list on return.
        startActivityForResult(
            Intent(context, FindCircleListActivity::class.java),
            100
        )
    }

    companion object {

        /**
         * 列表类型：创建
         */
        const val TYPE_CREATED = 1

        /**
         * 列表类型：加入
         */
        const val TYPE_JOINED = 2

        /**
         * The only place shown that sets the "listType" argument. requireArguments in loadData and
         * createStatusHandler throws if the fragment is created without it.
         */
        @JvmStatic
        fun newInstance(type: Int): CircleListFragment {
            return CircleListFragment().apply {
                arguments = Bundle().also {
                    it.putInt("listType", type)
                }
            }
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }
}
