/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's default
 * ViewModelProvider.Factory, read at each invocation rather than at construction.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ChronologyActivitySpecialInlinedViewModelsDefault4(private val receiver: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.receiver.defaultViewModelProviderFactory
    }
}
