/*
 * Singleton lambda that configures a Haze effect scope: it turns blur on, keeps the background
 * transparent, and scales the blur radius with the screen scale.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.brimemex.dls.marble.compose.support.getScreenScale
import dev.chrisbanes.haze.HazeEffectScope

/**
 * Haze效果配置器
 */
object HazeEffectConfigurer : (HazeEffectScope) -> Unit {
    override fun invoke(hazeEffect: HazeEffectScope) {
        configureHazeEffect(hazeEffect)
    }

    /**
     * 配置Haze效果
     */
    private fun configureHazeEffect(hazeEffect: HazeEffectScope) {
        hazeEffect.blurEnabled = true
        // Radius is twice the screen scale in dp; for example, a scale of 1.5 gives 3 dp.
        hazeEffect.blurRadius = Dp(2 * getScreenScale())
        hazeEffect.backgroundColor = Color.Transparent
    }
}
