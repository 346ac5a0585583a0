/*
 * Gives the host activity's default ViewModel factory on each call, so the fragment builds
 * activity-scoped ViewModels; throws when detached.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
        private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
