/*
 * A draw callback with an empty body, so it paints nothing.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.graphics.drawscope.DrawScope

object EmptyIndicatorConfig : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
    }

}
