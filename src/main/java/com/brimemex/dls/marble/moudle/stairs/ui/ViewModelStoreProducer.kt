package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 默认以activity作req
 *
 */
class ViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Returns the host activity's store, so view models obtained through it are activity-scoped.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
