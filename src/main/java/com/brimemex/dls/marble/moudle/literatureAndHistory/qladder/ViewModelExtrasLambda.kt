/*
 * Returns the producer's extras when a producer was given, and otherwise the activity's default
 * creation extras. The fallback applies only when the producer itself is null.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
