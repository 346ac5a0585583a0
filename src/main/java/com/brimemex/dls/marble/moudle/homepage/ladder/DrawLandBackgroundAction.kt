/*
 * Draw callback that paints a drawable resource stretched across the whole draw area, loading the
 * drawable from the application context each time it runs.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R
import androidx.core.content.ContextCompat

private object DrawLandBackgroundAction : (DrawScope) -> Unit {
        override fun invoke(drawScope: DrawScope) {
            // Fetched on every invocation and may be null, in which case neither bounds nor
            // drawing happen.
            val background =
                ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.land_plan_dialog_msg_bg)
            if (background != null) {
                // Bounds run from the origin to the float size truncated to whole pixels, e.g. a
                // 100.7 by 50.2 area gives bounds of 100 by 50.
                background.setBounds(
                    0,
                    0,
                    drawScope.size.width.toInt(),
                    drawScope.size.height.toInt()
                )
            }

            // Draws onto the platform canvas under the Compose canvas, using the bounds set above.
            drawScope.drawIntoCanvas {
                background?.draw(it.nativeCanvas)
            }
        }
    }
