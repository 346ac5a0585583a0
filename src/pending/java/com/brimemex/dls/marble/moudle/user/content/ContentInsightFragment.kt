/*
 * Lists the user's insight items with pull-to-refresh and load-more, and opens a detail page when
 * an item is tapped. onBindingCreated builds the list, requests the first load, observes the view
 * model's list and load state, and registers a delete callback in a shared map keyed by
 * ResponseContentInsight's class. A deletion reported through that callback reloads with true. On
 * lifecycle destroy the callback is removed, and the map entry is dropped once its queue is empty.
 * Load-state values decide whether the exception layout shows an empty view, shows an error view
 * or is hidden.
 */
package com.brimemex.dls.marble.moudle.user.content

import action.InsightActions
import adapter.ContentInsightAdapter
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimemex.dls.marble.common.base.BaseVMFragment
import callback.GlobalCallback
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseContentInsight
import com.brimemex.dls.marble.moudle.user.content.detail.SingleInsightDetailActivity
import contentvm.ContentInsightViewModel
import databinding.FragmentContentInsightBinding
import listener.ItemClickCallback
import logger.Logger as AppLogger
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshView

/**
 *  我的内容页Insight Fragment
 */
class ContentInsightFragment : BaseVMFragment<FragmentContentInsightBinding, ContentInsightViewModel>() {
    /**
     * setupList assigns this, and it runs first in onBindingCreated; reading the field before that
     * throws.
     */
    lateinit var insightAdapter: ContentInsightAdapter
    val insightCallback = ItemClickCallback<ResponseContentInsight> {
        openInsightDetail(it)
    }
    /**
     * Logs the id, then reloads with true, the same argument used for the first load and for
     * pull-to-refresh.
     */
    private val deleteCallback = GlobalCallback<Long> {
        AppLogger.log(it, "deleted===insight")
        mViewModel.load(true)
    }

    override fun onBindingCreated(binding: FragmentContentInsightBinding) {
        setupList()
        mViewModel.load(true)
        observeData()
        // 注册删除回调，页面销毁时移除
        val callback = deleteCallback
        // The queue is created only when absent, so every live instance of this fragment adds to
        // one shared queue. The cast below expects that entry to be an ArrayDeque of
        // GlobalCallback<Long>.
        if (CommonCallbackManager.callbackMap()[ResponseContentInsight::class.java] == null) {
            CommonCallbackManager.callbackMap()[ResponseContentInsight::class.java] = ArrayDeque<GlobalCallback<Long>>()
        }
        (CommonCallbackManager.callbackMap()[ResponseContentInsight::class.java] as ArrayDeque<GlobalCallback<Long>>)
            .add(callback)
        // onDestroy removes the same callback instance captured above, so only this fragment's
        // entry leaves the queue and other callbacks stay in place.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val callbacks =
                    CommonCallbackManager.callbackMap()[ResponseContentInsight::class.java] as? ArrayDeque<GlobalCallback<Long>>
                if (callbacks != null) {
                    callbacks.remove(callback)
                    if (callbacks.size == 0) {
                        CommonCallbackManager.callbackMap().remove(ResponseContentInsight::class.java)
                    }
                }
            }
        })
    }

    private fun observeData() {
        // Both observers use the fragment as lifecycle owner, not its view, so they stay active
        // until the fragment is destroyed.
        mViewModel.insightList().observe(this) {
            onInsightsLoaded(it)
        }
        mViewModel.loadState().observe(this) {
            onLoadStateChanged(it)
        }
    }

    private fun onLoadStateChanged(integer: Int?) {
        // Only 2, -1, 0, 4 and 3 are handled, and null or any other value changes nothing. Value 2
        // shows the empty view, -1 shows the error view with retry, and 0 hides the exception
        // layout; each of these three first calls P().
        when (integer) {
            2 -> {
                mBinding.refreshLayout.P()
                showEmptyView()
            }
            -1 -> {
                mBinding.refreshLayout.P()
                showErrorView()
            }
            0 -> {
                mBinding.refreshLayout.P()
                mBinding.layoutException.root.visibility = View.GONE
            }
            4 -> mBinding.refreshLayout.x()
            3 -> mBinding.refreshLayout.g0(0, true, true)
        }
    }

    /**
     * A null list is passed straight to setList. Both refresh-layout calls run on every delivery,
     * whatever the load state is.
     */
    private fun onInsightsLoaded(list: MutableList<ResponseContentInsight>?) {
        insightAdapter
            .setList(list)
        mBinding.refreshLayout
            .P()
        mBinding.refreshLayout
            .x()
    }

    private fun setupList() {
        // setOnItemCallback returns a ContentInsightAdapter, because its result is what
        // insightAdapter holds.
        insightAdapter = ContentInsightAdapter()
            .setOnItemCallback(insightCallback)
        mBinding.refreshLayout
            .K {
                onRefreshStart(it)
            }
        mBinding.refreshLayout
            .j {
                onLoadMore(it)
            }
        mBinding.recyclerView
            .setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding.recyclerView
            .setAdapter(insightAdapter.setOnItemCallback(insightCallback))
        mBinding.refreshLayout
            .G()
    }

    private fun showEmptyView() {
        mBinding.layoutException.run {
            root.visibility = View.VISIBLE
            ivException.setImageResource(R.drawable.emptyview_normal)
            tvException.text = getString(R.string.empty_public_content)
            // The empty state hides the retry button, unlike the error view.
            ivExceptionRetry.visibility = View.GONE
        }
    }

    private fun showErrorView() {
        mBinding.layoutException.run {
            root.visibility = View.VISIBLE
            ivException.setImageResource(R.drawable.errorview_normal)
            tvException.text = getString(R.string.error_load_fail)
            ivExceptionRetry.visibility = View.VISIBLE
            // setOnClickListener replaces any earlier listener, so showing the error view again
            // does not stack retry handlers.
            ivExceptionRetry.setOnClickListener {
                onErrorRetryClick(it)
            }
        }
    }

    /**
     * Hides the exception layout, then goes through stopLoading, which calls load(false).
     */
    private fun onErrorRetryClick(v: View) {
        mBinding.layoutException.root.visibility = View.GONE
        stopLoading()
    }

    private fun onRefreshStart(it: RefreshView) {
        mViewModel.load(true)
    }

    private fun onLoadMore(it: RefreshView) {
        mViewModel.load(false)
    }

    private fun openInsightDetail(insight: ResponseContentInsight) {
        InsightActions
            .withInsightId(insight.id) {
                val context = requireContext()
                SingleInsightDetailActivity
                    .start(context, it, insight.auditStatus != "1")
            }
    }

    /**
     * This base-class hook loads with false, the same argument load-more uses.
     */
    override fun stopLoading() {
        mViewModel.load(false)
    }

    override fun createViewModel(): ContentInsightViewModel {
        return ContentInsightViewModel()
    }
}
