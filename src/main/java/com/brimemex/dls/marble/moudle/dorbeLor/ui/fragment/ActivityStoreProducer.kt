/*
 * Returns the hosting activity's ViewModelStore, so fragments share the activity's view models.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 获取当前的activity的store
 */
class ActivityStoreProducer(private val fragment: Fragment) : ()-> ViewModelStore{
    /**
     * Throws when detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
