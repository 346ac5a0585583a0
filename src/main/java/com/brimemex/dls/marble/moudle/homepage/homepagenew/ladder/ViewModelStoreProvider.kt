package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner


/**
 * Supplies the store of the owner behind ownerDelegate; the owner is read on each call, not
 * captured.
 */
internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    // Resolves the lazily created owner and hands out its store
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
