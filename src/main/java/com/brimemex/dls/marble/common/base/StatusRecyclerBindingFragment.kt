/*
 * A list fragment whose RecyclerView changes adapter to reflect page state. It swaps between the
 * content adapter and three single-view adapters for loading, error and empty. initViews builds
 * those three adapters. They are lateinit, so a status change to 1, 2 or 3 before initViews runs
 * would fail. Tapping the error view calls reloadData.
 */
package com.brimemex.dls.marble.common.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.LoadingView
import status.handler.SimpleStatusHandler
import status.handler.StatusHandler
import androidx.viewbinding.ViewBinding

@StabilityInferred(parameters = 0)
abstract class StatusRecyclerBindingFragment<T : ViewBinding> : BaseViewBindFragment<T>() {
    /**
     * The subclass supplies this list. It must exist before the first status change.
     */
    abstract val recyclerView: RecyclerView

    //内容数据列表adapter
    var contentAdapter = ConcatAdapter2()

    /**
     * Set in createStatusAdapters. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadingAdapter: SingleViewAdapter

    lateinit var errorAdapter: SingleViewAdapter

    lateinit var emptyAdapter: SingleViewAdapter

    /**
     * Any status outside 0 to 3 leaves the current adapter unchanged. oldStatus is ignored.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler =
        SimpleStatusHandler().apply {
            // Swap the list adapter to match the new page state: 0 content, 1 loading, 2 error, 3 empty
            addStatusListener { oldStatus, newStatus ->
                when (newStatus) {
                    0 -> {
                        recyclerView.adapter = contentAdapter
                    }
                    1 -> {
                        recyclerView.adapter = loadingAdapter
                    }

                    2 -> {
                        recyclerView.adapter = errorAdapter
                    }

                    3 -> {
                        recyclerView.adapter = emptyAdapter
                    }
                }
            }
        }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // If a subclass overrides initViews, it has to call super, or the status adapters are
        // never created.
        createStatusAdapters()
    }

    private fun createStatusAdapters() {
        loadingAdapter = SingleViewAdapter(LoadingView(requireContext()).apply {
            // MATCH_PARENT in both directions lets the single status view fill the list area.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT)
        })

        errorAdapter = SingleViewAdapter(
            ErrorView(requireContext()).apply {
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT)
                // Tapping the error view requests the data again through reloadData.
                setLoadingListener {
                    reloadData()
                }
            })

        // The empty view has no listener, so the empty state offers no retry.
        emptyAdapter = SingleViewAdapter(
            EmptyView(requireContext()).apply {
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT)
            }
        )
    }
}
