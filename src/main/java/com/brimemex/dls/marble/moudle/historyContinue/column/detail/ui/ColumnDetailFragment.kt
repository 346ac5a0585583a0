/*
 * Shows one column's header and a paged article list loaded through ColumnDetailViewModel.
 * onViewCreated attaches the RecyclerView to the items list and then calls setUpFragment.
 * setUpFragment creates the view model, gives it the column id from arguments, observes column
 * info, article pages and errors, wires the app bar and refresh layout, and starts the first load
 * with refreshData. Each page is appended to items, and empty pages and failures choose between
 * the no-data view, the error view and the end-of-list footer. The column id survives recreation:
 * it is saved under "id" and copied back into arguments in onCreate.
 */
package com.brimemex.dls.marble.moudle.historyContinue.column.detail.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import article.model.ArticleItem
import article.list.ArticleAdapter
import article.list.ArticleListLoader
import app.binding.GhnowColumeDetailBinding
import columndetail.ColumnDetailViewModel
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.historyContinue.column.detail.bean.ColumnInfo
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import transform.BlurTransformation
import transform.ColorOverlayTransformation
import log.Logger2

class ColumnDetailFragment : Fragment() {
    /**
     * Assigned in setUpFragment; onSaveInstanceState and the app bar callback read it afterwards.
     */
    lateinit var vm: ColumnDetailViewModel
    lateinit var bind: GhnowColumeDetailBinding
    /**
     * Its delegate, bound in init, renders the rows and reports clicks; the loader is given items
     * in onViewCreated.
     */
    val adapter = ArticleListLoader()
    /**
     * Holds every article loaded since the last refreshData; onItemClick indexes into it, and the
     * adapter is notified after it grows.
     */
    private val items = mutableListOf<ArticleItem>()

    init {
        val delegate = ArticleAdapter()

        adapter.bindDelegate(delegate)
        delegate.onItemClickListener = ::onItemClick
    }

    private fun onItemClick(position: Int) {
        // The position is checked against items, so a click on a row the list no longer holds is
        // ignored.
        if (position in items.indices) {
            H5Builder(this.context)
                .id(2, items[position].id)
                .start()

            AnalysisApi.clickModItem(
                this.requireActivity(),
                "content",
                "",
                "articleID",
                items[position].id
            )
        }
    }

