/*
 * Builds the clip path for a crop selection: a Round style gives a rounded rectangle over the
 * selection, and any other style, or null, gives null.
 */
package com.brimemex.dls.marble.moudle.imagepicker

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

/**
 * 裁剪区域的path生成器
 * 在裁剪选项为圆角矩形时，使用其中的圆角半径生成圆角边框，用于生成最终裁剪结果。
 */
object CropPathBuilder {

	/**
	 * 根据裁剪选项生成用于裁剪的边界path。
	 *
	 * @param selection 矩形裁剪边界
	 * @param style 裁剪选项。根据它的形状来确定返回的path
	 *
	 * @return 圆角样式时返回圆角矩形path，否则返回null
	 */
	fun buildPath(selection: Rect, style: ImageCropStyle?): Path? = run {
		style?.run {
			when (this) {
				is ImageCropStyle.Round -> {
					Path().apply {
						// The Rect is converted to RectF because addRoundRect takes float edges.
						// The same radius is used on both axes, so the corners are circular.
						RectF(selection).run {
							addRoundRect(
									left, top,
									right, bottom,
									radius, radius,
									Path.Direction.CW
							)
						}
					}
				}
				else -> null
			}
		}
	}

}
