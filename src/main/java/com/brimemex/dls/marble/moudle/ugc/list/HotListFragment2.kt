/*
 * Shows a ranked "hot" feed in a pull-to-refresh list, with one card row per FeedItem.
 * HomeViewModel's hotList LiveData is pushed through a differ into a PreloadingRecyclerAdapter,
 * whose viewBindData fills each row: rank badge or number, video duration, heat score, author name
 * width, and tap handlers. Pull-to-refresh calls loadHotList again, and each new list ends the
 * refresh and scrolls back to the top. initViews reads the lateinit viewModel, so loadData must
 * assign it before initViews runs.
 */
package com.brimemex.dls.marble.moudle.ugc.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentHotlistBinding
import app.deeplink.DeepLinkRouter2
import app.util.BarUtils
import app.util.DisplayUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.extensions.getValueOrNull
import com.brimemex.dls.marble.common.extensions.zipToSparseArray
import com.brimemex.dls.marble.common.extensions.clearCompoundDrawables
import com.brimemex.dls.marble.common.extensions.setDrawableEnd
import com.brimemex.dls.marble.common.extensions.loadResourceImage
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import time.DurationFormatter
import contribution.FeedItem
import viewmodel.topic.HomeViewModel

class HotListFragment2 : BaseViewBindFragment<FragmentHotlistBinding>() {
    lateinit var adapter: PreloadingRecyclerAdapter<FeedItem>
    lateinit var viewModel: HomeViewModel

