/*
 * Hands out the host activity's ViewModelStore, so ViewModels obtained through it are shared at
 * activity scope.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        val viewModelStore =
            fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
