/*
 * Chooses the view model factory: the owner's default factory if it has one, otherwise the
 * fragment's own default factory.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactoryGetter(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on first access and reuses it afterwards.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
