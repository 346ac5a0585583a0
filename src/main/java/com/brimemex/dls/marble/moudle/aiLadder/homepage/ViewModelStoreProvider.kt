/*
 * Supplies the activity's view-model store, read from the activity at each invocation.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
