/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels live with the activity
 * rather than the fragment.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
