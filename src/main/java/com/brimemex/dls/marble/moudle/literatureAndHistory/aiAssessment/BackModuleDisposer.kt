/*
 * Closes the "backModule" module through AnalysisApi.closeMod when Compose calls dispose, so it
 * can be returned as a DisposableEffect cleanup.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.DisposableEffectResult
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod

/**
 * 返回模块销毁处理器
 * 当Composable离开组合时关闭模块
 */
class BackModuleDisposer : DisposableEffectResult {
    override fun dispose() {
        AnalysisApi.closeMod("backModule")
    }
}
