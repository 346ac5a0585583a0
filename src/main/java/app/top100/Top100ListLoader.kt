/*
 * Merges Top100 items loaded through a Top100ChannelViewModel (head items) with caller-supplied
 * page items, and pushes the combined list to registered listeners. The init obtains the ViewModel
 * scoped to the activity or fragment owner and observes its state and data. Emission is gated by
 * two flags: active, set when data or certain states arrive, and pendingAppend, set by append().
 * When lazyLoad is true, both must hold.
 */
package app.top100

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item
import com.brimemex.dls.marble.moudle.top100.home.vm.Top100ChannelViewModel

open class Top100ListLoader<T : Top100Fillable>(
    private val listType: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val converter: (Top100Item) -> T,
    private val lazyLoad: Boolean = true
) {
    private var viewModel: Top100ChannelViewModel? = null
    private var query: String? = null

    /**
     * While lazyLoad is true, listeners are notified only after this becomes true through
     * append().
     */
    private var pendingAppend = false
    /**
     * Set on loaded data or on state -1 or 2; nothing is emitted while it is false.
     */
    private var active = false

    private val pageItems = ArrayList<T>()
    private val headItems = ArrayList<T>()

    private val listeners = ArrayList<(ArrayList<T>) -> Unit>()

    init {
        if (lifecycleOwner is FragmentActivity) {
            viewModel = ViewModelProvider(lifecycleOwner).get(Top100ChannelViewModel::class.java)
        } else if (lifecycleOwner is Fragment) {
            viewModel = ViewModelProvider(lifecycleOwner).get(Top100ChannelViewModel::class.java)
        }
        if (viewModel != null) observe()
    }

    fun setQuery(query: String?) {
        this.query = query
    }

    fun getQuery(): String? = query

    private fun observe() {
        val vm = viewModel!!
        vm.state.observe(lifecycleOwner) { state -> onStateChanged(state) }
        vm.data.observe(lifecycleOwner) { list -> onDataLoaded(list) }
    }

    private fun onStateChanged(state: Int?) {
        // States -1 and 2 activate the loader so listeners receive whatever is currently held,
        // even without new head data.
        if (state == -1) {
            setActive(true)
        } else if (state == null || state == 0) {
            // nothing to update
        } else if (state == 2) {
            setActive(true)
        }
    }

    /**
     * Replaces head items wholesale; each converted item is also filled from its source item
     * before it is stored.
     */
    private fun onDataLoaded(list: List<Top100Item>) {
        headItems.clear()
        val converted = list.mapTo(ArrayList(list.size)) {
            converter(it).also { item -> item.fillTop100(it) }
        }
        headItems.addAll(converted)
        setActive(true)
    }

    private fun setActive(active: Boolean) {
        this.active = active
        if (active) notifyListeners()
    }

    fun setPendingAppend(pendingAppend: Boolean) {
        this.pendingAppend = pendingAppend
        if (pendingAppend) notifyListeners()
    }

    private fun notifyListeners() {
        // Example: with lazyLoad, if data has loaded but append() has not been called, nothing is
        // emitted; after append(list), head plus page items are sent.
        if (!pendingAppend && lazyLoad) return
        if (!active) return
        // A new list is built per call, with head items first, then page items.
        val merged = ArrayList<T>()
        merged.addAll(headItems)
        merged.addAll(pageItems)
        for (listener in listeners) listener(merged)
    }

    fun addListener(listener: (ArrayList<T>) -> Unit) {
        // Adding the same lambda again is ignored.
        if (listener !in listeners) listeners.add(listener)
    }

    /**
     * By default this replaces earlier page items; clearOld=false accumulates them instead. A null
     * or empty list still updates the flag and can trigger emission.
     */
    fun append(list: List<T>?, pendingAppend: Boolean = true, clearOld: Boolean = true) {
        if (clearOld) clearPageItems()
        if (!list.isNullOrEmpty()) pageItems.addAll(list)
        setPendingAppend(pendingAppend)
    }

    private fun clearPageItems() {
        pageItems.clear()
        // Clearing the page also withdraws the append gate, so a later head load stays silent
        // until append() runs again.
        setPendingAppend(false)
    }

    private fun clearHeadItems() {
        headItems.clear()
        setActive(false)
    }

    /**
     * With loadMore true and head items already present, only the page is reset and no reload is
     * issued. Otherwise the head is cleared and reloaded with the current query.
     */
    fun request(loadMore: Boolean = true) {
        clearPageItems()
        if (headItems.isEmpty() || !loadMore) {
            clearHeadItems()
            viewModel!!.loadTop100ByChannel(listType, query)
        }
    }
}
