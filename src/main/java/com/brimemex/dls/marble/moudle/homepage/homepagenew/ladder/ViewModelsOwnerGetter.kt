/*
 * Calls the producer and casts its result to a store owner, so a null or other type throws.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerGetter(val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
