/*
 * Calls the wrapped producer anew on each call and returns its owner, with no caching.
 */
package com.brimemex.dls.marble.moudle.study.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
