/*
 * Returns the activity's default view model factory, read on each call rather than captured when
 * this object is built.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
