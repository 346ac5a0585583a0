/*
 * Supplies creation extras for activity-scoped ViewModel lookups from a fragment, preferring the
 * caller's producer over activity defaults.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so invoke only after attachment.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
