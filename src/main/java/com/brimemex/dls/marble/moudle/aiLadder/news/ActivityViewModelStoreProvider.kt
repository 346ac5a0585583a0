/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive this fragment and
 * can be shared with sibling fragments.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        thisActivityViewModels.requireActivity().viewModelStore

}
