/*
 * Draws its image clipped to an ellipse so it looks like a disc tilted by tiltAngle. onMeasure
 * scales the bitmap to the view width and squashes it vertically by the tilt cosine through
 * imageMatrix, then shortens the measured height to match. onDraw paints the oval and then the
 * bitmap with SRC_IN, so only pixels inside the oval remain. The bitmap is taken from the drawable
 * once, in init.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.PI
import kotlin.math.cos

class EarthPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var viewWidth = 0
    private var viewHeight = 0
    //倾斜角度
    private var tiltAngle = 70

    //由于是将圆形进行旋转，这里在原图基础上针对rotate倾斜角度求出的实际上为一个椭圆
    //这里用于缩放bitmap 方便与后面计算matrix
    private var tiltScale = 1.0

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private val paint = Paint()
    private val matrix = Matrix()

    //原始bitmap
    private var earthBitmap: Bitmap? = null

    init {
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        scaleType = ImageView.ScaleType.MATRIX
        // cos(70°) ≈ 0.342, which is the vertical squash applied to the tilted disc.
        tiltScale = cos(tiltAngle.toDouble() * PI / 180)
        earthBitmap = drawable?.toBitmap()
        // The hardware layer gives SRC_IN this view's own pixels to combine with, rather than
        // whatever lies beneath the view.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * 先画椭圆，再用SRC_IN把bitmap绘制在椭圆区域内
     */
    override fun onDraw(canvas: Canvas) {
        if (null == earthBitmap) {
            return
        }
        //绘制目标区域
        canvas.drawOval(RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()), paint)
        paint.xfermode = xfermode
        //将bitmap绘制到view上
        canvas.drawBitmap(earthBitmap!!, imageMatrix, paint)
        // Cleared so that the next frame's oval draws with normal blending.
        paint.xfermode = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (null == earthBitmap) {
            return
        }
        viewWidth = measuredWidth
        // The steps truncate to whole numbers: width 1500 → 0.342·1500 = 513 → 513·1070/1500 =
        // 365.
        viewHeight = (tiltScale * viewWidth).toInt()*1070/1500
        //x方向缩放使bitmap宽度等于viewWidth，y方向再乘以tiltScale即倾斜角度的余弦值
        val xScale = 1.0f * viewWidth / (earthBitmap!!.width)
        val yScale = tiltScale.toFloat() * xScale
        matrix.setScale(xScale, yScale)
        imageMatrix = matrix
        setMeasuredDimension(measuredWidth, viewHeight)
    }
}
