/*
 * Composable lambda that ignores its String and draws the green box.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.Composable

object AiTestComposables {

    val composableLambda: @Composable (String) -> Unit = {
        BoxComposable.drawBox()
    }
}
