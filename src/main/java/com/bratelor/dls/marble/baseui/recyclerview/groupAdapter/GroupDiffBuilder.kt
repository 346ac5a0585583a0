package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter

import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import app.util.LogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Configures an InCallback in place; each setter replaces one field and returns this builder for
 * chaining.
 */
class GroupDiffBuilder<T, VH : RecyclerView.ViewHolder, A : RecyclerView.Adapter<VH>>(
    val inCallback: InCallback<T, VH, A>,
) {
    /**
     * areItemsTheSame and areContentsTheSame fill lateinit fields, so computing a diff before both are set throws.
     */
    @MainThread
    fun areItemsTheSame(itemSame: (T, T) -> Boolean): GroupDiffBuilder<T, VH, A> {
        LogUtils.log("itemSame")
        this.inCallback.itemSame = itemSame
        return this
    }

    @MainThread
    fun areContentsTheSame(contentSame: (T, T) -> Boolean): GroupDiffBuilder<T, VH, A> {
        LogUtils.log("itemSame")
        this.inCallback.contentSame = contentSame
        return this
    }

    @MainThread
    fun payLoadCreate(payLoadCreate: (T, T) -> Any): GroupDiffBuilder<T, VH, A> {
        LogUtils.log("itemSame")
        this.inCallback.payLoadCreate = payLoadCreate
        return this
    }
    /**
     * applyDifferAsync calls the onResult block with !!, so it must be set before async use.
     */
    @MainThread
    fun onResult(switchData: (A, List<T>) -> Unit): GroupDiffBuilder<T, VH, A> {
        LogUtils.log("itemSame")
        this.inCallback.switchData = switchData
        return this
    }

    @MainThread
    fun scope(scope: CoroutineScope): GroupDiffBuilder<T, VH, A> {
        LogUtils.log("itemSame")
        this.inCallback.scope = scope
        return this
    }
}