    companion object {
        private val tabIndexes by lazy { listOf(0, 1, 2) }
        private val positionIcons by lazy {
            listOf(
                R.drawable.icon_position_first,
                R.drawable.icon_position_second,
                R.drawable.icon_position_third,
            )
        }
        /**
         * Looked up by adapter position: a position with an entry shows that drawable as its
         * badge, and a position without one shows a plain number instead.
         */
        private val positionMap by lazy { tabIndexes.zipToSparseArray(positionIcons) }
        @JvmStatic
        fun newInstance(): HotListFragment2 = HotListFragment2()
        
        /**
         * The pageStatus observer acts on 0, 2 and -1 only, so a status of 1 (STATE_LOADING)
         * leaves the view as it is.
         */
        const val STATE_CONTENT = 0
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rcvHotList.layoutManager = LinearLayoutManager(requireActivity())
        // A single row layout, item_hotlist, is used for every item type, each wrapped in a
        // CardViewHolder.
        adapter = object : PreloadingRecyclerAdapter<FeedItem>(R.layout.item_hotlist) {
            override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerViewHolder {
                return CardViewHolder(parent, R.layout.item_hotlist)
            }

            override fun viewBindData(viewHolder: RecyclerViewHolder?, data: FeedItem?, position: Int) {
                // If the holder is not a CardViewHolder, or data is null, the row is left unbound.
                val holder = viewHolder as CardViewHolder?
                data ?: return
                if (holder != null) {
                    // keyValues alternates keys and values, giving four pairs that describe this
                    // item for exposure reporting.
                    holder.modName = "hotContentModule"
                    holder.keyValues = arrayOf(
                        "tabName", "最热",
                        "contentID", data.socialId ?: "",
                        "contentName", data.title ?: "",
                        "trackingName", "热榜最热内容曝光"
                    )
                    (holder.getViewTry(R.id.tv_position) as TextView?)?.apply { text = if (positionMap.getValueOrNull(position) == null) (position + 1).toString() else "" }
                    (holder.getViewTry(R.id.iv_position) as ImageView?)?.apply {
                        // Rank badge or number: position 0 gets an icon and empty number text,
                        // while position 3 has no entry, so the icon is hidden and the text reads
                        // "4".
                        positionMap.getValueOrNull(position)?.also {
                            visibility = View.VISIBLE
                            loadResourceImage(it)
                        } ?: kotlin.run { visibility = View.GONE }
                    }
                    (holder.getViewTry(R.id.group_video) as Group?)?.apply {
                        // The video group is shown only when socialType is exactly "video".
                        visibility = if (data.socialType == "video") View.VISIBLE else View.GONE
                    }
                    (holder.getViewTry(R.id.tv_video_duration) as TextView?)?.apply {
                        // A null duration, or any exception while converting or formatting it,
                        // leaves the duration text empty.
                        text = runCatching {
                            data.duration?.toInt()?.let {
                                DurationFormatter.format(it)
                            } ?: ""
                        }.getOrDefault("")
                    }
                    holder.setText(R.id.tv_title, data.title)
                    holder.setCircleImageUrlVisibleWithPlaceHolder(R.id.civ_head, data.authorAvatar, R.drawable.default_user_head)
                    holder.setImageUrl(R.id.iv_hot, data.image)
                    (holder.getViewTry(R.id.tv_like_num) as TextView?)?.apply {
                        // A null hot score, or one that fails to convert, counts as 0 heat.
                        val value = runCatching { data.hotScore?.toInt() ?: 0 }.getOrDefault(0)
                        val textValue = "${CountFormatter.formatCount(value)} 热度"
                        text = textValue
                        // The name width is computed later in a posted runnable, using the paint
                        // of this heat TextView to measure the final heat label.
                        post {
                            // maxWidth is the screen's short side minus 179dp of fixed row spacing
                            // and the heat text width. For example, at 3px per dp with a 60px
                            // label, that is 537 + 60 = 597px subtracted.
                            val textWidth = this.paint.measureText(textValue)
                            // Width left for the author name beside the fixed row elements and the heat text
                            val maxWidth = BarUtils.getScreenShortSide() - (
                                DisplayUtils.dpToPx(28f) +
                                DisplayUtils.dpToPx(32f) +
                                DisplayUtils.dpToPx(75f) +
                                DisplayUtils.dpToPx(8f) +
                                DisplayUtils.dpToPx(12f) +
                                DisplayUtils.dpToPx(4f) +
                                DisplayUtils.dpToPx(20f) +
                                textWidth)
                            (holder.getViewTry(R.id.tv_name) as TextView?)?.let { tv_name ->
                                data.authorName?.takeIf { it.isNotEmpty() }?.also {
                                    tv_name.text = it
                                    // Grade 1 reserves 16dp more for the end icon. For example, a
                                    // 200px name at 3px per dp becomes 248px, which is then capped
                                    // at maxWidth.
                                    val newWidth = (when (data.grade) {
                                        1 -> tv_name.paint.measureText(it) + DisplayUtils.dpToPx(16f)
                                        else -> tv_name.paint.measureText(it)
                                    }).coerceAtMost(maxWidth)
                                    // The end drawable is set or cleared on every bind, so a
                                    // recycled row never keeps the icon from an earlier item.
                                    when (data.grade) {
                                        1 -> tv_name.setDrawableEnd(R.drawable.ic_hot_v_icon, 4f)
                                        else -> tv_name.clearCompoundDrawables()
                                    }
                                    // Assumes tv_name sits in a ConstraintLayout. Assigning the
                                    // params back applies the new fixed width.
                                    val params = tv_name.layoutParams as ConstraintLayout.LayoutParams
                                    params.width = newWidth.toInt()
                                    tv_name.layoutParams = params
                                }
                            }
                        }
                    }

                    // Both the avatar and the name open the author's profile through
                    // openAuthorProfile.
                    holder.setOnClickListener(R.id.civ_head) { v -> this@HotListFragment2.openAuthorProfile(data.authorId) }
                    holder.setOnClickListener(R.id.tv_name) { v -> this@HotListFragment2.openAuthorProfile(data.authorId) }
                    // A row tap reports the click first, then may navigate.
                    holder.setOnClickListener { v ->
                        AnalysisApi.clickModItem(
                            requireActivity(),
                            "",
                            "hotContent",
                            "tabName", "最热",
                            "contentID", data.socialId ?: "",
                            "contentName", data.title ?: "",
                            "trackingName", "热榜最热内容点击")
                        // A video whose duration is null or not positive shows a toast and does
                        // not navigate.
                        if (data.socialType == "video") {
                            if (data.duration == null) {
                                AHToastUtils.showPlainToast(holder.context.getString(R.string.content_video_decoding))
                                return@setOnClickListener
                            } else if ((data.duration ?: 0) <= 0) {
                                AHToastUtils.showPlainToast(holder.context.getString(R.string.content_video_decoding))
                                return@setOnClickListener
                            }
                        }
                        // If resolveString returns null for the item's url, the tap does nothing
                        // beyond the click report.
                        DeepLinkRouter2.resolveString(data.url)?.start(this@HotListFragment2)
                    }
                }
            }
        }
        bind.rcvHotList.adapter = adapter
        // Items match only by reference, and contents never compare equal, so every item present
        // in both lists is reported as changed and rebound on each update.
        adapter.initDiffer(emptyList<FeedItem>())
            .areItemsTheSame { old, new -> old === new }
            .areContentsTheSame { old, new -> false }
            .onResult { old, new -> old.updateAll(new) }

        // Observed with the fragment's view lifecycle through observeInView.
        viewModel.pageStatus.observeInView(this) {
            when (it) {
                STATE_CONTENT -> showContent()
                STATE_EMPTY -> showEmpty()
                -1 -> showError()
            }
        }
        bind.srlRecord.setOnRefreshListener { refreshLayout ->
            viewModel.loadHotList()
        }
        // Each new list is applied synchronously, then the refresh indicator is stopped and the
        // list jumps to its first row.
        viewModel.hotList.observeInView(this) {
            adapter.applyDifferSync(it)
            bind.srlRecord.finishRefresh()
            bind.rcvHotList.scrollToPosition(0)
        }
        // Puts the layout into its refreshing state on first display; the hotList observer's
        // finishRefresh ends it.
        bind.srlRecord.autoRefresh()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the ViewModel outlives view re-creation but not the fragment
        // itself.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        viewModel.loadHotList()
    }

    override fun onResume() {
        super.onResume()
        // Exposure tracking on the hot list is started again on every resume, not only the first.
        ExposureTracker.trackExposure(bind.rcvHotList, requireActivity())
    }

    /**
     * Takes a nullable id and launches the profile with the id converted to a string.
     */
    private fun openAuthorProfile(id: Int?) {
        id.ifNotNull { PersonV2Activity.launch(requireActivity(), it.toString()) }
    }
}
