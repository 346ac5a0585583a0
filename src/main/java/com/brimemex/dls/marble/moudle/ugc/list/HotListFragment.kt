/*
 * Shows a refreshable list of article cards driven by LatestListViewModel, where each row opens an
 * author profile or a deep link. loadData creates the view model and asks for the first page, and
 * initViews then builds the adapter and subscribes to the view model's streams, so viewModel must
 * be assigned before initViews reads it. A full list from latestList goes through an async differ
 * into the adapter, while nextPageList items are appended directly. pageStatus switches between
 * content, empty and error views, and hasNext turns load-more on or off.
 */
package com.brimemex.dls.marble.moudle.ugc.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentHotlistBinding
import app.deeplink.DeepLinkRouter2
import app.util.BarUtils
import app.util.DisplayUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.extensions.clearCompoundDrawables
import com.brimemex.dls.marble.common.extensions.setDrawableEnd
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import contribution.ArticleCard
import com.scwang.smart.refresh.layout.api.RefreshLayout
import time.DurationFormatter
import viewmodel.topic.LatestListViewModel

class HotListFragment : BaseViewBindFragment<FragmentHotlistBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): HotListFragment = HotListFragment()
    }

    /**
     * Assigned in loadData; reading it earlier throws, because it is lateinit.
     */
    lateinit var viewModel: LatestListViewModel

    /**
     * Built in initViews; the differ result and appendItems both write into it.
     */
    lateinit var adapter: PreloadingRecyclerAdapter<ArticleCard>

    /**
     * Next-page items are appended without going through the differ.
     */
    private fun appendItems(it: List<ArticleCard>) {
        this.adapter.addAll(it)
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.refresh()
    }

    /**
     * Load-more gestures call reload, the same call loadData makes for the first page.
     */
    private fun onLoadMore(it: RefreshLayout) {
        viewModel.reload()
    }

    /**
     * Only 0, 2 and -1 are handled; null or any other value leaves the current view as it is.
     */
    private fun onPageStatusChanged(status: Int?) {
        when (status) {
            0 -> showContent()
            2 -> showEmpty()
            -1 -> showError()
        }
    }

    /**
     * Driven by hasNext. true enables both refresh and load-more, false disables both, and null
     * enables refresh and leaves load-more unchanged; the load-more indicator is stopped in every
     * case.
     */
    private fun onRefreshingChanged(refreshing: Boolean?) {
        bind.srlRecord.finishLoadMore()
        bind.srlRecord.setEnableRefresh(refreshing != false)
        refreshing?.let {
            bind.srlRecord.setEnableLoadMore(refreshing)
        }
    }

    /**
     * Stops both indicators, then hands the whole list to the differ, whose onResult callback
     * passes it to updateAdapterData.
     */
    private fun onListLoaded(it: List<ArticleCard>) {
        bind.srlRecord.finishRefresh()
        bind.srlRecord.finishLoadMore()
        adapter.applyDifferAsync(it)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rcvHotList.layoutManager =
            LinearLayoutManager(requireActivity())
        adapter = object : PreloadingRecyclerAdapter<ArticleCard>(R.layout.item_hotlist) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerViewHolder = CardViewHolder(parent, R.layout.item_hotlist)

            override fun viewBindData(
                holder: RecyclerViewHolder?,
                item: ArticleCard?,
                position: Int
            ) {
                // Null items leave the holder untouched.
                if (item == null) return
                // A nullable cast tolerates only null: a holder of another type throws
                // ClassCastException, so every view type must create a CardViewHolder.
                val card = holder as CardViewHolder?
                card?.setVisibility(R.id.ll_position, View.GONE)
                card?.modName = "newContentModule"
                // Key and value pairs for exposure tracking; a null socialId or title is sent as
                // an empty string.
                card?.setKeyValues(
                    *arrayOf(
                        "tabName", "最新",
                        "contentID", item.socialId ?: "",
                        "contentName", item.title ?: "",
                        "trackingName", "热榜最新内容曝光"
                    )
                )

                card?.setText(R.id.tv_title, item.title)
                card?.setCircleImageUrlVisibleWithPlaceHolder(
                    R.id.civ_head,
                    item.authorAvatar,
                    R.drawable.default_user_head
                )
                card?.setImageUrl(R.id.iv_hot, item.image)
                card?.setVisibility(R.id.tv_position, View.GONE)
                // A null authorId makes the tap do nothing; otherwise the id goes through toInt
                // and back to a string before it opens the profile.
                card?.setOnClickListener(R.id.civ_head) {
                    item.authorId?.let {
                        PersonV2Activity.launch(
                            requireActivity(),
                            it.toInt().toString()
                        )
                    }
                }
                card?.setOnClickListener(R.id.tv_name) {
                    item.authorId?.let {
                        PersonV2Activity.launch(
                            requireActivity(),
                            it.toInt().toString()
                        )
                    }
                }
                // The click is logged first and then, for video items, navigation is blocked when
                // duration is null or not positive; a duration of 0 shows the decoding toast and
                // returns.
                card?.setOnClickListener {
                    AnalysisApi.clickModItem(
                        requireActivity(),
                        "",
                        "newContent",
                        "tabName", "最新",
                        "contentID", item.socialId ?: "",
                        "contentName", item.title ?: "",
                        "trackingName", "热榜最新内容点击"
                    )

                    if (item.socialType == "video") {
                        item.duration.let {
                            if (it == null) {
                                AHToastUtils.showPlainToast(requireContext().getString(R.string.content_video_decoding))
                                return@setOnClickListener
                            }
                            if (it <= 0) {
                                AHToastUtils.showPlainToast(requireContext().getString(R.string.content_video_decoding))
                                return@setOnClickListener
                            }
                        }
                    }

                    // If DeepLinkRouter2 resolves no target for the url, the click does nothing
                    // more.
                    DeepLinkRouter2.resolveString(item.url)?.start(this@HotListFragment)
                }

                card?.setText(R.id.tv_like_num, item.publishTime)
                card?.getViewTry<Group>(R.id.group_video)?.isVisible = item.socialType == "video"
                // A null duration, or any exception while formatting, leaves the duration text
                // empty.
                card?.getViewTry<TextView>(R.id.tv_video_duration)?.let {
                    val text = runCatching {
                        item.duration?.toInt()?.let {
                            DurationFormatter.format(it)
                        } ?: ""
                    }.getOrDefault("")
                    it.text = text
                }

                card?.getViewTry<TextView>(R.id.tv_like_num)?.let { textView ->
                    val likeNum = item.publishTime.orEmpty()
                    textView.text = likeNum
                    // The post defers measuring to the view's message queue, after this bind pass
                    // has finished.
                    textView.post { adjustNameWidth(textView, likeNum, card, item) }
                }
            }

            // Caps the author name width so that the rest of the row still fits on the screen.
            fun adjustNameWidth(
                textView: TextView,
                likeNum: String,
                card: CardViewHolder?,
                item: ArticleCard
            ) {
                // These fixed widths, 179 dp in all, stand for the other parts of the row; the
                // measured width of the publish-time text is added to them.
                val hotWidth = DisplayUtils.dpToPx(12f)
                val hotLabelWidth = DisplayUtils.dpToPx(32f)
                val labelStartMargin = DisplayUtils.dpToPx(8f)
                val labelEndMargin = DisplayUtils.dpToPx(20f)
                val imageWidth = DisplayUtils.dpToPx(28f)
                val userStartMargin = DisplayUtils.dpToPx(4f)
                val intervalWidth = DisplayUtils.dpToPx(75f)
                val sum =
                    labelEndMargin +
                        labelStartMargin +
                        hotLabelWidth +
                        hotWidth +
                        textView.paint.measureText(likeNum) +
                        imageWidth + userStartMargin + intervalWidth

                val nameTextView = card?.getViewTry<TextView>(R.id.tv_name)
                nameTextView?.let {
                    // A null or empty authorName skips the whole block, so tv_name keeps its
                    // previous text, drawable and width.
                    item.authorName?.takeIf { it.isNotEmpty() }?.let { name ->
                        nameTextView.text = name

                        // At grade 1, 16 dp is reserved for the end icon. Example: with a 300 px
                        // name at 3x density the target is 348 px, and with a 1080 px short side
                        // and a sum of 700 px the cap is 380 px, so 348 px is kept.
                        val targetTextWidth = if (item.grade == 1) {
                            nameTextView.paint.measureText(name) + DisplayUtils.dpToPx(16f)
                        } else {
                            nameTextView.paint.measureText(name)
                        }.let {
                            // The space left is screenShortSide minus sum, and it is passed to
                            // coerceAtMost as the bound.
                            it.coerceAtMost(BarUtils.screenShortSide - sum)
                        }
                        // The drawable is set or cleared on every bind, because a recycled holder
                        // would otherwise keep the previous item's icon.
                        if (item.grade == 1) {
                            nameTextView.setDrawableEnd(R.drawable.ic_hot_v_icon, 4f)
                        } else {
                            nameTextView.clearCompoundDrawables()
                        }
                        // This assumes that tv_name sits directly in a ConstraintLayout; assigning
                        // layoutParams again requests a new layout with the capped width.
                        nameTextView.layoutParams =
                            (nameTextView.layoutParams as ConstraintLayout.LayoutParams).also {
                                it.width = targetTextWidth.toInt()
                            }
                    }
                }
            }
        }

        bind.rcvHotList.adapter = adapter
        // Items count as the same only when they are the same instance, and their contents never
        // count as the same, so every matched item is bound again.
        adapter.initDiffer(emptyList<ArticleCard>())
            .areItemsTheSame { oldItem, newItem -> oldItem === newItem }
            .areContentsTheSame { _, _ -> false }
            .onResult { it, items ->
                updateAdapterData(it, items)
            }

        // The status and hasNext streams are observed through the base class helper, and
        // nextPageList is tied to viewLifecycleOwner.
        viewModel.pageStatus.observeInView(this, this::onPageStatusChanged)
        viewModel.hasNext.observeInView(this, this::onRefreshingChanged)
        viewModel.latestList.observeInView(this, this::onListLoaded)
        viewModel.nextPageList.observe(viewLifecycleOwner, FunctionObserver(this::appendItems))

        bind.srlRecord.setOnRefreshListener(this::onRefresh)
        bind.srlRecord.setOnLoadMoreListener(this::onLoadMore)
        // Both gestures start enabled; onRefreshingChanged changes them later as hasNext arrives.
        bind.srlRecord.setEnableRefresh(true).setEnableLoadMore(true)
    }

    override fun loadData(bundle: Bundle?) {
        // Scoping the view model to this fragment lets it outlive configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this).get(LatestListViewModel::class.java)
        viewModel.reload()
    }

    override fun onResume() {
        super.onResume()
        // Exposure tracking is started again on each resume.
        ExposureTracker.track(bind.rcvHotList, requireActivity())
    }

    /**
     * Replaces the adapter's contents with the list that the differ has computed.
     */
    private fun updateAdapterData(adapter: PreloadingRecyclerAdapter<ArticleCard>, resultList: List<ArticleCard>) =
        adapter.updateAll(resultList)
}
