/*
 * ImageView that spins its drawable about the view's centre, turning ten degrees further on each
 * frame.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView

class AutoRotateImageView @JvmOverloads constructor (context: Context, attributeSet: AttributeSet? = null, def: Int = 0) : ImageView(context, attributeSet, def) {

    private var rotationAngle = 0f

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(rotationAngle, width / 2f, height / 2f)
        super.onDraw(canvas)
        rotationAngle += 10
        // Requesting another draw from inside onDraw keeps the spin going for as long as the view
        // is drawn.
        invalidate()
    }
}
