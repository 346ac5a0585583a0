/*
 * Keeps one InCallback per adapter in a weak map and runs DiffUtil against it. initDiffer must run
 * first: it registers the callback and returns a builder for its lambdas. applyDifferSync diffs on
 * the calling thread, while applyDifferAsync diffs on Dispatchers.Default and applies the result
 * on Main.
 */
package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.MainThread
import app.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

// Diff callbacks per adapter; adapters are held weakly.
private val callbacks: WeakHashMap<RecyclerView.Adapter<*>, InCallback<*, *, *>> =
    WeakHashMap()

@MainThread
fun <T, VH : RecyclerView.ViewHolder, A : RecyclerView.Adapter<VH>> A.applyDifferAsync(
    list: List<T>?,
    detectMove: Boolean = false,
): A {
    LogUtils.log("applyDiffer")
    // The cast throws if initDiffer was never called for this adapter.
    val callback = callbacks.get(this) as InCallback<T, VH, A>
    // Without a set scope the work runs in GlobalScope and is not cancelled with any owner.
    val scopeNonNull: CoroutineScope = callback.scope ?: GlobalScope
    // The copy keeps later edits by the caller out of the diff and the adapter data.
    val snapshot: List<T> = list?.let { ArrayList(it) } ?: listOf()
    scopeNonNull.launch(Dispatchers.Default) {
        // Each queued call diffs against the originList left by the call before it.
        callback.mutex.withLock {
            callback.toList = snapshot
            val diff = DiffUtil.calculateDiff(callback, detectMove)
            withContext(Dispatchers.Main) {
                // The data is swapped before updates are dispatched, so notifications match the
                // new contents.
                callback.switchData!!.invoke(this@applyDifferAsync, snapshot)
                callback.originList.clear()
                callback.originList.addAll(snapshot)
                diff.dispatchUpdatesTo(this@applyDifferAsync)
            }
        }
    }
    return this
}


@MainThread
fun <T, VH : RecyclerView.ViewHolder, A : RecyclerView.Adapter<VH>> A.applyDifferSync(
    list: List<T>?,
    detectMove: Boolean = false,
): A {
    LogUtils.log("applyDiffer")
    val callback = callbacks.get(this) as InCallback<T, VH, A>
    // Unlike the async path, this path does not copy the list and lets switchData be unset.
    callback.toList = list ?: listOf()
    val diff = DiffUtil.calculateDiff(callback, detectMove)
    callback.switchData?.invoke(this@applyDifferSync, list ?: listOf())
    callback.originList.clear()
    callback.originList.addAll(list ?: listOf())
    diff.dispatchUpdatesTo(this@applyDifferSync)
    return this
}

@MainThread
public fun <T, VH : RecyclerView.ViewHolder, A : RecyclerView.Adapter<VH>> A.initDiffer(originList: List<T>): GroupDiffBuilder<T, VH, A> {
    LogUtils.log("initDiffer")
    // Repeated calls reuse the existing callback, so a new originList is ignored.
    var callback: InCallback<T, VH, A>? = callbacks.get(this@initDiffer) as InCallback<T, VH, A>?
    if (callback == null) {
        callback = InCallback(originList)
        callbacks.put(this@initDiffer, callback)
    }
    return GroupDiffBuilder(callback)
}
