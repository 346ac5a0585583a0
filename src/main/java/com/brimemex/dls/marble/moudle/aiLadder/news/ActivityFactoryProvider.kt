/*
 * Yields the host activity's default ViewModel factory, read at each call, which throws if the
 * fragment is detached.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory

}
