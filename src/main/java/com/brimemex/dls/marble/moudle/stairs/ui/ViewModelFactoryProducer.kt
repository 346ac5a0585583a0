/*
 * Produces the view model factory from the fragment's host activity; requireActivity throws if the
 * fragment is detached.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
