/*
 * Supplies CreationExtras for a ViewModel lookup. An explicit producer wins; otherwise the extras
 * come from the lazily resolved store owner, or are empty if that owner has none.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner


import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer or a null result falls through, and only then is the owner lazy read.
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerDelegate.value
        // Owners without a default factory supply no default extras, so CreationExtras.Empty is used.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
