/*
 * Shared base for the media list tabs: subclasses supply the adapter and media type, and this
 * class wires them to a MusicMediaViewModel. loadData creates the view model and sets its media
 * type, music type and resource ID from the arguments, and loadData2 starts the first load.
 * Refresh, retry, load-more and reload map onto the view model's reload and loadMore. initViews
 * installs an async differ on the adapter and observes the media list and page status.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import com.brimemex.dls.marble.moudle.list.ListBaseFragment
import music.media.viewmodel.MusicMediaViewModel

@StabilityInferred(parameters = 0)
abstract class BaseMediaFragment : ListBaseFragment() {
    private lateinit var adapter: PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO>

    abstract fun createAdapter(): PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO>

    abstract fun getMediaType(): Int

    lateinit var viewModel: MusicMediaViewModel

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun onRefresh() {
        viewModel.reload(true)
    }

    override fun onRetry() {
        viewModel.reload(false)
    }

    /**
     * Creates a fresh adapter on every call and stores it in the field used by initViews and the
     * list observer, so initViews relies on this having run first.
     */
    override fun getAdapter(): AdapterOperations<*> {
        adapter = createAdapter()
        return adapter
    }

    private fun observe() {
        viewModel.mediaList.observeInView(this) {
            adapter.applyDifferAsync(it)
        }
        //页面状态
        viewModel.pageStatus.observeInView(this) {
            // Status values not listed here are ignored. 0 ends both refresh and load-more before
            // showing content, while 5 only ends them and leaves the current state view alone.
            when (it) {
                0 -> {
                    refreshAll()
                    showContent()
                }
                -1 -> showError()
                5 -> refreshAll()
                2 -> showEmpty()
                3 -> refreshLayout.setNoMoreData(true)
                1 -> showLoading()
            }
        }
    }

    private fun refreshAll() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        val itemId = arguments?.getString("itemId") ?: ""
        var pageType = arguments?.getString("pageType") ?: ""
        viewModel = ViewModelProvider(this).get(MusicMediaViewModel::class.java)
        viewModel.mediaType = getMediaType()
        viewModel.musicType = pageType
        viewModel.resourceId = itemId
    }

    override fun loadData2() {
        viewModel.reload(false)
    }


    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // Items count as the same only when they are the same instance, and their contents always
        // compare equal. A new list holding the same objects therefore changes nothing, while new
        // objects replace the old ones. onResult hands the final list to the adapter.
        adapter.initDiffer(emptyList<ItemMediaAuthorInfoVO>())
            .areItemsTheSame { a, b -> a === b }
            .areContentsTheSame { _, _ -> true }
            .onResult { a, resultList ->
                a.setData(resultList)
            }
        observe()
    }

    override fun reloadData() {
        viewModel.reload(false)
    }
}
