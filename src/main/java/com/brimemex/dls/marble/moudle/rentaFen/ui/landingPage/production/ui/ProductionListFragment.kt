/*
 * Shows one paged, refreshable list of productions of a single media type for one item.
 * ProductionViewModel loads the data, and this fragment fills in the ListBaseFragment hooks.
 * newInstance stores the media type and item id as arguments. loadData reads them into fields,
 * configures the view model and sets the analytics name. getAdapter picks a node adapter by media
 * type. initViews sets up the diffing adapter, the layout and the observers that map the view
 * model's pageStatus codes onto loading, content, empty and error views. observe and initViews use
 * the lateinit viewModel, so they depend on loadData having run first.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.production.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.MediaType
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.list.ListBaseFragment
import music2.BookProductionNode
import music2.CoverProductionNode
import music2.MusicProductionNode
import production.ProductionViewModel

class ProductionListFragment : ListBaseFragment() {
    private var mediaType: Int = -1
    private var itemId = ""
    private var typeName = ""
    private lateinit var adapter: PreloadingRecyclerAdapter<Production>
    private lateinit var viewModel: ProductionViewModel

    companion object {

        @JvmStatic
        fun newInstance(mediaType: Int, itemId: String): ProductionListFragment {
            val fragment = ProductionListFragment()
            val bundle = Bundle()
            bundle.putInt("type", mediaType)
            bundle.putString("itemId", itemId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun observe() {
        // Each new list goes through the async differ, and its onResult callback replaces the
        // adapter data.
        viewModel.productionList().observeInView(this) { adapter.applyDifferAsync(it) }
        // Page status codes: 1 loading, 0 completed, 2 empty, -1 error, 4 refresh done, 3 load more done
        viewModel.pageStatus.observeInView(this) { status ->
            when (status) {
                1 -> showLoading()
                // Completed both shows the content and ends any refresh spinner. Status 4 only
                // ends the spinner and leaves the current view as it is.
                0 -> {
                    showContent()
                    refreshState()
                }
                2 -> showEmpty()
                -1 -> showError()
                4 -> refreshState()
                3 -> refreshLayout.finishLoadMore()
            }
        }
    }

    override fun reloadData() {
        viewModel.load(false)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        // Items match only by reference, and contents are always treated as equal. A matched
        // instance is therefore never rebound, while a new object with the same data counts as a
        // different item.
        adapter.initDiffer(emptyList<Production>())
            .areItemsTheSame { a, b -> a === b }
            .areContentsTheSame { _, _ -> true }
            .onResult { listAdapter, resultList -> listAdapter.data = resultList }
        observe()
        // Book, monument and painting use a 3-column grid with 14dp side padding. Music uses a
        // vertical list. Any other type keeps the layout manager it already had.
        if (mediaType == MediaType.BOOK.type || mediaType == MediaType.MONUMENT.type ||
            mediaType == MediaType.PAINTING.type
        ) {
            recyclerView.setPadding(
                ResUtils.dpToPxInt(14f),
                recyclerView.paddingTop,
                ResUtils.dpToPxInt(14f),
                recyclerView.paddingBottom
            )
            recyclerView.layoutManager =
                GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        } else if (mediaType == MediaType.MUSIC.type) {
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Each click logs the item under this list's typeName before opening its detail page.
        adapter.setOnItemClickListener { _, _, production ->
            AnalysisApi.clickModItem(
                requireActivity(),
                typeName,
                "result",
                "itemID",
                production.itemId
            )
            RentaFenNodeDetailActivity.actionStart(
                requireContext(),
                production.itemId,
                162
            )
        }
    }

    /**
     * Clears the no-more-data state as well as ending the refresh, so paging can start again on
     * the reloaded list.
     */
    fun refreshState() {
        refreshLayout.finishRefresh()
        refreshLayout.resetNoMoreData()
    }

    override fun getAdapter(): PreloadingRecyclerAdapter<Production> {
        // mediaType must already be read from the arguments, or every list gets CoverProductionNode;
        // painting and monument lists use CoverProductionNode too.
        adapter = when (mediaType) {
            MediaType.BOOK.type -> BookProductionNode()
            MediaType.MUSIC.type -> MusicProductionNode()
            else -> {
                CoverProductionNode()
            }
        }
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_node_production
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rv
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.srl
    }

    override fun loadData(bundle: Bundle?) {
        // Bundle.getInt returns 0 when the key is absent, so a missing "type" gives 0 rather than
        // keeping -1.
        mediaType = arguments?.getInt("type") ?: mediaType
        itemId = arguments?.getString("itemId") ?: itemId
        viewModel = ViewModelProvider(this).get(ProductionViewModel::class.java)
        viewModel.setMediaType(mediaType)
        viewModel.setItemId(itemId)
        // Any media type not listed gives an empty typeName, which is then passed to the click and
        // exposure analytics calls.
        typeName = when (mediaType) {
            MediaType.BOOK.type -> "book"
            MediaType.PAINTING.type -> "painting"
            MediaType.MUSIC.type -> "music"
            MediaType.MONUMENT.type -> "archeology"
            else -> ""
        }
    }

    /**
     * Retry, initial load and reload all do a non-refresh load. Only pull-to-refresh passes
     * isRefresh = true.
     */
    override fun onRetry() {
        viewModel.load(false)
    }

    override fun loadData2() {
        viewModel.load(false)
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun onRefresh() {
        viewModel.load(isRefresh = true)
    }

    override fun onPause() {
        super.onPause()
        // Ends the module exposure started in onResume, paired by the same typeName.
        AnalysisApi.endModShow(requireActivity(), typeName)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeMod(requireActivity(), typeName)
    }
}
