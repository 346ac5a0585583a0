/*
 * Supplies the host activity's default ViewModel factory on each call. The fragment must be
 * attached then, or requireActivity throws.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LadderListFactoryProvider(fragment: Fragment) : () -> ViewModelProvider.Factory {
    private val fragment: Fragment = fragment
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
