package com.brimemex.dls.marble.moudle.dorbeLor.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.certificate.PositionFill
import app.certificate.PositionFillSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brimemex.dls.marble.R
import androidx.core.content.res.ResourcesCompat

/**
 * Shows a certificate image fetched from a URL and draws each text fill centred inside its own box
 * on a copy of that image.
 */
class CertificationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val textPaint: Paint = Paint().apply {
        color = Color.RED
        textSize = 20f
        style = Paint.Style.FILL
    }
    private val normalTypeface = ResourcesCompat.getFont(context, R.font.fzlanting_normal)
    private val boldTypeface = ResourcesCompat.getFont(context, R.font.fzlanting_blod)
    private val defaultColor = Color.BLACK

    init {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * The image is loaded as a bitmap and shown even when positionFillList is null; in that case
     * nothing is drawn on top.
     */
    fun setCertificationInfo(info: PositionFillSet) {
        Glide.with(this)
            .asBitmap()
            .load(info.url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    drawTextInfo(
                        resource,
                        info.positionFillList ?: emptyList()
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    fun drawTextInfo(
        bitmap: Bitmap,
        textInfo: List<PositionFill>
    ) {
        // Canvas needs a mutable bitmap, so the text is drawn on a copy. ARGB_8888 is used when
        // the source reports no config.
        val newBitmap =
            bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        if (textInfo.isNotEmpty()) {
            val canvas = Canvas(newBitmap)
            textInfo.forEach { info ->
                if (info.positionList?.size == 2) {
                    var lefTop = info.positionList!![0]
                    var rightBottom = info.positionList!![1]
                    if (lefTop.size == 2 && rightBottom.size == 2) {
                        // The text size starts at the box height. For example, a box from y=10 to
                        // y=50 gives 40 px text.
                        val maxHeight = rightBottom[1] - lefTop[1]
                        textPaint.textSize = maxHeight.toFloat()
                        textPaint.typeface = if (info.bold == true) {
                            boldTypeface
                        } else {
                            normalTypeface
                        }
                        textPaint.isFakeBoldText = if (info.bold == true) {
                            true
                        } else {
                            false
                        }
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse. A null color falls back to black.
                        textPaint.color =
                            if (info.color != null) Color.parseColor(info.color) else defaultColor

                        val textWidth = textPaint.measureText(info.fillText)
                        val maxWidth = rightBottom[0] - lefTop[0]
                        var x = lefTop[0].toFloat()
                        // Text that is too wide is scaled down to fit. Example: box width 100 and
                        // text width 200 give size × 0.5. Narrower text is centred instead: width
                        // 100 and text 60 move x right by 20.
                        if (textWidth > maxWidth) {
                            textPaint.textSize = maxWidth / textWidth * maxHeight.toFloat()
                        } else {
                            x += (maxWidth - textWidth) / 2
                        }
                        val fontMetrics = textPaint.fontMetrics
                        // This offset puts the middle of the glyph box, between top and bottom, on
                        // the box's vertical midline.
                        val baseLineY =
                            (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                        val y = (lefTop[1] + rightBottom[1]) / 2 + baseLineY
                        canvas.drawText(info.fillText!!, x, y, textPaint)
                    }

                }
            }
        }
        setImageBitmap(newBitmap)
    }
}
