/*
 * Lets code set up a view holder through stored lambdas instead of a subclass:
 * LifecycleItemAdapter calls the AddressViewModel methods on it during attach, detach, recycle and
 * bind, and each method forwards to its callback if one is set.
 */
package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class CallbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AddressViewModel {

    /**
     * Each callback is null until its setter runs, and a later set call replaces the earlier
     * lambda.
     */
    private var payloadCallback: ((holder: CallbackViewHolder, payloads: List<Any>) -> Unit)? = null
    private var bindCallback: ((CallbackViewHolder) -> Unit)? = null
    private var attachCallback: ((CallbackViewHolder) -> Unit)? = null
    private var detachCallback: ((CallbackViewHolder) -> Unit)? = null

    fun setPayloadCallback(f: (holder: CallbackViewHolder, payloads: List<Any>) -> Unit) {
        payloadCallback = f
    }

    fun setBindCallback(f: (holder: CallbackViewHolder) -> Unit) {
        bindCallback = f
    }

    fun setAttachCallback(f: (holder: CallbackViewHolder) -> Unit) {
        this.attachCallback = f
    }

    fun setDetachCallback(f: (holder: CallbackViewHolder) -> Unit) {
        this.detachCallback = f
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder, position: Int) {
        // LifecycleItemAdapter passes this holder itself, so the cast to CallbackViewHolder holds
        // for its calls.
        this.attachCallback?.invoke(holder as CallbackViewHolder)
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder, position: Int) {
        this.detachCallback?.invoke(holder as CallbackViewHolder)
    }

    override fun onBindPayloads(position: Int, payloads: List<Any>) {
        // RecyclerView passes an empty payload list for a full bind.
        this.payloadCallback?.invoke(this, payloads)
    }

    override fun onRecycled(position: Int) {
        this.bindCallback?.invoke(this)
    }
}
