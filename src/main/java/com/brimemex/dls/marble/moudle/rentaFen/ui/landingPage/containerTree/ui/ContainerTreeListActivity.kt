/*
 * Shows a paged, vertical list of container-tree items for one time-axis node. actionStart puts
 * the node id into the Intent. initDatas reads it back and builds the presenter with it. initViews
 * then sets up the RecyclerView and asks for the first page. Retry, load-more and refresh are
 * passed on to the presenter, which reports the total through setCount.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.containerTree.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.list.ListBaseActivity
import container.contract.ContainerTreeContract
import container.tree.ContainerTreePresenter
import knowledge.tree.RentaFenListItem

@StabilityInferred(parameters = 0)
class ContainerTreeListActivity<T> :
    ListBaseActivity<T>(),
    ContainerTreeContract.View {

    private lateinit var presenter: ContainerTreePresenter

    /**
     * Stays empty when the Intent has no such extra, because of the fallback when it is read in
     * initDatas.
     */
    private var timeAxisNodeId: String = ""

    private lateinit var tvCount: TextView

    companion object {
        @JvmStatic
        fun actionStart(context: Context, timeAxisNodeId: String) {
            // The extra key must match the key that initDatas reads, or the node id arrives empty.
            context.startActivity(
                Intent(
                    context,
                    ContainerTreeListActivity::class.java
                ).putExtra("timeAxisNodeId", timeAxisNodeId)
            )
        }
    }

    override fun getAdapter2(): AdapterOperations<T> {
        return RentaFenListItem() as AdapterOperations<T>
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rv_containerTrees
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.srl_containerTrees
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        this.timeAxisNodeId = intent.getStringExtra("timeAxisNodeId") ?: ""
        // The presenter has to be created here, before initViews runs, because initViews uses this
        // lateinit field right away to request the first page.
        this.presenter =
            ContainerTreePresenter(timeAxisNodeId, this)
        addPresenter(presenter)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_containerTrees).layoutManager =
            LinearLayoutManager(
                /* context = */ this,
                /* orientation = */ RecyclerView.VERTICAL,
                /* reverseLayout = */ false
            )
        // The label is looked up before the first request, so setCount has a view to write into.
        this.tvCount = findViewById<TextView>(R.id.tv_count)
        presenter.requestPage(false)
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_container_tree_list
    }

    /**
     * Retry repeats the same first-page request that initViews makes.
     */
    override fun onRetry() {
        presenter.requestPage(false)
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    override fun setCount(count: Int) {
        // Puts the count into the all_with_num format string; for example, 12 replaces that
        // string's placeholder.
        this.tvCount.text = String.format(ResUtils.getString(R.string.all_with_num), count)
    }
}
