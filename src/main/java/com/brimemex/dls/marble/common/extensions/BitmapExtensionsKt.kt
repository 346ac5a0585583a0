/*
 * Replaces, in place, every pixel whose ARGB value is exactly 0 with opaque white; a transparent
 * pixel with nonzero color bits is kept, and setPixels needs a mutable bitmap.
 */
package com.brimemex.dls.marble.common.extensions

import android.graphics.Bitmap
import android.graphics.Color

fun Bitmap.fillTransparentWhite() {
    val bitmapPixels = IntArray(width * height)
    getPixels(bitmapPixels, 0, width, 0, 0, width, height)
    for (i in 0 until bitmapPixels.size) {
        val color = bitmapPixels[i]
        if (color != 0) {
            continue
        }
        // 完全透明的像素替换为白色
        bitmapPixels[i] = Color.WHITE
    }
    // 更新设置图片像素颜色
    setPixels(bitmapPixels, 0, width, 0, 0, width, height)
}
