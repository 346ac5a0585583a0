/*
 * Adapts a Glide bitmap target to two plain callbacks. A ready bitmap goes to success. A failed
 * load or a cleared request both call failure, so a caller waiting on one of the two hears back in
 * either case.
 */
package com.brimemex.dls.marble.moudle.appwidget.service

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition

class BitmapTarget(
    private val success: (Bitmap) -> Unit,
    private val failure: () -> Unit
) : ImageTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap?>?) {
        success(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        failure()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        failure()
    }
}
