package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the result of [extrasProducer] if it is non-null, otherwise the
 * default creation extras of the activity hosting [fragment].
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A non-null extrasProducer fully replaces the activity defaults; the two are never merged.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity()
        .defaultViewModelCreationExtras
}
