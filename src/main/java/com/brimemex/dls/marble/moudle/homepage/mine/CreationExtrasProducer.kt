/*
 * Supplies CreationExtras on invoke: extrasProducer's result when it and its result are non-null,
 * otherwise the host activity's default creation extras.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProducers(val extrasProducer: (() -> CreationExtras?)?, val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (fragment.requireActivity()).defaultViewModelCreationExtras
    }
}
