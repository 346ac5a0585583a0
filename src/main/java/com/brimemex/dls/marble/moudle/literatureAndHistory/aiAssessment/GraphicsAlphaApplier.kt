/*
 * graphicsLayer block that copies the constructor's alpha onto the layer; 0.5f draws the content
 * half transparent.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsAlphaApplier(private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha
    }
}
