/*
 * Shows the user's circles as a wrapping grid split into managed, joined and hot groups, with a
 * sticky header that slides between group titles while the list scrolls. The view model fetches
 * the circles; its page status switches the fragment between error, empty and content views, and
 * its circle list goes to the inner adapter. The adapter flattens the groups into header and item
 * rows and refills `sectionTitles`, which maps each header's adapter position to its title. The
 * scroll listener reads that map to choose the sticky header's titles and offset. A login callback
 * stored in a queue shared across instances reloads data after login and is removed when the
 * fragment is destroyed.
 */
package com.brimemex.dls.marble.moudle.homepage.square.circle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.reportExposure
import com.brimemex.dls.marble.common.analysis.trackExposure
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import com.brimemex.dls.marble.moudle.community.circleeidt.CircleEditActivity
import com.brimemex.dls.marble.moudle.homepage.mine.UserInfoManager
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.homepage.square.circle.CircleSearchActivity
import community.CircleInfo2
import community.CircleList2
import app.binding.MyCirclesBinding
import kotlinx.coroutines.launch
import java.util.TreeMap
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import com.brimemex.dls.marble.common.im.extensions.inflate
import image3.ImageLoader
import app.core.UserSession
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.homepage.square.circle.CircleListViewModel

class MyCirclesFragment: BaseViewBindFragment<MyCirclesBinding>() {

    private val viewModel by viewModels<CircleListViewModel>()

