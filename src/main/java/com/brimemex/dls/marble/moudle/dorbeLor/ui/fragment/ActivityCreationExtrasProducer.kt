package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 获取当前的activity的ViewModel创建附加状态
 */
class ActivityCreationExtrasProducer(private val extrasProducer:  (() -> CreationExtras)?,private val fragment: Fragment) : ()-> CreationExtras{
    /**
     * With no producer, the activity's default extras are used. requireActivity throws when the
     * fragment is not attached.
     */
    override fun invoke(): CreationExtras {
        // If we've been given explicit CreationExtras, use that
        extrasProducer?.invoke()?.let { extras ->
            return extras
        }

        // Otherwise, use the Activity's default extras
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
