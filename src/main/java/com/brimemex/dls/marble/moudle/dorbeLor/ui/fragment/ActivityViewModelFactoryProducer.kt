package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 视图模型工厂提供类（ActivityViewModelFactoryProducer）
 *
 * 为 Fragment 提供基于 Activity 的 ViewModelProvider.Factory，
 * 用于在创建 ViewModel 时获取 Activity 级别的工厂实例。
 *
 */
class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * requireActivity is called on every invocation, so this must only run while the fragment is
     * attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