    /**
     * Error, empty and loading states are drawn over `flCover`; retry reloads the data, and the
     * empty view's create button goes through the same login and privilege checks as the main
     * create button.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return StatusHandlerDelegate(bind.flCover) {
            onRetryClick(it)
        }.apply {
            setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.empty_view_my_circles, bind.flCover, false))
            getEmptyView().findViewById<TextView>(R.id.txt_create).setOnClickListener {
                onEmptyCreateClick(it)
            }
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val loginCallback = IGlobalCallback<Boolean> { isLogin ->
            if (isLogin) {
                reloadData()
            }
        }
        // The queue is keyed by this class, so every instance of the fragment shares it. It is
        // created on first use and dropped by `CallbackLifecycleObserver` once its last callback
        // is removed.
        if (CommonCallbackManager.cachedMap[MyCirclesFragment::class.java] == null) {
            CommonCallbackManager.cachedMap[MyCirclesFragment::class.java] = ArrayDeque<IGlobalCallback<Boolean>>()
        }
        @Suppress("UNCHECKED_CAST")
        val callbacks = CommonCallbackManager.cachedMap[MyCirclesFragment::class.java] as ArrayDeque<IGlobalCallback<Boolean>>
        callbacks.add(loginCallback)
        // Unregisters the login callback when this fragment is destroyed
        lifecycle.addObserver(CallbackLifecycleObserver(loginCallback))
        bind.recyclerView.apply{
            // Row direction with wrapping lets items that are half the screen's short side wide
            // sit side by side and flow onto new lines.
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = CircleListAdapter()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as? FlexboxLayoutManager ?: return
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    // Keys of `sectionTitles` are header positions, so this branch runs only while
                    // a group header is the first visible row.
                    if (sectionTitles.containsKey(firstVisiblePosition)) {
                        // A group header is at the top: slide the sticky header by how far it has scrolled out
                        layoutManager.findViewByPosition(firstVisiblePosition)?.let { topView ->
                            val progress = (-topView.top.toFloat()) / topView.height
                            // The top title is the previous header's title, found with `lowerKey`;
                            // position 0 is used when there is none. For example, with headers at
                            // 0 and 5 and position 5 first visible, the titles are those of 0 and
                            // 5.
                            applyStickyHeaderOf(progress, sectionTitles[sectionTitles.lowerKey(firstVisiblePosition) ?: 0], sectionTitles[firstVisiblePosition])
                        }
                    } else {
                        // Keys are iterated in ascending order, and the loop keeps the title of
                        // the last header before the first visible row. With headers at 0 and 5
                        // and row 7 first visible, the label is the title at 5. It stays null if
                        // no header lies before that row.
                        var tabTabLabel: String? = null
                        for (position in sectionTitles.keys) {
                            if (firstVisiblePosition <= position) {
                                break
                            }
                            tabTabLabel = sectionTitles[position]
                        }
                        // A progress of 1.0 shifts the top title fully out, so only the current
                        // group's title shows.
                        applyStickyHeaderOf(1.0F, null, tabTabLabel)
                    }
                }
            })
        }
        bind.recyclerView.trackExposure(requireParentFragment())
        // Only -1, 2 and 0 are handled; any other status leaves the view unchanged. Only the
        // content state ends a running pull-to-refresh.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                -1 -> showError()
                2 -> showEmpty()
                0 -> {
                    showContent()
                    bind.srl.finishRefresh()
                }
            }
        }
        viewModel.circlesLiveData.observe(this) { myCircles: CircleList2 ->
            val adapter = bind.recyclerView.adapter as? CircleListAdapter
            adapter?.updateData(myCircles)
            // Load-more is enabled only once a list has arrived.
            bind.srl.setEnableLoadMore(true)
        }
        // A pull-to-refresh fetches the list again and ends any pending load-more; the refresh
        // indicator itself is stopped when status 0 arrives.
        bind.srl.setOnRefreshListener {
            viewModel.getMyCircles()
            bind.srl.finishLoadMore()
        }
        bind.txtCreate.setOnClickListener {
            createCircle()
            AnalysisApi.clickModItem(requireParentFragment(), "circletab", "circlecreate")

        }
        // Initial visibility comes from the session; later changes follow the observed current
        // user, hiding the button when the user is null.
        bind.txtCreate.isVisible = UserSession.getInstance().isLoggedIn()
        UserInfoManager.getInstance().observeCurrentUser(this) { info: UserInfo? ->
            bind.txtCreate.isVisible = info != null
        }
        bind.editor.setOnClickListener {
            CircleSearchActivity.actionStart(requireContext())
            // The click event records whether the user was logged in as "1" or "0".
            AnalysisApi.clickModItem(requireParentFragment(), "circletab", "searchbar","state",if(UserSession.getInstance().isLoggedIn()) "1" else "0")

        }

    }

    /**
     * The first fetch shows the loading state. `onResume` fetches again on every resume without
     * showing it.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        showLoading()
        viewModel.getMyCircles()
    }

    private fun onRetryClick(view: View?) {
        reloadData()
    }

    private fun onEmptyCreateClick(view: View?) {
        createCircle()
    }

    /**
     * `buildItems` writes header positions and titles into the fragment's map through this method.
     */
    private fun getSectionTitles(): TreeMap<Int, String> {
        return sectionTitles
    }

    private fun applyStickyHeaderOf(progress: Float, topTitle: String?, bottomTitle: String?) {
        updateStickyHeader(progress, topTitle, bottomTitle)
    }

    override fun onResume() {
        super.onResume()
        // Every resume refetches the list and ends any pending load-more before module-show
        // tracking starts.
        viewModel.getMyCircles()
        bind.srl.finishLoadMore()
        AnalysisApi.startModShow(requireParentFragment(), "circletab")
        bind.recyclerView.reportExposure(requireParentFragment())
    }

    override fun onPause() {
        super.onPause()
        AnalysisApi.endModShow(requireParentFragment(), "circletab")
    }

