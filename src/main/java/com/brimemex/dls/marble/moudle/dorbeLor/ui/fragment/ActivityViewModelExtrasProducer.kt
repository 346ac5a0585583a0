/*
 * Acts as the extras lambda for an Activity-scoped ViewModel lookup made from a fragment.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为ViewModel提供创建额外数据的生产者，优先使用自定义的 CreationExtras，
 * 若未提供则默认从 Fragment 所属的 Activity 获取。
 */
class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The Activity is only touched when the custom producer is absent or yields null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
