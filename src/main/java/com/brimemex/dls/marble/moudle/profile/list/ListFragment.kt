/*
 * Shows one tab of a profile's feed as a paged grid, chosen by the category, content type and user
 * passed to newInstance. initViews builds the refresher, the RecyclerView and the empty view, and
 * loadData connects ProfileFeedViewModel's LiveData to them. A first page replaces the local items
 * list and may put a channel header or an albums row in front; later pages are appended. The same
 * list backs the span lookup and delete handling, so it is kept in step with the adapter. Like
 * taps change the item at once after asking the view model to toggle, and on one's own profile a
 * PrimaryTextEvent removes every item whose contentId matches.
 */
package com.brimemex.dls.marble.moudle.profile.list

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ProfileListBinding
import app.core.UserSession
import app.orientation.ScreenOrientationManager
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.observeInViewNonNull
import com.brimemex.dls.marble.common.base.typedPropertyKey
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.event.PrimaryTextEvent
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui.PaintingHomeActivity
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.dorleDor.ui.DorleDorIndexActivity
import com.brimemex.dls.marble.moudle.monument.main.ui.MonumentActivity
import com.brimemex.dls.marble.moudle.monument.monumentDetail.MonumentDetailHelper
import com.brimemex.dls.marble.moudle.music.ui.MusicActivity
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import org.greenrobot.eventbus.Subscribe
import tracker.GlobalTracker
import com.brimemex.dls.marble.moudle.profile.bean.ProfileAlbumsItem
import com.brimemex.dls.marble.moudle.profile.bean.ChannelItem
import api3.CreationPage

@StabilityInferred(parameters = 0)
class ListFragment : LazyLoadFragment() {
    /**
     * Category 0, 1 and 2 pick their own empty text in setupStatusViews. Category 0 also allows
     * the post button and the albums row.
     */
    var category: Int by typedPropertyKeyWithValue(defaultValue = 0)
    /**
     * Null or blank means no type filter. monument, music, painting and book add a channel entry,
     * and book also switches to the three-column grid.
     */
    var dataType: String? by typedPropertyKey()
    /**
     * 0 counts as one's own profile. Any other value is compared, as a string, with the signed-in
     * user's id.
     */
    var userId: Long by typedPropertyKeyWithValue(defaultValue = 0L)
    var dataTypeName: String? by typedPropertyKey()
    lateinit var adapter: ProfileFeedAdapter
    lateinit var bind: ProfileListBinding
    private val viewModel by viewModels<ProfileFeedViewModel>()
    /**
     * Falls back to this fragment when AnalysisApi has no current owner. It is lazy, so the first
     * read, when setupRecyclerView builds the adapter, fixes the value.
     */
    val lifecycleOwner: LifecycleOwner by lazy { AnalysisApi.currentLifecycleOwner() ?: this }
    /**
     * Mirrors the adapter's rows, header rows included. getSpanSize and onDeleteEvent index into
     * it by adapter position, so every change must be made to the adapter as well.
     */
    private val items = mutableListOf<com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem>()
    /**
     * Starts true and is only recomputed in setupRecyclerView, so setupStatusViews has to run
     * after it, as it does in initViews.
     */
    private var isOwnProfile = true

    private fun setupStatusViews() {
        statusHandler.setEmptyView(LayoutInflater.from(requireContext())
            .inflate(if (ScreenOrientationManager.isPortrait()) R.layout.empty_view_profile_feed_land else R.layout.empty_view_profile_feed, null))
        // Categories 0 and 1 show different text for one's own profile and for a guest, 2 has a
        // single text, and any other category gets a generic message.
        statusHandler.getEmptyView().findViewById<TextView>(R.id.tv_empty)?.let { textView ->
            textView.text = when (category) {
                0 -> if (isOwnProfile) ResUtils.getString(R.string.profile_feed_no_creation)
                else ResUtils.getString(R.string.profile_feed_no_creation_guest)

                1 -> if (isOwnProfile) ResUtils.getString(R.string.profile_feed_no_Like)
                else ResUtils.getString(R.string.profile_feed_no_Like_guest)

                2 -> ResUtils.getString(R.string.profile_feed_no_favor)
                else -> ResUtils.getString(R.string.no_data_1)
            }
        }
        val postView = statusHandler.getEmptyView().findViewById<TextView>(R.id.btn_post)
        // The post button needs all three conditions. For example, category 0 with dataType
        // "video" hides it.
        if (isOwnProfile && category == 0 && dataType.isNullOrEmpty()) {
            postView.visibility = View.VISIBLE
            postView.setOnClickListener {
                onPostClick(it)
            }
        } else {
            postView.visibility = View.GONE
        }
        // The same four channel types that get a ChannelItem in handleListData; name is
        // captured so the click can report it.
        if (dataType == "monument" || dataType == "music" || dataType == "painting" || dataType == "book") {
            var name = ""
            val areaChannel = statusHandler.getEmptyView().findViewById<LinearLayout>(R.id.area_channel)
            areaChannel.visibility = View.VISIBLE
            // The let block returns the label and also stores it in name for the click report. Its
            // else branch can't run because the outer check has already limited dataType to these
            // four.
            areaChannel.findViewById<TextView>(R.id.tv_name).text = dataType?.let {
                when (it) {
                    "monument" -> {
                        name = ResUtils.getString(R.string.all_monument)
                        return@let name
                    }

                    "book" -> {
                        name = ResUtils.getString(R.string.allBook)
                        return@let name
                    }

                    "music" -> {
                        name = ResUtils.getString(R.string.allMusic)
                        return@let name
                    }

                    "painting" -> {
                        name = ResUtils.getString(R.string.all_painting)
                        return@let name
                    }
                    else -> return@let ""
                }
            }
            areaChannel.setOnClickListener {
                onChannelClick(name, it)
            }
        }
    }