    fun refreshData() {
        // Clearing before the reload makes the empty-list checks in onDataLoaded and onLoadFailed
        // treat the next result as a first page.
        items.clear()
        bind.errorView.visibility = View.GONE
        bind.noDataLayout.visibility = View.GONE
        bind.refreshLayout.finishRefresh()
        // Resetting the no-more-data flag lets load-more run again after an earlier end of list.
        bind.refreshLayout.resetNoMoreData()

        vm.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the saved bundle, which holds the "id" written in onSaveInstanceState,
        // replaces arguments, so setUpFragment reads the same column id.
        if (null != savedInstanceState) {
            arguments = savedInstanceState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = GhnowColumeDetailBinding.inflate(inflater, container, false)

        return bind.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("id", vm.columnId)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUpFragment() {
        vm = ViewModelProvider(this).get(ColumnDetailViewModel::class.java)

        vm.columnId = arguments?.getString("id", "-1") ?: "-1"

        // The observers are tied to viewLifecycleOwner, which is why this runs from onViewCreated
        // and not from onCreate.
        vm.columnInfo.observe(viewLifecycleOwner) { bindHeader(it) }
        vm.articleList.observe(viewLifecycleOwner) { onDataLoaded(it) }
        vm.errorMessage.observe(viewLifecycleOwner) { onLoadFailed(it) }

        bind.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    // Only a fully collapsed bar shows the column title and a black back icon; the
                    // expanded and in-between states clear the title and tint the icon white.
                    State.COLLAPSED -> {
                        bind.titleText.text = vm.columnInfo.value?.title

                        bind.backImage.setImageResource(R.drawable.ghnow_toolbar_back)
                        bind.backImage.setColorFilter(Color.BLACK)
                    }

                    else -> {
                        bind.titleText.text = ""

                        bind.backImage.setColorFilter(Color.WHITE)
                    }
                }
            }

            // The header name and description fade with the expansion progress: fully opaque when
            // expanded, transparent when collapsed.
            override fun onScrollProgress(progress: Float) {
                bind.headerBinding.desc.alpha = progress
                bind.headerBinding.name.alpha = progress
            }
        })

        bind.errorView.setLoadingListener(::onRetryClicked)
        bind.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            // onViewCreated disables pull-to-refresh, so the load-more path, which asks the view
            // model for the next page, is the one the layout drives.
            override fun onRefresh(refreshLayout: RefreshLayout) = refreshData()

            override fun onLoadMore(refreshLayout: RefreshLayout) = vm.loadData()
        })

        // The first load starts only after the observers and listeners are in place.
        refreshData()
    }

    private fun bindHeader(info: ColumnInfo) {
        // The same cover is loaded twice: darkened and blurred as the header background, and
        // circle-cropped as the avatar with a grey placeholder on error.
        Glide.with(this)
            .load(info.coverImg)
            .placeholder(R.drawable.mask_black_33)
            .transform(
                ColorOverlayTransformation(Color.parseColor("#80000000")),
                BlurTransformation(14, 3)
            )
            .into(bind.headerBinding.imgBackground)

        Glide.with(this)
            .load(info.coverImg)
            .circleCrop()
            .placeholder(R.drawable.placeholder_circle_gray_d8)
            .error(R.drawable.placeholder_circle_gray_d8)
            .into(bind.headerBinding.avatar)

        bind.headerBinding.name.text = info.title
        bind.headerBinding.desc.text = info.summary
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun onRetryClicked(view: View) = refreshData()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clears a static text of the shared ClassicsFooter
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""

        bind.refreshLayout.setEnableLoadMore(true)
        bind.refreshLayout.setEnableRefresh(false)

        bind.backImage.setOnClickListener(::onBackClicked)

        bind.recyclerView.layoutManager = LinearLayoutManager(bind.recyclerView.context)
        bind.recyclerView.adapter = adapter
        adapter.setItems(items)
        bind.recyclerView.adapter?.notifyDataSetChanged()

        setUpFragment()
    }

    private fun onDataLoaded(list: List<ArticleItem>?) {
        // An empty page with nothing shown means the column has no articles. An empty page after
        // earlier pages marks the end of the list, so the footer switches to no-more-data.
        if (null == list || list.isEmpty()) {
            if (items.isEmpty()) {
                bind.noDataLayout.visibility = View.VISIBLE
                bind.refreshLayout.finishLoadMore()
            } else {
                bind.noDataLayout.visibility = View.GONE
                bind.errorView.visibility = View.GONE

                bind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            Logger2.debug(javaClass.simpleName, "loaded more data")

            bind.noDataLayout.visibility = View.GONE
            // Pages are appended, so items grows across load-more calls until refreshData clears
            // it.
            items.addAll(list)

            adapter.notifyDataSetChanged()

            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
        }
    }

    private fun onLoadFailed(msg: String?) {
        // With no articles loaded, the error view replaces the list, and its retry runs
        // refreshData. Otherwise the list stays and the indicators finish as failed.
        if (items.isEmpty()) {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            bind.errorView.visibility = View.VISIBLE
        } else {
            bind.refreshLayout.finishRefresh(false)
            bind.refreshLayout.finishLoadMore(false)
        }
    }

    companion object {
        @JvmStatic
        fun create(id: String): ColumnDetailFragment {
            val fragment = ColumnDetailFragment()
            val args = Bundle()

            args.putString("id", id)
            fragment.arguments = args

            return fragment
        }
    }
}
