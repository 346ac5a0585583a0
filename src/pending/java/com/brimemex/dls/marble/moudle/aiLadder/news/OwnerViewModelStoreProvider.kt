package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * The owner comes through ownerDelegate, and its store is read on each call.
     */
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore


}
