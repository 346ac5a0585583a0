/*
 * Supplies the activity's default view-model factory, reading the property at each call instead of
 * keeping it at construction.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
