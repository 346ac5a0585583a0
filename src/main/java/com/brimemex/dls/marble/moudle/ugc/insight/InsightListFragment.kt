/*
 * Shows a paged, pull-to-refresh list of insight cards for one tab type kept in the fragment
 * arguments. newInstance stores the tab type and loadData creates the view model and requests a
 * page. initViews then builds the adapter and observes three view-model streams: full pages go
 * through an async differ, next pages are appended, and page status switches the content, error or
 * empty view or ends load-more. initViews reads the lateinit viewModel, so it depends on loadData
 * having assigned it first. The tab type also picks the module name, id key and labels sent with
 * exposure and click tracking.
 */
package com.brimemex.dls.marble.moudle.ugc.insight

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentHotlistBinding
import app.util.ResUtils
import article.bean.BluePanelViewModel
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.intArgument
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.ugc.insight.viewmodel.InsightViewModel2
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity

class InsightListFragment : BaseViewBindFragment<FragmentHotlistBinding>() {

    // 1: enlighten, 2: law, 3: nature
    private val tabType: Int by intArgument()

    /**
     * This getter, tabId and moduleName all map tab types 1 to 3 to tracking keys, and any other
     * value gives an empty string.
     */
    val singleTabName: String get() = when (tabType) {
        2 -> "singleLaw"
        3 -> "singleNature"
        1 -> "singleEnlighten"
        else -> ""
    }

    val tabId: String get() = when (tabType) {
        2 -> "lawID"
        3 -> "natureID"
        1 -> "enlightenID"
        else -> ""
    }

    val moduleName: String get() = when (tabType) {
        2 -> "lawModule"
        3 -> "natureModule"
        1 -> "enlightenModule"
        else -> ""
    }
    lateinit var adapter: PreloadingRecyclerAdapter<BluePanelViewModel>
    lateinit var viewModel: InsightViewModel2

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rcvHotList.layoutManager = LinearLayoutManager(requireActivity())
        // Each BluePanelViewModel item is bound into a CardViewHolder inflated from the same item
        // layout.
        adapter = object : PreloadingRecyclerAdapter<BluePanelViewModel>(R.layout.item_insight_list){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                return CardViewHolder(parent, R.layout.item_insight_list)
            }

            override fun viewBindData(holder: RecyclerViewHolder?, item: BluePanelViewModel?, position: Int) {
                if (holder == null) return
                val data = item ?: return
                // The cast holds because onCreateViewHolder above only ever creates
                // CardViewHolder.
                val h = holder as CardViewHolder

                h.modName = moduleName
                // The key values come in pairs: the tab's id key with the item id, then
                // "trackingName" with the exposure label.
                h.keyValues = arrayOf(tabId, data.id, "trackingName", "洞察库${getCategoryName(tabType)}曝光")

                // A non-blank tag is drawn as a blue label span before the content, while a null
                // or blank tag shows the plain content.
                if (!data.tag.isNullOrBlank()) {
                    val textText =
                        SpanTextUtils.createLabeledText(
                            data.content, data.tag.orEmpty(),
                            ResUtils.getColor(R.color.btn_blue_normal),
                            ResUtils.getColor(R.color.btn_blue_normal),
                            ResUtils.dpToPx(10f),
                            0,
                            1f,
                            ResUtils.dpToPx(4f),
                            ResUtils.dpToPx(4f),
                            ResUtils.dpToPx(1f),
                            ResUtils.dpToPx(1f),
                            0f,
                            2f
                        )
                    h.setText(R.id.tv_title, textText)
                } else {
                    h.setText(R.id.tv_title, data.content)
                }

                h.setCircleImageUrlVisibleWithPlaceHolder(R.id.iv_avatar, data.avatar, R.drawable.default_user_head)
                h.setText(R.id.tv_author_name, data.author)
                h.setText(R.id.tv_like_count, "${data.totalLike}人已赞")
                h.setText(R.id.tv_content_count, "${data.totalContent}篇内容")

                // Passing 0 when grade is not positive clears the right-hand icon, which a
                // recycled holder may still carry from an earlier VIP item.
                h.getView<TextView>(R.id.tv_author_name)?.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    if (data.grade > 0) R.drawable.icon_vip_red else 0,0)
                // The avatar and the author name each open the profile page, but only when
                // authorId is non-null.
                h.setOnClickListener(R.id.iv_avatar) {
                    data.authorId?.let {
                        PersonV2Activity.launch(requireActivity(), "$it")
                    }
                }
                h.setOnClickListener(R.id.tv_author_name) {
                    data.authorId?.let {
                        PersonV2Activity.launch(requireActivity(), "$it")
                    }
                }
                // A tap anywhere else on the item opens the detail page with the item id and tab
                // type, then logs the click.
                h.setOnClickListener {
                    InsightDetailActivity.start(requireContext(), data.id, tabType)
                    AnalysisApi.clickModItem(requireActivity(), "", singleTabName, tabId, data.id, "trackingName", "洞察库单条${getCategoryName(tabType)}点击")
                }
            }
        }
        bind.rcvHotList.adapter = adapter
        // Items match by id, but contents match only for the same instance, so a new object with
        // an equal id is always rebound. onResult replaces the adapter contents with the diffed
        // list.
        adapter.initDiffer(emptyList<BluePanelViewModel>()).areContentsTheSame { old, new -> old === new }.areItemsTheSame { old, new -> old.id == new.id }.onResult { a, resultList -> a.updateAll(resultList)  }
        // page status: 0 content, -1 error, 2 empty, 3 no more data
        viewModel.pageStatus.observeInView(this) {
            // Status 3 only stops further load-more and leaves the current view as it is. Any
            // value not listed here changes nothing.
            when(it) {
                0 -> showContent()
                -1 -> showError()
                2 -> showEmpty()
                3 -> bind.srlRecord.setNoMoreData(true)
            }
        }
        viewModel.pages.observeInView(this) {
            // Both indicators are finished whichever gesture started the request, because one
            // observer serves refresh and load-more.
            bind.srlRecord.finishRefresh()
            bind.srlRecord.finishLoadMore()
            adapter.applyDifferAsync(it)
        }
        viewModel.nextPages.observeInView(this) {
            bind.srlRecord.finishRefresh()
            bind.srlRecord.finishLoadMore()

            // A null next page leaves the list unchanged, but the indicators above are still
            // stopped.
            it?.let(adapter::addAll)
        }
        bind.srlRecord.setOnRefreshListener {
            viewModel.refreshInsightList(tabType)
        }
        bind.srlRecord.setOnLoadMoreListener {
            viewModel.loadMoreInsightList(tabType)
        }
        // This starts the refresh animation and fires the refresh listener, so a refresh request
        // follows the load-more sent from loadData.
        bind.srlRecord.autoRefresh()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(InsightViewModel2::class.java)
        // The first request uses the load-more call, not refresh.
        viewModel.loadMoreInsightList(tabType)
    }

    override fun onResume() {
        super.onResume()
        // Exposure tracking is attached to the list again on every resume.
        ExposureTracker.track(bind.rcvHotList, requireActivity())
    }

    companion object {
        const val ARG_TAB_TYPE = "tabType"

        @JvmStatic
        fun newInstance(tabType: Int): InsightListFragment {
            val fragment = InsightListFragment()
            // The tab type lives in the arguments Bundle, so a recreated fragment gets the same
            // value back.
            fragment.arguments = Bundle().apply {
                putInt(ARG_TAB_TYPE, tabType)
            }
            return fragment
        }
    }
}
