/*
 * Returns the activity's view model store, read on each call, so view models obtained through it
 * live in that store.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
