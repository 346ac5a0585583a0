/*
 * Consumes every back press and does nothing with it; the callback is enabled from construction.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.activity.OnBackPressedCallback

class BlockBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // 拦截返回键，不做任何处理
    }
}
