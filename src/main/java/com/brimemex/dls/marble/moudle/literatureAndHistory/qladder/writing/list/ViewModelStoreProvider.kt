/*
 * Supplies the activity's own view-model store, so view models obtained through it are scoped to
 * that activity.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
