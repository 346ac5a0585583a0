/*
 * Returns the ViewModelStore of the lazily held owner, so the owner is read only when invoke is
 * called.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
