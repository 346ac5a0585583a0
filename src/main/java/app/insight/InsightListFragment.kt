/*
 * Shows a paged list of insights in a pull-to-refresh RecyclerView, driven by InsightViewModel.
 * The first load, pull-to-refresh, retry and delete notifications all call loadInsights(true),
 * while load-more calls loadInsights(false). Two LiveData observers feed the results back. The
 * list replaces the adapter contents, and the page state closes the refresh or load-more indicator
 * and toggles the empty or error overlay. A delete callback is kept in CommonCallbackManager for
 * the fragment's lifetime, so a deleted-insight notification triggers a reload.
 */
package app.insight

import app.audit.InsightAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContentInsightBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseContentInsight
import com.brimemex.dls.marble.moudle.user.content.detail.SingleInsightDetailActivity
import logger.Logger2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.feed2.InsightViewModel

/**
 * 资料列表
 */
class InsightListFragment : BaseVMFragment<ContentInsightBinding, InsightViewModel>() {

    /**
     * Assigned in initView, which onBindingCreated runs before observe, so the list observer
     * always finds the adapter ready.
     */
    private lateinit var insightAdapter: InsightAdapter

    /**
     * Click handler handed to the adapter; it forwards the tapped item to onInsightClicked.
     */
    val onInsightClick = ClickEvent<ResponseContentInsight> {
        onInsightClicked(it)
    }

    /**
     * Registered under ResponseContentInsight's class in CommonCallbackManager and receives the id
     * of a deleted insight. The same instance is added and later removed, so the removal in
     * onDestroy relies on this identity.
     */
    private val deleteCallback: IGlobalCallback<Long> = IGlobalCallback {
        onInsightDeleted(it)
    }

    /**
     * Replaces the whole adapter list instead of appending, then ends both indicators because
     * either a refresh or a load-more may have produced this list.
     */
    private fun bindInsightList(list: List<ResponseContentInsight>) {
        with(insightAdapter) { updateAll(list) }
        with(bind.simpleRefreshLayout) {
            finishRefresh()
            finishLoadMore()
        }
    }

    // 根据加载状态更新刷新控件和异常页面
    private fun handleLoadState(state: Int?) {
        // Null or any unlisted value does nothing. States -1 and 2 show the error or empty
        // overlay, 0 hides it, and 3 and 4 only end load-more. State 3 passes delay 0, success
        // true and no-more-data true, which stops further load-more, while 4 leaves load-more
        // enabled.
        when (state) {
            -1 -> {
                bind.simpleRefreshLayout.finishRefresh()
                showErrorView()
            }

            2 -> {
                bind.simpleRefreshLayout.finishRefresh()
                showEmptyView()
            }

            0 -> {
                bind.simpleRefreshLayout.finishRefresh()
                bind.nsvException.root.isVisible = false
            }

            3 -> {
                bind.simpleRefreshLayout.finishLoadMore(0, true, true)
            }

            4 -> {
                bind.simpleRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Hides the overlay before reloading so the old error page does not stay over the list while
     * the request runs.
     */
    private fun onRetryClicked(view: View) {
        bind.nsvException.root.isVisible = false
        reloadData()
    }

    private fun initView() {
        // 获取数据列表,注册点击事件，绑定adapter
        insightAdapter = InsightAdapter().setClickEvent(onInsightClick)

        // Refresh passes true and load-more passes false to loadInsights, the same flag values the
        // other reload paths use.
        bind.simpleRefreshLayout.apply {
            setOnRefreshListener {
                onRefresh(it)
            }
            setOnLoadMoreListener {
                onLoadMore(it)
            }
        }

        bind.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = insightAdapter.setClickEvent(onInsightClick)
        }

        // autoRefresh shows the refresh header and fires the refresh listener set above, which
        // calls loadInsights(true).
        bind.simpleRefreshLayout.autoRefresh()
    }

    /**
     * Reloads with true instead of removing the row locally, so the list is rebuilt by the view
     * model after a deletion.
     */
    private fun onInsightDeleted(id: Long) {
        Logger2.debug(id, "deleted===insight")
        viewModel.loadInsights(true)

    }

    /**
     * Both observers use the fragment itself as lifecycle owner, so updates stop once it is
     * destroyed.
     */
    private fun observe() {
        viewModel.contentInsights.observe(this) {
            bindInsightList(it)
        }
        viewModel.pageState.observe(this) {
            handleLoadState(it)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadInsights(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadInsights(false)
    }

    /**
     * Items with a null id are ignored, so tapping them does nothing.
     */
    private fun onInsightClicked(insight: ResponseContentInsight) {
        insight.id.ifNotNull { id ->
            openInsightDetail(insight, id)
        }
    }

    /**
     * The third argument is true for any auditStatus other than the string "1", null included.
     */
    private fun openInsightDetail(insight: ResponseContentInsight, id: Long) {
        SingleInsightDetailActivity.start(
            requireContext(),
            id,
            insight.auditStatus != "1"
        )
    }

    /**
     * Views are set up before the first load and before the observers. The registration below
     * creates the deque for the class key on first use and then appends this fragment's callback.
     */
    override fun onBindingCreated(binding: ContentInsightBinding) {
        initView()
        viewModel.loadInsights(true)
        observe()
        // 注册删除回调，页面销毁时移除
        val callback = deleteCallback
        if (CommonCallbackManager.cachedMap[ResponseContentInsight::class.java] == null) {
            CommonCallbackManager.cachedMap[ResponseContentInsight::class.java] = ArrayDeque<IGlobalCallback<Long>>()
        }
        (CommonCallbackManager.cachedMap[ResponseContentInsight::class.java] as ArrayDeque<IGlobalCallback<Long>>).add(callback)
        // On destroy the callback is removed by identity, and the map entry is dropped once no
        // callbacks remain, so the next registration recreates it.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val callbacks = CommonCallbackManager.cachedMap[ResponseContentInsight::class.java] as? ArrayDeque<IGlobalCallback<Long>>
                if (callbacks != null) {
                    callbacks.remove(callback)
                    if (callbacks.size == 0) {
                        CommonCallbackManager.cachedMap.remove(ResponseContentInsight::class.java)
                    }
                }
            }
        })
    }

    /**
     * Passes true, the same argument as pull-to-refresh.
     */
    override fun reloadData() {
        viewModel.loadInsights(true)
    }

    /**
     * The empty state hides the retry button; only the error state offers retry.
     */
    private fun showEmptyView() {
        bind.nsvException.apply {
            root.isVisible = true
            ivExceptionIcon.setImageResource(R.drawable.emptyview_normal)
            tvExceptionTip.text = getString(R.string.empty_public_content)
            ivExceptionRetry.isVisible = false
        }
    }

    /**
     * The click listener is set each time the error view is shown, replacing the previous one.
     */
    private fun showErrorView() {
        bind.nsvException.apply {
            root.isVisible = true
            ivExceptionIcon.setImageResource(R.drawable.errorview_normal)
            tvExceptionTip.text = getString(R.string.error_load_fail)
            ivExceptionRetry.run {
                isVisible = true
                setOnClickListener { onRetryClicked(it) }
            }
        }
    }

    override fun createViewModel(): InsightViewModel = InsightViewModel()
}
