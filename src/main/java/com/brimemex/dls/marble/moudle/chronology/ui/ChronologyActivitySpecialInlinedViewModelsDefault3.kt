/*
 * Produces CreationExtras on each invocation. It uses the result of `$extrasProducer` when one was
 * supplied, and falls back to the activity's default creation extras when it is null.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ChronologyActivitySpecialInlinedViewModelsDefault3(private val `$extrasProducer`: kotlin.jvm.functions.Function0<CreationExtras>?, private val receiver: ComponentActivity) :
    Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return `$extrasProducer`?.invoke() ?: receiver.defaultViewModelCreationExtras
    }
}
