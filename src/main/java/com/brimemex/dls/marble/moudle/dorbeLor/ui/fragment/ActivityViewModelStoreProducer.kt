package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 视图模型的 ViewModelStore 生产者类
 *
 * 返回 Fragment 所属 Activity 的 ViewModelStore
 *
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * The activity's store, so the ViewModel outlives this fragment and is shared with sibling
     * fragments.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