    fun createCircle() {
        // A logged-out user is sent to the auth screen, and no privilege check is made.
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireContext())
            return
        }
        // The check runs in `lifecycleScope`, so it is cancelled when the fragment's lifecycle
        // ends.
        lifecycleScope.launch {
            // The check yields "true" when a circle may be created, otherwise a message to show
            val result = viewModel.checkCreateCirclePrivilege()
            if (result == "true") {
                CircleEditActivity.actionStartCreate(requireContext())
            } else {
                AHToastUtils.showPlainToast(result)
            }
        }

    }

    private fun updateStickyHeader(progress: Float, topTitle: String?, bottomTitle: String?) {
        bind.topTitle.title.text = topTitle
        bind.bottomTitle.title.text = bottomTitle
        val lp = bind.llTopGroup.layoutParams as FrameLayout.LayoutParams
        // The negative top margin moves the top title up by `progress` of its measured height. For
        // example, a 40px title at progress 0.25 gets a margin of -10. The top margin is set only
        // after `requestLayout` runs.
        lp.topMargin = (-bind.topTitle.root.measuredHeight * progress).toInt()
        bind.llTopGroup.requestLayout()
    }

    /**
     * Ordered map from a header's adapter position to its title. Ordering is needed for `lowerKey`
     * and for the ascending scan in the scroll listener.
     */
    private val sectionTitles = TreeMap<Int, String>()

    inner class CircleListAdapter: SingleLayoutAdapter<CircleInfo2>() {

        private val groupViewType = 0
        private val itemViewType = 1
        // Half of the screen's short side, computed once per adapter and applied to every circle
        // item.
        private val itemWidth = (ResUtils.getScreenShortSide() / 2)

        @SuppressLint("NotifyDataSetChanged")
        fun updateData(myCircles: CircleList2) {
            // Cleared first because `buildItems` writes keys at the new positions. Keys left from
            // an older list would put titles on the wrong rows.
            sectionTitles.clear()
            mDatas = buildItems(myCircles)
            notifyDataSetChanged()
        }

        override fun getLayoutId(viewType: Int): Int {
            return when (viewType) {
                groupViewType -> R.layout.item_circle_list_group
                itemViewType -> R.layout.item_circle_list
                else -> 0
            }
        }

        override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val layoutId = getLayoutId(viewType)
            val holder =  when (viewType) {
                groupViewType -> RecyclerViewHolder(parent.inflate(layoutId, false), parent.context)
                // Circle items use a module holder tagged "circletab" with an empty params map,
                // which `viewBindData` fills for each bound circle.
                itemViewType -> ModuleItemHolder(parent.inflate(layoutId, false), parent.context, "circletab", HashMap())
                else -> RecyclerViewHolder(parent.inflate(layoutId, false), parent.context)
            }
            return holder
        }

        override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<CircleInfo2>, position: Int) {
            val data = datas[position]
            when (data.itemType) {
                groupViewType -> {
                    // The header at position 0 is collapsed to zero height, since the sticky
                    // header already shows that title. Later headers are 40dp tall.
                    if (position == 0) {
                        holder.itemView.layoutParams.height = 0
                    } else {
                        holder.itemView.layoutParams.height = ResUtils.roundDpToPx(40.0F)
                    }
                    holder.getView<TextView>(R.id.txt_title)
                        .text = sectionTitles[position]
                }
                itemViewType -> {
                    holder.itemView.layoutParams.width = itemWidth
                    val iv: ImageView = holder.getView(R.id.img)
                    val txtName: TextView = holder.getView(R.id.txt_name)
                    val txtSub: TextView = holder.getView(R.id.txt_sub)
                    ImageLoader.newRequest(holder.context).url(data.topImage).placeholderRes(R.drawable.placeholder_logo_other_popups).into(iv).load()
                    txtName.text = data.name
                    // A circle whose audit status matches an `AuditHandle` entry shows that
                    // entry's hint text in red. Other circles show the member count, formatted
                    // with 10000 as the unit threshold and "W" as the suffix, in grey.
                    if (AuditHandle.values().map { handle -> handle.status }.contains(data.auditStatus)) {
                        txtSub.text = data.auditStatus?.let { status ->
                            AuditHandle.values().find { it.status == status }?.hintText.orEmpty()
                        }
                        txtSub.setTextColor(ResUtils.getColor(R.color.color_f75252))
                    } else {
                        txtSub.text = ResUtils.getFormattedString(R.string.circle_list_member_count, TextFormatUtils.formatCount(data.memberCount, 10000, "W"))
                        txtSub.setTextColor(ResUtils.getColor(R.color.color_8891A1))
                    }
                    holder.setOnClickListener {
                        // Circles in an audit state open the edit screen with their audit id;
                        // others open the circle's main page.
                        if (AuditHandle.values().map { handle -> handle.status }.contains(data.auditStatus)) {
                            CircleEditActivity.actionStartEdit(holder.context, data.id, data.auditId)
                        } else {
                            CircleMainActivity.start(holder.context, data.id.toString())
                        }
                        AnalysisApi.clickModItem(requireParentFragment(), "circletab", data.modItemName,"circleid", data.id.toString())
                    }
                    if(holder is ModuleItemHolder) {
                        // The params map is shared by the holder, so every bind overwrites the
                        // values from the previously bound circle.
                        holder.modParams["circleid"]=data.id.toString()
                        holder.modParams["modItemName"]=data.modItemName
                    }
                }
            }
        }

        override fun getItemViewType(position: Int, item: CircleInfo2): Int {
            // The view type comes from `itemType`, which `buildItems` sets on every row.
            return item.itemType
        }

        // Flattens the circle groups into one list with a header item before each non-empty group
        private fun buildItems(myCircles: CircleList2): MutableList<CircleInfo2> {
            // Example: two managed, no joined and three hot circles give a header at 0, items at
            // 1–2, a header at 3 and items at 4–6, with `sectionTitles` set to {0: manage, 3:
            // hot}. The incoming circle objects are changed in place: their `itemType` and
            // `modItemName` are overwritten. Header ids 0, 1 and 2 tell the groups apart.
            val result = mutableListOf<CircleInfo2>()
            myCircles.managedCircles?.takeIf { it.isNotEmpty() }?.run {
                result.add(CircleInfo2().apply {
                    itemType = groupViewType
                    id = 0
                })
                getSectionTitles()[result.lastIndex] = ResUtils.getString(R.string.circle_manage_tab)
                this.onEach {
                    it.itemType = itemViewType
                    it.modItemName="mangecirclelist"
                }
                result.addAll(this)
            }
            myCircles.joinedCircles?.takeIf { it.isNotEmpty() }?.run {
                result.add(CircleInfo2().apply {
                    itemType = groupViewType
                    id = 1
                })
                getSectionTitles()[result.lastIndex] = ResUtils.getString(R.string.circle_mine_tab)
                this.onEach {
                    it.itemType = itemViewType
                    it.modItemName="joincirclelist"
                }
                result.addAll(this)
            }
            myCircles.hotCircles?.takeIf { it.isNotEmpty() }?.run {
                result.add(CircleInfo2().apply {
                    itemType = groupViewType
                    id = 2
                })
                getSectionTitles()[result.lastIndex] = ResUtils.getString(R.string.square_hot_circles)
                this.onEach {
                    it.itemType = itemViewType
                    it.modItemName="hotcirclelist"
                }
                result.addAll(this)
            }
            return result
        }

    }

    /**
     * On destroy, removes only this instance's callback from the shared queue. The map entry is
     * deleted when the queue becomes empty, so the next instance creates a fresh one.
     */
    private class CallbackLifecycleObserver(val callback: IGlobalCallback<Boolean>): DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            (CommonCallbackManager.cachedMap[MyCirclesFragment::class.java] as? ArrayDeque<IGlobalCallback<*>>)?.run {
                this.remove(callback)
                if (this.size == 0) {
                    CommonCallbackManager.cachedMap.remove(MyCirclesFragment::class.java)
                }
            }
        }
    }

}
