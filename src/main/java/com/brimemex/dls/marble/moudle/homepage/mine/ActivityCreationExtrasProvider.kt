/*
 * Supplies the ViewModel creation extras for a fragment-hosted ViewModel lookup, preferring the
 * given producer and otherwise the host activity's defaults.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = extrasProducer?.invoke()
        // Falls back when there is no producer or it returns null; requireActivity() throws if the
        // fragment is not attached.
        if (extras == null) {
            extras =
                fragment.requireActivity().defaultViewModelCreationExtras
        }
        return extras
    }
}
