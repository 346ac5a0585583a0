/*
 * Supplies CreationExtras for view model creation: the given producer's result when the producer
 * exists and returns non-null, and otherwise the activity's default creation extras.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
