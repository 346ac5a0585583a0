/*
 * Switches one RecyclerView between its content adapter and three single-view adapters for
 * loading, error and empty states by replacing recyclerView.adapter. The state views are built
 * once in init. The caller must assign adapter before showContent. The error view's retry only
 * calls reloadData, so that code must switch states again.
 */
package app.recycler.status

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.LoadingView

class StatusViewManager(val recyclerView: RecyclerView, val reloadData: () -> Unit) {

    var adapter: RecyclerView.Adapter<*>? = null

    lateinit var loadingAdapter: SingleViewAdapter
    lateinit var errorAdapter: SingleViewAdapter
    lateinit var emptyAdapter: SingleViewAdapter

    init {
        createAdapters()
    }

    fun createAdapters() {
        // -1 is MATCH_PARENT, so each state view fills the whole list.
        loadingAdapter = SingleViewAdapter(LoadingView(recyclerView.context).apply {
            layoutParams = RecyclerView.LayoutParams(-1, -1)
        })
        errorAdapter = SingleViewAdapter(ErrorView(recyclerView.context).apply {
            layoutParams = RecyclerView.LayoutParams(-1, -1)
            setLoadingListener { onErrorRetry(it) }
        })
        emptyAdapter = SingleViewAdapter(EmptyView(recyclerView.context).apply {
            layoutParams = RecyclerView.LayoutParams(-1, -1)
        })
    }

    private fun onErrorRetry(v: View) {
        reloadData.invoke()
    }

    fun showContent() {
        // Skips the reassignment when the content adapter is already attached, since assigning an
        // adapter makes the RecyclerView drop its current views and lay out again.
        if (recyclerView.adapter != adapter) {
            recyclerView.adapter = adapter
        }
    }

    fun showLoading() {
        recyclerView.adapter = loadingAdapter
    }

    fun showError() {
        recyclerView.adapter = errorAdapter
    }

    fun showEmpty() {
        recyclerView.adapter = emptyAdapter
    }
}
