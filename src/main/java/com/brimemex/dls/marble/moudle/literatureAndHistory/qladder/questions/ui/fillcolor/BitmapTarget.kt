/*
 * Bridges a Glide bitmap load into Compose: the loaded bitmap is written into the given
 * MutableState, so any composable reading it recomposes, and the state goes back to null when
 * Glide clears the load.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(
    private val bitmapState: MutableState<Bitmap?>,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        bitmapState.value = resource
    }

    /**
     * Resets bitmapState, so the released bitmap is no longer shown.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        bitmapState.value = null
    }
}
