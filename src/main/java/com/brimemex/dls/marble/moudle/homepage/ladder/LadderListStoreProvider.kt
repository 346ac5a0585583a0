/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept there live with the activity
 * rather than the fragment.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LadderListStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
