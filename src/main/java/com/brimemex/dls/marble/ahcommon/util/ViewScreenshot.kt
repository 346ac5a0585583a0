package com.brimemex.dls.marble.ahcommon.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 截屏单例类，用于将 View 渲染为 Bitmap
 */
@StabilityInferred(parameters = 1)
object ViewScreenshot {

    /**
     * 将 View 渲染为 Bitmap
     * @param view 需要截屏的 View
     * @return 渲染后的 Bitmap
     */
    fun capture(view: View): Bitmap {
        return captureRegion(view, null)
    }

    /**
     * 将View渲染为指定区域Bitmap
     * @param view 要截屏的原始View
     * @param targetRect 裁剪区域（基于View坐标系，需在View范围内）
     * @return 裁剪后的Bitmap（若targetRect为null则返回完整View）
     * @throws IllegalArgumentException 若targetRect超出View范围
     */
    fun captureRegion(view: View, targetRect: Rect?): Bitmap {
        // 1. 读取View当前尺寸（View需已完成布局）
        val viewWidth = view.width
        // Width and height must be above zero, or createBitmap throws. ARGB_8888 takes 4 bytes per
        // pixel, so 1080x1920 needs about 8.3 MB.
        val viewHeight = view.height

        // 2. 生成完整View bitmap（所有View通用）
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // 3. 裁剪区域（若指定）
        return targetRect?.let {
            val cropped = Bitmap.createBitmap(
                bitmap,
                it.left, it.top, it.width(), it.height()
            )
            // The full-size bitmap is recycled after cropping, so only the returned bitmap stays
            // usable. This return exits captureRegion directly.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            return cropped
        } ?: bitmap // 未指定区域则返回完整View
    }
}
