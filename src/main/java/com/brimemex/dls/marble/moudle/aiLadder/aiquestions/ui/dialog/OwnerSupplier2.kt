/*
 * Casts each result of an untyped producer to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier2(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
