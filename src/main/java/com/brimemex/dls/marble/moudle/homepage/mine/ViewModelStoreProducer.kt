/*
 * Returns the host activity's ViewModelStore on invocation, so view models are scoped to the
 * activity rather than the fragment.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class StoreProducer(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
