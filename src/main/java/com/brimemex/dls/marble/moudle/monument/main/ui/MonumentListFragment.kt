/*
 * Shows one country's monuments as a paged list that grows through load-more only, driven by
 * MonumentViewModel. onCreate reads the country id and calls observe(), which gets the view model
 * and routes items, 3D model infos, page status and the has-more flag into the adapter, the
 * refresh layout and the status views. initViews then builds the list, passes the country id on
 * and starts the first page and the 3D info load. The observers use adapter and bind, which
 * initViews sets, so they must not deliver before it runs.
 */
package com.brimemex.dls.marble.moudle.monument.main.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentMonumentBinding
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparent
import com.brimemex.dls.marble.moudle.monument.main.viewmodel.MonumentViewModel
import com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.MonumentDetailActivity
import monument.MonumentAdapter
import monument.TimelineItemDecoration
import status.handler.StatusHandler

private const val KEY_COUNTRY_ID = "countryId"

@StabilityInferred(parameters = 0)
class MonumentListFragment : BaseViewBindFragment<FragmentMonumentBinding>() {

    private lateinit var adapter : MonumentAdapter
    lateinit var viewModel: MonumentViewModel

    private var countryId = ""

    companion object {
        @JvmStatic
        fun newInstance(countryId: String) = MonumentListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_COUNTRY_ID, countryId)
            }
        }
    }

    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return super.createStatusHandler(result).apply {
            setErrorView(
                ErrorViewTransparent(mContext).apply {
                    // Retrying from the error view starts again at page one through refresh().
                    setLoadingListener {
                        viewModel.refresh()
                    }
                }
            )
            setEmptyView(EmptyViewTransparent(mContext))
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Pull-to-refresh is off, so the layout only drives load-more, and page status 0 or 4
        // stops its spinner.
        bind.srlMonument.setEnableRefresh(false)
        bind.srlMonument.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        adapter = MonumentAdapter()
        bind.rvMonument.layoutManager = LinearLayoutManager(mContext)
        bind.rvMonument.addItemDecoration(TimelineItemDecoration())
        bind.rvMonument.adapter = adapter
        adapter.setOnItemClickListener { _, position, item ->
            MonumentDetailActivity.actionStart(mContext, item.itemId)
            // The page number assumes 20 items per page, the view model's page size: index 25
            // gives 1 + 25 / 20 = 2. The cast requires the host activity to be a MonumentActivity.
            AnalysisApi.clickModItem(
                (activity as MonumentActivity),
                modName = "list",
                modItemName = "result",
                paramPair = arrayOf("itemID", item.itemId, "pageNum", (1 + adapter.data.indexOf(item) / 20).toString())
            )
        }
        // Set the country id before refresh(), since every page request sends it.
        viewModel.countryId = countryId
        viewModel.refresh()
        viewModel.load3DInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryId = requireArguments().getString(KEY_COUNTRY_ID)
            ?: ""
        observe()
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    private fun observe() {
        viewModel = ViewModelProvider(this).get(MonumentViewModel::class.java)
        viewModel.items.observe(this) {
            adapter.updateAll(it)
        }
        viewModel.pageStatus.observe(this) {
            when(it) {
                // Status 4 only stops the load-more spinner and keeps what is shown, as after a
                // failed later page.
                4-> bind.srlMonument.finishLoadMore()
                0-> {
                    bind.srlMonument.finishLoadMore()
                    showContent()
                }
                1-> showLoading()
                2-> showEmpty()
                -1-> showError()
            }
        }
        viewModel.hasMore.observe(this) {
            // Once no more pages exist, load-more is closed, and nothing here reopens it.
            if (!it)
                bind.srlMonument.setNoMoreData(true)
        }
        viewModel.infos.observe(this) {
            adapter.setMonuments(it)
        }
    }
}
