/*
 * Base RecyclerView adapter that turns item models into holders and relays attach, detach, bind
 * and recycle events to them. getItemViewType registers each item under its view type, and
 * onCreateViewHolder asks that registered item to inflate, which relies on RecyclerView asking for
 * the type before it creates the holder. It observes the host lifecycle, detaches itself on
 * ON_DESTROY and passes each event to keyed observers through LifecycleDispatch.
 */
package app.list

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import viewtype.ViewTypeRegistry
import java.lang.ref.WeakReference

abstract class LifecycleItemAdapter<VM : OptionListAdapter<*, *>> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AnswerItem<OptionListAdapter<*, *>>,
    CourseItemAdapter {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so holders tagged
     * while the adapter is detached get null.
     */
    private var recyclerView: RecyclerView? = null
    private val itemFactories = ViewTypeRegistry()
    /**
     * Holds only key 0: a weak reference to the inflater for the attached RecyclerView's context.
     */
    private val inflaterCache = SparseArray<WeakReference<LayoutInflater>>(1)

    private val lifecycleObservers = SparseArray<Function2<LifecycleOwner, Lifecycle.Event, Boolean>>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Setting the adapter to null makes RecyclerView call onDetachedFromRecyclerView,
            // which empties the registry and the inflater cache.
            recyclerView?.adapter = null
            source.lifecycle.removeObserver(this)
        }

        // Dispatch runs after detaching, so keyed observers still see ON_DESTROY before
        // LifecycleDispatch clears them.
        LifecycleDispatch.dispatchLifecycleEvent(this, source, event)
    }


    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return 0
        // remember an item of this view type so onCreateViewHolder can inflate it
        itemFactories.register(item.getViewType(), item)
        return item.getViewType()
    }


    override fun addLifecycleObserver(
        key: Int,
        observer: Function2<LifecycleOwner, Lifecycle.Event, Boolean>
    ) {
        LifecycleDispatch.addObserver(this, key, observer)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        inflaterCache.append(0, WeakReference(LayoutInflater.from(recyclerView.context)))

        this.recyclerView = recyclerView
    }

    /**
     * The three-argument override below replaces the default that would call this one, so binding
     * happens there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val factory = itemFactories[viewType]

        // Entry 0 exists only after onAttachedToRecyclerView, and if the weak reference was
        // collected the parent's context supplies the inflater.
        val inflater = inflaterCache[0].get() ?: LayoutInflater.from(parent.context)

        val holder = factory.inflateHolder(parent, inflater)
        holder.itemView.setTag(R.id.adapter, this)
        holder.itemView.setTag(R.id.adapter_recyclerView, recyclerView)
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        itemFactories.clear()
        inflaterCache.clear()
        this.recyclerView = null
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AddressViewModel) {
            holder.onViewAttached(holder, holder.bindingAdapterPosition)
            val item = holder.itemView.getTag(R.id.adapter_item) as? OptionListAdapter<*, *>
            item?.setEnabled(false)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AddressViewModel) {
            holder.onViewDetached(holder, holder.bindingAdapterPosition)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is AddressViewModel) {
            holder.onRecycled(holder.bindingAdapterPosition)
        }

        val item = holder.itemView.getTag(R.id.adapter_item) as? OptionListAdapter<*, *>
        item?.onViewRecycled(holder)
        // Clearing these tags drops the holder's references to the item, adapter and RecyclerView
        // until the next bind sets them again.
        holder.itemView.setTag(R.id.adapter_item, null)
        holder.itemView.setTag(R.id.adapter, null)
        holder.itemView.setTag(R.id.adapter_recyclerView, null)
    }

    override fun getLifecycleObservers(): SparseArray<Function2<LifecycleOwner, Lifecycle.Event, Boolean>> {
       return lifecycleObservers
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // -1 is RecyclerView.NO_POSITION, and such a bind is skipped entirely.
        if (position != -1) {
            // These tags are set again on each bind because onViewRecycled cleared them, and a
            // reused holder does not pass through onCreateViewHolder again.
            holder.itemView.setTag(R.id.adapter, this)
            holder.itemView.setTag(R.id.adapter_recyclerView, recyclerView)
            val item = getItem(position)
            if (item != null) {
                holder.itemView.setTag(R.id.adapter_item, item)

                if (holder is AddressViewModel) {

                    // The holder's payload callback runs before the item's onBindPayloads.
                    holder.onBindPayloads(position, payloads)
                }
                item.onBindPayloads(holder, payloads)
            }
        }
    }
}
