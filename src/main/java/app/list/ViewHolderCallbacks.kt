/*
 * Groups attach, detach, recycle and payload-bind hooks that take an AddressViewModel, with the
 * same parameters as the AddressViewModel methods CallbackViewHolder overrides.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView

object ViewHolderCallbacks {
    fun onViewAttached(viewmodel: AddressViewModel, holder: RecyclerView.ViewHolder, position: Int) {
    }

    fun onViewDetached(viewmodel: AddressViewModel, holder: RecyclerView.ViewHolder, position: Int) {
    }

    fun onRecycled(viewmodel: AddressViewModel, position: Int) {
    }

    fun onBindPayloads(viewmodel: AddressViewModel, position: Int, payloads: List<Any>) {
    }
}
