/*
 * Supplies the activity's default view-model factory, reading it from the activity each time it is
 * invoked.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
