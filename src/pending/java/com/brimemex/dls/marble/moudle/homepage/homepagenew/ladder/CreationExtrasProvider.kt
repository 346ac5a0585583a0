package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner


import s6.a_2

internal class CreationExtrasProvider(
    private val extrasProducer: kotlin.jvm.functions.Function0<a_2>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<a_2> {
    override fun invoke(): a_2 {
        // A non-null result from extrasProducer wins; with no producer or a null result, extras
        // come from the owner.
        extrasProducer?.invoke()?.let { return it }

        val owner = FragmentViewModelLazyKt.b(ownerDelegate)
        // Owners without a default factory supply no default extras, so a_2.a_3.b is used.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            a_2.a_3.b
        }
    }
}
