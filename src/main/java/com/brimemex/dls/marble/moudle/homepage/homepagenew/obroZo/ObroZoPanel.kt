/*
 * A bottom-sheet dialog that lists a channel's answer, its medal and the channel's circles, and
 * shows a loading, error, empty or content state. Two sources report in through setAnswer and
 * setCircles. Each stores its items and load result, then refreshLayout merges the answer items
 * before the circles and picks the state and height. A ticker in an activity-scoped view model
 * drives refreshVisibleItems, which updates countdowns only on answer rows on screen while the
 * dialog is showing. The reload button clears the load results, so nothing counts as loaded until
 * both sources report again.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import app.util.ViewUtils
import app.view.inflateView
import circle.ChannelCircle
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.tintBackground
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.status_handler.LoadingView
import com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.vm.TickerViewModel
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelAnswer
import dialog.FullHeightBottomSheetDialog
import obrozo.ChannelAnswerDelegate
import obrozo.ChannelCircleDelegate
import obrozo.MedalDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import status.handler.StatusHandlerDelegate

class ObroZoPanel(
    ctx: FragmentActivity, lifecycleOwner: LifecycleOwner = ctx, private val channelId: Int, reload: () -> Unit
) {
    val dialog = FullHeightBottomSheetDialog(ctx)

    private val headerItems = ArrayList<Any>()
    private val answerItems = ArrayList<Any>()
    private val circleItems = ArrayList<ChannelCircle>()
    // Load result per source: key 0 = answer, key 1 = circles
    private val loadedFlags = HashMap<Int, Boolean>()
    /**
     * The view model comes from the activity's provider, so every panel on the same activity
     * shares one ticker.
     */
    private val viewModel = ViewModelProvider(ctx)[TickerViewModel::class.java]

    private val adapter: ListDelegationAdapter<List<Any?>>
    private val stateLayout: StatusHandlerDelegate
    private val recyclerView: RecyclerView

    init {
        dialog.setContentView(R.layout.layout_float_entrance_v2)
        stateLayout = StatusHandlerDelegate(dialog.customView as ViewGroup)
        recyclerView = dialog.customView.findViewById(R.id.rv_content)
        recyclerView.tintBackground(0xCC16171C.toInt())
        // Rows are rendered by three delegates, one each for answers, medal items and circles.
        adapter = object : ListDelegationAdapter<List<Any?>>() {
            init {
                delegatesManager.addDelegate(ChannelAnswerDelegate(channelId))
                delegatesManager.addDelegate(MedalDelegate())
                delegatesManager.addDelegate(ChannelCircleDelegate(lifecycleOwner))
            }
        }
        recyclerView.addItemDecoration(SpacingDecoration(1, 1, 1.0F, 20.0F, 20.0F, 0x08FFFFFF))
        recyclerView.adapter = adapter
        // Each time the dialog opens, it reports which circles are listed.
        dialog.setOnShowListener { reportCircleShow(lifecycleOwner, it) }
        // Items are matched by equality for both identity and content. The diffed list replaces
        // the adapter's items when the result arrives.
        adapter.initDiffer(emptyList<Any?>())
            .areItemsTheSame { oldItem, newItem ->
                oldItem == newItem
            }.areContentsTheSame { oldItem, newItem ->
                oldItem == newItem
            }.onResult { a, newData ->
                a.items = newData
            }
        ctx.inflateView(R.layout.layout_float_entrance_error).run {
            tintBackground(0xCC16171C.toInt())
            findViewById<View>(R.id.tv_reload).setOnClickListener {
                // Clearing the flags before reloading keeps refreshLayout in the loading state
                // until both sources report again.
                stateLayout.showLoading()
                clearLoadedFlags()
                reload()
            }
            stateLayout.setErrorView(this)
        }
        ctx.inflateView(R.layout.layout_float_entrance_empty).run {
            tintBackground(0xCC16171C.toInt())
            stateLayout.setEmptyView(this)
        }
        stateLayout.setLoadingView(LoadingView(ctx))
        stateLayout.showLoading()
        // The observer uses the activity as its owner, so ticks are delivered only while the
        // activity is started.
        viewModel.tick.observe(ctx) { refreshVisibleItems() }
    }

    private fun reportCircleShow(
        lifecycleOwner: LifecycleOwner, dialogInterface: DialogInterface
    ) {
        // Nothing is reported when no circles are listed. Otherwise the ids are joined like
        // "12,34".
        if (circleItems.isNotEmpty()) {
            AnalysisApi.exposeMod(
                lifecycleOwner,
                "circle_show",
                "circleid",
                circleItems.joinToString(",") { it.circleId.toString() }
            )
        }
    }

    private fun refreshVisibleItems() {
        // Ticks that arrive while the dialog is hidden are dropped.
        if (!dialog.isShowing) return
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            if (holder is ChannelAnswerDelegate.AnswerViewHolder) {
                // A child being removed can report position -1, so the position is checked against
                // the item range before the holder is refreshed.
                val index = recyclerView.getChildAdapterPosition(child)
                if (index >= 0 && index < (adapter.items?.size ?: 0)) {
                    holder.refreshCountdown(holder, adapter.items!!, index)
                }
            }
        }
    }

    fun clearLoadedFlags() {
        loadedFlags.clear()
    }

    /**
     * Rebuilds the merged list from scratch on every call, with the answer items first.
     */
    fun refreshLayout() {
        headerItems.clear()
        headerItems.addAll(answerItems)
        headerItems.addAll(circleItems)
        // Error shows only when some source failed and nothing at all is listed. A failed answer
        // with two circles still shows the circles through the next branch.
        if (loadedFlags.containsValue(false) && headerItems.size == 0) {
            ViewUtils.setViewHeight(dialog.customView, ResUtils.dpToPxInt(240F))
            stateLayout.showError()
        } else if (loadedFlags.size == 2 && loadedFlags.containsValue(true)) {
            adapter.applyDifferAsync(headerItems)
            // More than four rows caps the list at 282 dp, or at 270 dp when there is no answer.
            // Up to four rows wrap their content.
            if (headerItems.size > 4) {
                ViewUtils.setViewHeight(dialog.customView, ViewGroup.LayoutParams.WRAP_CONTENT)
                ViewUtils.setViewHeight(
                    recyclerView,
                    ResUtils.dpToPxInt(if (answerItems.isEmpty()) 270F else 282F)
                )
                stateLayout.showContent()
            } else if (headerItems.size > 0) {
                ViewUtils.setViewHeight(dialog.customView, ViewGroup.LayoutParams.WRAP_CONTENT)
                ViewUtils.setViewHeight(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT)
                stateLayout.showContent()
            } else {
                // Both sources reported and at least one succeeded, but no rows came back.
                stateLayout.showEmpty()
            }
        } else {
            ViewUtils.setViewHeight(dialog.customView, ResUtils.dpToPxInt(240F))
            stateLayout.showLoading()
        }
    }

    /**
     * fetched defaults to whether an answer arrived, so a null answer counts as a failed load
     * unless the caller passes true.
     */
    fun setAnswer(answer: ChannelAnswer?, fetched: Boolean = answer != null) {
        answerItems.clear()
        if (answer != null) {
            answerItems += answer
            // A present answer adds two rows: the answer itself and a medal item built from its
            // icon.
            answerItems += MedalDelegate.MedalItem(channelId, answer.icon)
            // Only status 2 starts the ticker, with 1000 ms arguments, so the answer rows keep
            // refreshing their countdowns.
            if (answer.status == 2) {
                viewModel.start(1000L, 1000L)
            }
        }
        loadedFlags[0] = fetched
        refreshLayout()
    }

    /**
     * As with setAnswer, a null list counts as failed by default. An empty list counts as fetched
     * and adds no rows.
     */
    fun setCircles(list: List<ChannelCircle>?, fetched: Boolean = list != null) {
        circleItems.clear()
        if (list != null) {
            circleItems += list
        }
        loadedFlags[1] = fetched
        refreshLayout()
    }
}
