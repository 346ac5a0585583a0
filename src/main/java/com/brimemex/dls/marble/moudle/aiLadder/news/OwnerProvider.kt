/*
 * Adapts an owner-producing lambda; each invoke calls the producer again, so no owner is cached
 * here.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
