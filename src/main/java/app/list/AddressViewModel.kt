package app.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder-side hooks that the list adapter calls on attach, detach, recycle and payload binds.
 * Each hook does nothing unless the holder overrides it.
 */
interface AddressViewModel {
    fun onViewAttached(holder: RecyclerView.ViewHolder, position: Int) =
        ViewHolderCallbacks.onViewAttached(this, holder, position)

    fun onViewDetached(holder: RecyclerView.ViewHolder, position: Int) =
        ViewHolderCallbacks.onViewDetached(this, holder, position)

    fun onRecycled(position: Int) = ViewHolderCallbacks.onRecycled(this, position)

    fun onBindPayloads(position: Int, payloads: List<Any>) =
        ViewHolderCallbacks.onBindPayloads(this, position, payloads)
}
