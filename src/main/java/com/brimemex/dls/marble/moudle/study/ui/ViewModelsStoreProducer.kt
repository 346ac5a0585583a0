/*
 * Returns the store of the lazily resolved owner. The first call resolves the owner, and later
 * calls reuse it.
 */
package com.brimemex.dls.marble.moudle.study.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
