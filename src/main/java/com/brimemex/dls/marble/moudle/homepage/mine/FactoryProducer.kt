/*
 * Returns the host activity's default ViewModelProvider.Factory when invoked, so view models are
 * created by the activity's factory.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class FactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
