package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * An owner that is only a ViewModelStoreOwner has no factory of its own. It gets this
     * fragment's default factory, not one derived from the owner.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // 优先使用 ownerDelegate 自带的 factory（如果有）
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
