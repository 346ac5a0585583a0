/*
 * Returns the hosting activity's default ViewModel factory each time it is invoked.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 获取当前的activity的ViewModel创建工厂
 */
class ActivityFactoryProducer(private val fragment: Fragment) : ()-> ViewModelProvider.Factory{
    /**
     * Throws while the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
