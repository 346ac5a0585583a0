/*
 * Supplies the CreationExtras used to build a ViewModel by trying the optional producer first,
 * then the owner's defaults, then empty extras.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-null producer result returns at once, so the owner delegate is not read in that
        // case.
        extrasProducer?.invoke()?.let {
            return it
        }
        // Fall back to the owner's defaults, then to empty extras
        val owner = ownerDelegate.value
        // Owners without HasDefaultViewModelProviderFactory offer no default extras.
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
