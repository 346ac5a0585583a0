/*
 * Provides the shared base for list item models: it holds the bound value and an enabled flag, and
 * reports its layout resource id as view type through ItemModelHelper. inflateHolder chains the
 * subclass's inflateView, the overridable createViewHolder and the optional creation callback, so
 * each holder it builds passes through that callback once. Lifecycle events reaching
 * onStateChanged, such as those ItemListAdapter forwards, go on to LifecycleEventHelper.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemModel<M : Any?> : OptionListAdapter<M, BaseItemModel<M>>, LifecycleEventObserver {

    /**
     * Runs once per holder at creation, not on each bind, and is null until setCreateCallback is
     * called.
     */
    private var initializer: ((CallbackViewHolder) -> Unit)? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        LifecycleEventHelper.onLifecycleEvent(this, source, event)
    }

    /**
     * Defaults to true, and only setEnabled changes it.
     */
    private var enabled = true
    private var value: M? = null
    override fun getValue(): M? {
        return value
    }

    override fun setValue(value: M?) {
        this.value = value
    }

    override fun onPositionAttached(position: Int) {
        ItemModelHelper.onBindPosition(this, position)
    }


    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        ItemModelHelper.onViewRecycled(this, holder)
    }

    override fun getViewType(): Int {
        return ItemModelHelper.getItemViewType(this)
    }

    override fun isEnabled() = enabled

    //<editor-fold desc="创建ViewHolder">

    override fun onBindPayloads(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        ItemModelHelper.onBindItem(this, holder, payloads)
    }

    open fun createViewHolder(v: View): CallbackViewHolder {
        return CallbackViewHolder(v)
    }

    override fun inflateHolder(parent: ViewGroup, layoutInflater: LayoutInflater): CallbackViewHolder {
        val holder = createViewHolder(inflateView(parent, layoutInflater))
        initializer?.invoke(holder)
        return holder
    }

    /**
     * Replaces any earlier callback, and holders created before this call are not revisited.
     */
    open fun setCreateCallback(f: (CallbackViewHolder) -> Unit) {
        this.initializer = f
    }

    abstract fun inflateView(parent: ViewGroup, layoutInflater: LayoutInflater): View
    //</editor-fold>
}
