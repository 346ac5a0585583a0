/*
 * Works as a function value that inflates the resolution picker dialog's binding, for code
 * expecting a LayoutInflater-to-binding factory.
 */
package com.brimemex.dls.marble.moudle.stairs.ui.fragment

import android.view.LayoutInflater
import app.binding.DialogCastResolutionSelectBinding

/**
 * 分辨率选择弹窗的布局加载
 */
object CastResolutionInflater : (LayoutInflater) -> DialogCastResolutionSelectBinding {
    override fun invoke(p1: LayoutInflater): DialogCastResolutionSelectBinding {
        return DialogCastResolutionSelectBinding.inflate(p1)
    }
}
