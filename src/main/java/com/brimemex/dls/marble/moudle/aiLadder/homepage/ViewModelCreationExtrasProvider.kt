/*
 * Returns the producer's extras when there is a producer and it yields non-null, and otherwise the
 * activity's default view-model creation extras.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
