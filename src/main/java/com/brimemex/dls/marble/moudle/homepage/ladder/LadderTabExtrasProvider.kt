/*
 * Returns the given producer's CreationExtras if present, else the host activity's default extras.
 * It needs the fragment attached, since requireActivity throws otherwise.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class LadderTabExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
