/*
 * A function object that returns the activity's ViewModelStore on every call, so view models
 * stored through it are scoped to that activity.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
