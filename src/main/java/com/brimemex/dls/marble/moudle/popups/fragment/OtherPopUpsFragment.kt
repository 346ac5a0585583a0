/*
 * Popup fragment that shows one ArticleCard in a RecyclerView, chosen by the id and type that
 * newInstance stores in its arguments. initViews wires a fresh ConcatAdapter2, shows the loading
 * view and starts observing. loadData reads the arguments and asks PopupsViewModel for the data.
 * Each delivered card replaces the list with a new OtherPopupsAdapter. Page-status codes switch
 * between the content, loading, empty and error views.
 */
package com.brimemex.dls.marble.moudle.popups.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentRentafenNodeDetailBinding
import article.model.ArticleCard
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.popups.adapter.OtherPopupsAdapter
import app.recycler.index.scrollToOffset
import viewmodel.PopupsViewModel

class OtherPopUpsFragment : BasePopupsFragment<FragmentRentafenNodeDetailBinding>() {

    val viewModel by viewModels<PopupsViewModel>()

    private var adapter: ConcatAdapter2 = ConcatAdapter2()

    private var popupId = ""
    private var popupType = -1

    override fun getPanelCallback(): SimpleSlidingPanel.PanelCallback =
        object : SimpleSlidingPanel.PanelCallback {
            override fun scrollToTop() {
                // This jumps to the top without animation, unlike smoothScrollToTop.
                bind.rvAll.scrollToOffset(0, 0)
            }

            // The offset is in pixels and is converted to Float for the panel.
            override fun getScrollOffset(): Float = bind.rvAll.computeVerticalScrollOffset()
                .toFloat()
        }

    override fun smoothScrollToTop() {
        val scroller = SlowSmoothScroller(mContext)
        // With SNAP_TO_START, targeting position 0 leaves the first item aligned at the top.
        scroller.targetPosition = 0
        bind.rvAll.layoutManager?.startSmoothScroll(scroller)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Item animations are turned off so that clearing and re-adding adapters does not animate.
        bind.rvAll.itemAnimator = null
        // The field initializer is replaced, so each new view gets its own adapter.
        adapter = ConcatAdapter2()
        bind.rvAll.adapter = adapter
        bind.fabDirectory.visibility = View.GONE
        showLoadingView()
        observe()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        popupId = arguments?.getString("id") ?: ""
        // If the key or the arguments are missing, the type becomes 0, not the field default of
        // -1.
        popupType = arguments?.getInt("type") ?: 0
        viewModel.requestData(popupId, popupType)
    }

    fun observe() {
        viewModel.cardData().observe(viewLifecycleOwner) {
            updateList(it)
        }
        viewModel.pageStatus.observeInView(this) {
            onPageStatusChanged(it)
        }
    }

    private fun updateList(it: ArticleCard?) {
        // Every delivery rebuilds the list, so a card delivered again is not shown twice.
        adapter.clearAdapters()
        // A null card shows the empty view and returns after the list has already been cleared, so
        // no rows stay visible.
        it ?: run {
            showEmpty()
            return
        }
        with(OtherPopupsAdapter(this, bind.rvAll)) {
            // Each non-null card adds a new adapter to the cleared concat adapter.
            adapter.addAdapter(this)
            this.bindData(it)
        }
    }


    private fun onPageStatusChanged(it: Int?) {
        when (it) {
            PAGE_CONTENT -> showContent()
            PAGE_LOADING -> showLoading()
            PAGE_EMPTY -> {
                showEmpty()
            }
            -1 -> {
                showError()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            id: String?,
            type: Int
        ): OtherPopUpsFragment {
            return OtherPopUpsFragment().also {
                // The keys "id" and "type" must match the ones loadData reads.
                it.arguments = Bundle().apply {
                    putString("id", id)
                    putInt("type", type)
                }
            }
        }
    }
}