    /**
     * The view argument is ignored; the call just starts publishing through GlobalTracker.
     */
    private fun onPostClick(view: View?) {
        GlobalTracker.startPublish()
    }

    /**
     * Opens the screen that matches dataType. Any other type opens nothing, but the click is still
     * reported.
     */
    private fun onChannelClick(name: String, it: View) {
        when (dataType) {
            "monument" -> MonumentActivity.start(requireContext())
            "book" -> DorleDorIndexActivity.actionStart(requireContext())
            "music" -> MusicActivity.actionStart(requireContext())
            "painting" -> PaintingHomeActivity.start(requireContext())
        }
        AnalysisApi.clickModItem(lifecycleOwner, "", "channelEntry", "channelName", name)
    }

    private fun setupRecyclerView() {
        // Book feeds use a fixed three-column grid in which the channel header takes all three
        // spans. For example, [ChannelItem, a, b, c, d] puts the header on its own row, then a, b
        // and c together, then d alone.
        if (dataType == "book") {
            val layoutManager = GridLayoutManager(context, 3)
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads items, not the adapter, so items must hold the same entry at every
                    // position that is being laid out.
                    return when (items[position]) {
                        is ChannelItem -> 3
                        else -> 1
                    }
                }
            })
            // Caches span indexes, which GridItemDecoration asks for on every item.
            layoutManager.spanSizeLookup.setSpanIndexCacheEnabled(true)
            bind.rvContent.setLayoutManager(layoutManager)
            bind.rvContent.isNestedScrollingEnabled = false
            bind.rvContent.addItemDecoration(GridItemDecoration(layoutManager))
        } else {
            // Every other feed uses a vertical staggered grid, with 3 columns in portrait and 2
            // otherwise.
            val spanCount = if (ScreenOrientationManager.isPortrait()) {
                3
            } else {
                2
            }
            bind.rvContent.setLayoutManager(StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL).apply {
                // With no gap handling, the layout manager does not move items between columns to
                // close gaps after scrolling.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            })
            bind.rvContent.addItemDecoration(StaggeredItemDecoration(spanCount))
        }
        // Has to be computed before the adapter, which takes it as an argument. With a nonzero
        // userId and no signed-in user, the null id never matches, so the viewer counts as a
        // guest.
        isOwnProfile = if (userId != 0L) {
            val me = UserSession.getInstance().userInfo
            me?.userId == userId.toString()
        } else true
        adapter = ProfileFeedAdapter(lifecycleOwner, dataTypeName!!, category, dataType ?: "", isOwnProfile) { item, position ->
            onLikeClick(item, position)
        }
        bind.rvContent.setAdapter(adapter)
    }

    private fun onLikeClick(item: com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem, position: Int) {
        // Without a signed-in user, the tap opens authentication and nothing is liked.
        if (!UserSession.getInstance().hasUserInfo()) {
            AuthActivity.startAuthTransparent(requireContext())
            return
        }
        // auditStatus 0 and 2 each block liking with their own toast. Any other value goes on to
        // the toggle.
        if (item.auditStatus == 0) {
            AHToastUtils.showPlainToast("审核未通过，暂不可以点赞")
            return
        }
        if (item.auditStatus == 2) {
            AHToastUtils.showPlainToast("审核中，暂不可以点赞")
            return
        }
        val contentId = item.contentId.orEmpty()
        val targetType = item.contentType.orEmpty()

        // Sends the state after the tap (!isLike) and the position, then updates the item at once
        // without waiting for the result.
        viewModel.toggleLike(contentId, targetType, !item.isLike, position)
        // The count moves against the old state and never drops below 0. For example, a liked item
        // with likeNum 0 stays at 0, not -1.
        item.likeNum = (if (item.isLike) {
            item.likeNum - 1
        } else {
            item.likeNum + 1
        }).coerceAtLeast(0)
        item.isLike = !item.isLike
        if (item.isLike.not()) {
            AHToastUtils.showPlainToast("已取消喜欢")
        }
        adapter.notifyItemChanged(position)
    }

    private fun handleListData(page: CreationPage?) {
        // A page result replaces the whole list: header rows first, then the page's entries, and
        // the adapter then gets the full list.
        items.clear()
        if (dataType == "monument" || dataType == "music" || dataType == "painting" || dataType == "book") {
            items.add(ChannelItem().apply {
                contentType = dataType
            })
        }
        // The albums row needs category 0, no type filter and a non-empty albumList. A channel
        // item needs a type, so the two header rows never appear together.
        if (category == 0 && dataType.isNullOrBlank() && page != null && page.albumList != null && page.albumList!!.isNotEmpty()) {
            items.add(ProfileAlbumsItem().also { it.albums = page.albumList })
        }
        items.addAll(page!!.list)
        adapter.updateAll(items)
    }

    private fun appendListData(list: List<com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem>?) {
        // A null or empty page adds nothing but still stops the load-more spinner.
        if (!list.isNullOrEmpty()) {
            // Both lists get the page so that positions in items match the adapter for span
            // lookups and deletes.
            items.addAll(list)
            adapter.addAll(list)
        }
        bind.refresher.finishLoadMore()
    }

    private fun onPageStatusChanged(status: Int?) {
        // Status 0 shows content, 1 loading, -1 error, 2 empty, and 3 means the end of the data.
        // Null or any other code changes nothing.
        when (status) {
            0 -> showContent()
            1 -> showLoading()
            -1 -> showError()
            2 -> showEmpty()
            3 -> {
                bind.refresher.finishLoadMore()
                // Blocks further load-more until refreshData calls resetNoMoreData.
                bind.refresher.setNoMoreData(true)
                showContent()
            }
            // Status 5 is a failed load-more.
            5 -> bind.refresher.finishLoadMore()
        }
    }

    private fun onPairChanged(it: Pair<String, Int>?) {

    }

    @Subscribe
    fun onDeleteEvent(event: PrimaryTextEvent) {
        // Only one's own feeds react, and only untyped feeds or post, article, video and essence
        // feeds.
        if (!isOwnProfile) return
        if (dataType.isNullOrBlank() || dataType == "post" || dataType == "article" || dataType == "video" || dataType == "essence") {
            // Searches again after each removal, because indexes shift, so that every item with
            // the deleted contentId goes.
            var index = items.indexOfFirst { it.contentId == event.text }
            while (index >= 0) {
                val adapterItems = adapter.items as MutableList<*>
                items.removeAt(index)
                // Removes from the adapter's list only when it is a different object from items,
                // so a shared list doesn't lose two entries.
                if (adapterItems !== items) adapterItems.removeAt(index)
                adapter.notifyItemRemoved(index)
                index = items.indexOfFirst { it.contentId == event.text }
            }
        }
    }

    /**
     * The lazy-load hook always starts again from a fresh first page.
     */
    override fun loadData2() {
        refreshData()
    }

    fun refreshData() {
        // Clears the no-more-data state set by status 3 so that load-more works again after a
        // refresh.
        viewModel.refreshList(category, dataType, userId)
        bind.refresher.resetNoMoreData()
    }

    fun loadPage() {
        // Asks for the next page. The result arrives through viewModel.items in appendListData.
        viewModel.loadList(category, dataType, userId)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        bind = ProfileListBinding.bind(view!!)
        bind.refresher.setEnableLoadMore(true)
        bind.refresher.setEnableAutoLoadMore(true)
        bind.refresher.setNestedScrollingEnabled(false)
        // With auto load-more on, reaching the bottom calls loadPage without a pull.
        bind.refresher.setOnLoadMoreListener { loadPage() }

        if (ScreenOrientationManager.isPortrait()) {
            bind.refresher.setBackgroundColor(Color.WHITE)
        }

        // Must come first: it sets isOwnProfile and creates the adapter, which setupStatusViews
        // and the observers rely on.
        setupRecyclerView()
        setupStatusViews()
    }

    override fun useEventBus(): Boolean = true

    override fun loadData(bundle: Bundle?) {
        MonumentDetailHelper.reset()
        // pageResult brings full replacements, items brings appended pages with nulls removed, and
        // pageStatus drives the state views and the refresher.
        viewModel.pageResult.observeInViewNonNull(this, ::handleListData)
        viewModel.items.observeInViewNonNull(this) { appendListData(it.filterNotNull()) }
        observeInView(viewModel.pageStatus, this, ::onPageStatusChanged)
        viewModel.errorEvent.observeInViewNonNull(this, ::onPairChanged)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_list
    }

    companion object {
        /**
         * Puts each value in arguments under the name of the property it fills. typeName defaults
         * to an empty string and userId to 0, which means one's own profile.
         */
        fun newInstance(category: Int, type: String, userId: Long = 0L, typeName: String = ""): ListFragment {
            return ListFragment().apply {
                arguments = Bundle().apply {
                    putInt("category", category)
                    putString("dataType", type)
                    putLong("userId", userId)
                    putString("dataTypeName", typeName)
                }
            }
        }
    }

    /**
     * Sets spacing for the book grid. In landscape, the left cell gets 2/3 of 7dp on its right and
     * the middle cell 1/3 of 7dp on each side, so each gap between cells adds up to about 7dp. In
     * portrait, each inner side gets 6dp, which makes 12dp gaps.
     */
    private class GridItemDecoration(private val manager: GridLayoutManager) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val spanCount = manager.spanCount
            val pos = parent.getChildLayoutPosition(view)
            // A span size equal to spanCount marks the full-width channel header, which gets no
            // side spacing.
            if (manager.spanSizeLookup.getSpanSize(pos) == spanCount) {
                // 第一行的标题
                outRect.bottom = ResUtils.dpToPxInt(7f)
                if (ScreenOrientationManager.isPortrait()) {
                    outRect.bottom = ResUtils.dpToPxInt(12f)
                }
            } else if (manager.spanSizeLookup.getSpanIndex(pos, spanCount) == spanCount - 1) {
                // 右边
                outRect.left = ResUtils.dpToPxInt(7f) * 2 / 3
                if (ScreenOrientationManager.isPortrait()) {
                    outRect.left = ResUtils.dpToPxInt(6f)
                }
            } else if (manager.spanSizeLookup.getSpanIndex(pos, spanCount) == 0) {
                // 左边
                outRect.right = ResUtils.dpToPxInt(7f) * 2 / 3
                if (ScreenOrientationManager.isPortrait()) {
                    outRect.right = ResUtils.dpToPxInt(6f)
                }
            } else {
                // 中间
                outRect.left = ResUtils.dpToPxInt(7f) / 3
                outRect.right = ResUtils.dpToPxInt(7f) / 3
                if (ScreenOrientationManager.isPortrait()) {
                    outRect.right = ResUtils.dpToPxInt(6f)
                    outRect.left = ResUtils.dpToPxInt(6f)
                }
            }
            // Sets the bottom gap again with the same values as the header branch, so every cell,
            // header or not, ends with 7dp, or 12dp in portrait.
            outRect.bottom = ResUtils.dpToPxInt(7f)
            if (ScreenOrientationManager.isPortrait()) {
                outRect.bottom = ResUtils.dpToPxInt(12f)
            }
        }
    }

    /**
     * Sets spacing for the staggered grid and only acts on staggered layout params. In landscape,
     * with 2 columns, 3.5dp on each inner side makes 7dp between columns. In portrait, with 3
     * columns, 6dp on each inner side makes 12dp gaps.
     */
    private class StaggeredItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutParams = view.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                if (layoutParams.isFullSpan) {
                    // 占满整行的条目不设左右间距
                } else if (layoutParams.spanIndex == 0) {
                    // 左边
                    outRect.right = ResUtils.dpToPxInt(3.5f)
                    if (ScreenOrientationManager.isPortrait()) {
                        outRect.right = ResUtils.dpToPxInt(6f)
                        outRect.left = ResUtils.dpToPxInt(0f)
                    }
                } else if (layoutParams.spanIndex == spanCount - 1) {
                    // 右边
                    outRect.left = ResUtils.dpToPxInt(3.5f)
                    if (ScreenOrientationManager.isPortrait()) {
                        outRect.left = ResUtils.dpToPxInt(6f)
                        outRect.right = ResUtils.dpToPxInt(0f)
                    }
                } else {
                    // 中间
                    if (ScreenOrientationManager.isPortrait()) {
                        outRect.left = ResUtils.dpToPxInt(6f)
                        outRect.right = ResUtils.dpToPxInt(6f)
                    }
                }
                // Full-span rows get a larger bottom gap in landscape. In portrait, the next step
                // gives every row 12dp.
                outRect.bottom = if (layoutParams.isFullSpan) {
                    ResUtils.dpToPxInt(12f)
                } else {
                    ResUtils.dpToPxInt(7f)
                }
                if (ScreenOrientationManager.isPortrait()) {
                    outRect.bottom = ResUtils.dpToPxInt(12f)
                }
            }
        }
    }
}
