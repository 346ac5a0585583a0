/*
 * Returns ViewModel creation extras from the supplied producer when there is one, else from the
 * host activity's defaults; requireActivity throws if the fragment is detached.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

}
