/*
 * Shows a ranked list of hot topics that reloads on pull-to-refresh. A view model supplies the
 * topic list and a page status, and both are observed here. New lists pass through a differ before
 * reaching the preloading adapter, which fills one card per topic. If the first topic's type
 * contains "new", the ranking shifts so that row gets a "new" badge and numbering starts from the
 * row after it. Tapping a card opens its URL through the deep-link router and logs a click event.
 */
package com.brimemex.dls.marble.moudle.ugc.list

import app.binding.FragmentHotlistBinding
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import contribution.TopicBoard.TopicItem2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.JvmStatic
import viewmodel.topic.HotTopicViewModel

class HotTopicFragment : BaseViewBindFragment<FragmentHotlistBinding>() {
    companion object {

        @JvmStatic
        fun newInstance(): HotTopicFragment {
            return HotTopicFragment()
        }
    }

    /**
     * Assigned in loadData, and it must be set before initViews registers its observers, or the
     * lateinit access throws.
     */
    lateinit var viewModel: HotTopicViewModel
    lateinit var adapter: PreloadingRecyclerAdapter<TopicItem2>
    /**
     * Holds whether the current list leads with a "new" topic. bindPosition reads it to choose a
     * badge or a number for each rank.
     */
    var newFlag = false

    /**
     * Order matters because bindPosition indexes into this list: 0 is the "new" badge, and 1 to 3
     * are the first, second and third place icons.
     */
    val positionIcons = ArrayList<Int>(4)

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rcvHotList.layoutManager = LinearLayoutManager(requireActivity())
        positionIcons.add(R.drawable.icon_hot_topic_new)
        positionIcons.add(R.drawable.icon_position_first)
        positionIcons.add(R.drawable.icon_position_second)
        positionIcons.add(R.drawable.icon_position_third)
        // Each row uses the item_hotlist layout. Binding is delegated to bindPosition for the
        // rank, and the remaining views are filled inline.
        adapter = object : PreloadingRecyclerAdapter<TopicItem2>(R.layout.item_hotlist) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                return CardViewHolder(parent, R.layout.item_hotlist)
            }

            override fun viewBindData(holder: RecyclerViewHolder?, item: TopicItem2?, position: Int) {
                val cardHolder = holder as CardViewHolder?
                bindPosition(cardHolder, position, item)
                // Tags the holder with a module name and alternating key/value pairs describing
                // the topic, so exposure reporting can identify the row.
                cardHolder?.modName = "topicModule"
                cardHolder?.setKeyValues(
                    "tabName",
                    "话题",
                    "topicID",
                    item?.topicId ?: "",
                    "topicName",
                    item?.topicName ?: "",
                    "trackingName",
                    "热榜话题曝光"
                )
                cardHolder?.setText(R.id.tv_title, item?.topicName)

                // Builds "<itemNum>篇内容·<formatted views>浏览量". The view count is converted with
                // toInt before CountFormatter formats it.
                cardHolder?.setText(
                    R.id.tv_name, "${item?.itemNum}篇内容·${
                        item?.viewNum?.let {
                            CountFormatter.formatCount(
                                it.toInt()
                            )
                        }
                    }浏览量"
                )
                cardHolder?.setVisibility(R.id.civ_head, View.GONE)
                cardHolder?.setImageUrlVisibleWithPlaceHolder(
                    R.id.iv_hot, item?.cover,
                    R.drawable.placeholder_logo_other_popups
                )
                // Navigation and click logging use the item captured when the row was bound.
                cardHolder?.setOnClickListener {
                    onTopicClicked(item, this@HotTopicFragment, it)
                }

                // The video group in the shared card layout is always hidden for topic rows.
                val titleNew: Group? = cardHolder?.getViewTry(R.id.group_video)
                titleNew?.visibility = View.GONE
            }

            @SuppressLint("SetTextI18n")
            private fun bindPosition(
                cardHolder: CardViewHolder?,
                position: Int,
                item: TopicItem2?,
            ) {
                val tvPosition = cardHolder?.itemView?.findViewById<TextView>(R.id.tv_position)
                val ivPosition = cardHolder?.itemView?.findViewById<ImageView>(R.id.iv_position)
                // With newFlag set, positions 0 to 3 map straight to the icons: 0 shows the new
                // badge and 1 to 3 show the three place icons. Later rows show their index, so
                // position 4 reads "4". Without newFlag, positions 0 to 2 use icons position+1,
                // and from position 3 on the text is position+1, so position 3 reads "4".
                when (position) {
                    0, 1, 2 -> {
                        if (newFlag) {
                            cardHolder?.setVisibility(R.id.iv_position, View.VISIBLE)
                            if (ivPosition != null) {
                                loadIcon(positionIcons[position], ivPosition)
                            }
                            tvPosition?.text = ""
                        } else {
                            cardHolder?.setVisibility(R.id.iv_position, View.VISIBLE)
                            if (ivPosition != null) {
                                loadIcon(positionIcons[position + 1], ivPosition)
                            }
                            tvPosition?.text = ""
                        }
                    }
                    3 -> {
                        if (newFlag) {
                            cardHolder?.setVisibility(R.id.iv_position, View.VISIBLE)
                            if (ivPosition != null) {
                                loadIcon(positionIcons[position], ivPosition)
                            }
                            tvPosition?.text = ""
                        } else {
                            cardHolder?.setVisibility(R.id.iv_position, View.GONE)
                            // Clears any background left on the text view by the layout or an
                            // earlier binding.
                            tvPosition?.background = null
                            tvPosition?.text = (position + 1).toString()
                        }
                    }
                    else -> {
                        cardHolder?.setVisibility(R.id.iv_position, View.GONE)
                        tvPosition?.background = null
                        if (newFlag) {
                            tvPosition?.text = position.toString()
                        } else {
                            tvPosition?.text = (position + 1).toString()
                        }
                    }
                }
            }

            private fun loadIcon(
                resId: Int,
                iv: ImageView,
                width: Int = ResUtils.roundDpToPx(20f),
                height: Int = ResUtils.roundDpToPx(20f)
            ) {
                // Loads the drawable through Glide at a fixed 20dp square by default, so every
                // rank icon renders at the same size.
                Glide.with(this@HotTopicFragment).load(ResUtils.getDrawable(resId))
                    .override(width, height).into(iv)
            }

            private fun onTopicClicked(
                item: TopicItem2?,
                fragment: HotTopicFragment,
                view: View
            ) {
                // resolveString may yield null. In that case the safe call skips navigation, but
                // the click is still logged below.
                val deepLinkRouter = DeepLinkRouter2.resolveString(item?.url)
                deepLinkRouter?.start(fragment)
                AnalysisApi.clickModItem(
                    fragment.requireActivity(),
                    "",
                    "topic",
                    "tabName", "话题",
                    "topicID", item?.topicId ?: "",
                    "topicName", item?.topicName ?: "",
                    "trackingName", "热榜话题点击"
                )
            }
        }
        bind.rcvHotList.adapter = adapter
        // differ 新数据
        adapter.initDiffer<TopicItem2, RecyclerViewHolder, PreloadingRecyclerAdapter<TopicItem2>>(
            emptyList()
        )
            .areItemsTheSame(::isSameItem)
            .areContentsTheSame(::isContentSame)
            .onResult(::updateAdapterList)

        // pageStatus drives which page state is shown, while topicItems feeds the list itself.
        viewModel.pageStatus.observeInView(this, ::onPageStatusChanged)

        // Pull-to-refresh re-requests the hot topics from the view model.
        bind.srlRecord.setOnRefreshListener(::onReloadRequested)

        viewModel.topicItems.observeInView(this, ::onDataLoaded)

        bind.srlRecord.setOnRefreshListener(::onRefresh)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Creates or reuses the fragment-scoped view model and starts the first load.
        viewModel = ViewModelProvider(this).get(HotTopicViewModel::class.java)
        viewModel.loadHotTopics()
    }

    override fun onResume() {
        super.onResume()
        // Runs an exposure check on the list each time the fragment resumes, so rows already on
        // screen are checked again when the user returns.
        ExposureTracker.checkExposure(bind.rcvHotList, requireActivity())
    }

    private fun onReloadRequested(refreshLayout: RefreshLayout) {
        viewModel.loadHotTopics()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadHotTopics()
    }

    private fun isSameItem(
        oldItem: TopicItem2,
        newItem: TopicItem2,
    ): Boolean {
        // Compares by identity. A freshly loaded list with new objects therefore matches no old
        // rows, and the differ treats every row as replaced.
        return oldItem === newItem
    }

    private fun isContentSame(oldItem: TopicItem2, newItem: TopicItem2): Boolean {
        // Returning false makes every matched pair count as changed, so its row is rebound.
        return false
    }

    private fun updateAdapterList(adapter: PreloadingRecyclerAdapter<TopicItem2>, resultList: List<TopicItem2>) {
        // Receives the differ's result list and hands the whole list to the adapter.
        adapter.updateAll(resultList)
    }

    private fun onPageStatusChanged(status: Int?) {
        // Status 0 shows content, -1 shows the error state, and 2 shows the empty state. Null and
        // any other value leave the page unchanged.
        when (status) {
            0 -> showContent()
            -1 -> showError()
            2 -> showEmpty()
            else -> {}
        }
    }

    private fun onDataLoaded(list: List<TopicItem2>?) {
        adapter.applyDifferSync(list)
        // A null or empty list keeps the previous newFlag, because only a non-empty list's first
        // item decides it.
        if (list != null && list.size > 0) {
            newFlag = list[0].type.contains("new")
        }
        // Ends the refresh animation whether or not data arrived.
        bind.srlRecord.finishRefresh()
        // Closes load-more at once as successful and marks that no more data remains.
        bind.srlRecord.finishLoadMore(0, true, true)
    }
}
