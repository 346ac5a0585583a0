/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's ViewModelStore,
 * read fresh each time it is invoked.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ChronologyActivitySpecialInlinedViewModelsDefault5(private val receiver: ComponentActivity) :
    Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.receiver.viewModelStore
    }
}
