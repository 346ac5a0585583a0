package app.util5

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * 设置圆角背景
 * @param radius Float 圆角半径
 * @param color Int 背景颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setCornerBackground(radius: Float, color: Int) {
    // The color argument is passed through ResourceHelper.getColor here, so callers hand over what
    // that call takes, not a color that is already resolved. The same holds for every color
    // parameter in this file.
    val background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(ResourceHelper.getColor(color))
    }
    // Every helper except setCornerRadius and setCornerRadii builds a fresh drawable, so any
    // earlier background, including its corners or stroke, is replaced.
    applyBackground(background)
}

/**
 * 设置圆角渐变背景
 * @param radius Float 圆角半径
 * @param startColor Int 渐变起始颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param endColor Int 渐变结束颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setCornerGradientBackground(radius: Float, startColor: Int, endColor: Int) {
    // LEFT_RIGHT puts startColor at the left edge and endColor at the right.
    setCornerGradientBackgroundWithOrientation(
        radius,
        startColor,
        endColor,
        GradientDrawable.Orientation.LEFT_RIGHT
    )
}

/**
 * 设置圆角渐变背景
 * @param radius Float 圆角半径
 * @param startColor Int 渐变起始颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param endColor Int 渐变结束颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param orientation GradientDrawable.Orientation 渐变方向
 */
fun View.setCornerGradientBackgroundWithOrientation(
    radius: Float,
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val background = GradientDrawable(
        orientation,
        intArrayOf(
            ResourceHelper.getColor(startColor),
            ResourceHelper.getColor(endColor)
        )
    ).apply {
        cornerRadius = radius
    }
    applyBackground(background)
}

/**
 * 设置纯色背景
 * @param color Int 背景颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setSolidBackground(color: Int) {
    // setBackgroundColor leaves a plain color background, so corners or a stroke set earlier by
    // these helpers are dropped.
    setBackgroundColor(ResourceHelper.getColor(color))
}

/**
 * 设置渐变背景
 * @param startColor Int 渐变起始颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param endColor Int 渐变结束颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setGradientBackground(startColor: Int, endColor: Int) {
    setGradientBackgroundWithOrientation(
        startColor,
        endColor,
        GradientDrawable.Orientation.LEFT_RIGHT
    )
}

/**
 * 设置渐变背景
 * @param startColor Int 渐变起始颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param endColor Int 渐变结束颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param orientation GradientDrawable.Orientation 渐变方向
 */
fun View.setGradientBackgroundWithOrientation(
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val background = GradientDrawable(
        orientation,
        intArrayOf(
            ResourceHelper.getColor(startColor),
            ResourceHelper.getColor(endColor)
        )
    )
    applyBackground(background)
}

/**
 * 设置不等圆角背景
 * @param radii FloatArray 圆角半径数组，长度为8
 * @param color Int 背景颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setCornerRadiiBackground(radii: FloatArray, color: Int) {
    val background = GradientDrawable().apply {
        // Eight values are read as x/y radius pairs, clockwise from the top-left corner. For
        // example, floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f) rounds only the top corners.
        cornerRadii = radii
        setColor(ResourceHelper.getColor(color))
    }
    applyBackground(background)
}

/**
 * 设置背景和边框
 * @param color Int 背景颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param strokeWidth Int 边框宽度
 * @param strokeColor Int 边框颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setBackgroundAndStroke(color: Int, strokeWidth: Int, strokeColor: Int) {
    val background = GradientDrawable().apply {
        setColor(ResourceHelper.getColor(color))
        // strokeWidth is in pixels, so convert dp values with dpToPx first.
        setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    }
    applyBackground(background)
}

/**
 * 设置圆角半径（保留现有背景）
 * @param radius Float 圆角半径
 */
fun View.setCornerRadius(radius: Float) {
    val currentBackground = this.background
    // An existing GradientDrawable is changed in place, so its fill, gradient and stroke stay as
    // they were.
    if (currentBackground is GradientDrawable) {
        currentBackground.cornerRadius = radius
    } else {
        // 如果当前没有 GradientDrawable，创建一个新的
        val background = GradientDrawable().apply {
            cornerRadius = radius
            // Only a ColorDrawable's color carries over. A null background or any other drawable,
            // such as an image, becomes a transparent rounded shape.
            setColor(
                when (currentBackground) {
                    is ColorDrawable -> currentBackground.color
                    else -> Color.TRANSPARENT
                }
            )
        }
        applyBackground(background)
    }
}

/**
 * 设置不等圆角半径（保留现有背景）
 * @param radii FloatArray 圆角半径数组，长度为8
 */
fun View.setCornerRadii(radii: FloatArray) {
    val currentBackground = this.background
    // Same rules as setCornerRadius: a GradientDrawable is changed in place, and otherwise only a
    // plain color is kept.
    if (currentBackground is GradientDrawable) {
        currentBackground.cornerRadii = radii
    } else {
        // 如果当前没有 GradientDrawable，创建一个新的
        val background = GradientDrawable().apply {
            cornerRadii = radii
            setColor(
                when (currentBackground) {
                    is ColorDrawable -> currentBackground.color
                    else -> Color.TRANSPARENT
                }
            )
        }
        applyBackground(background)
    }
}

/**
 * 设置圆角背景和边框
 * @param radius Float 圆角半径
 * @param color Int 背景颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param strokeWidth Int 边框宽度
 * @param strokeColor Int 边框颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setCornerAndBackgroundAndStroke(
    radius: Float,
    color: Int,
    strokeWidth: Int,
    strokeColor: Int
) {
    val background = GradientDrawable().apply {
        setColor(ResourceHelper.getColor(color))
        setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
        cornerRadius = radius
    }
    applyBackground(background)
}

/**
 * 设置不等圆角背景、颜色和边框
 * @param radii FloatArray 圆角半径数组，长度为8
 * @param color Int 背景颜色，使用 ResourceHelper.getColor(colorRes) 获取
 * @param strokeWidth Int 边框宽度
 * @param strokeColor Int 边框颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setCornerRadiiAndBackgroundAndStroke(
    radii: FloatArray,
    color: Int,
    strokeWidth: Int,
    strokeColor: Int
) {
    val background = GradientDrawable().apply {
        setColor(ResourceHelper.getColor(color))
        setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
        cornerRadii = radii
    }
    applyBackground(background)
}

/**
 * 设置圆角和边框
 * @param radius Float 圆角半径
 * @param strokeWidth Int 边框宽度
 * @param strokeColor Int 边框颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setCornerAndStroke(radius: Float, strokeWidth: Int, strokeColor: Int) {
    val background = GradientDrawable().apply {
        cornerRadius = radius
        // No fill color is set, so only the outline and the corners are specified.
        setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    }
    applyBackground(background)
}

/**
 * 设置不等圆角和边框
 * @param radii FloatArray 圆角半径数组，长度为8
 * @param strokeWidth Int 边框宽度
 * @param strokeColor Int 边框颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setCornerRadiiAndStroke(radii: FloatArray, strokeWidth: Int, strokeColor: Int) {
    val background = GradientDrawable().apply {
        cornerRadii = radii
        setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    }
    applyBackground(background)
}

/**
 * 设置边框
 * @param strokeWidth Int 边框宽度
 * @param strokeColor Int 边框颜色，使用 ResourceHelper.getColor(colorRes) 获取
 */
fun View.setStroke(strokeWidth: Int, strokeColor: Int) {
    val background = GradientDrawable().apply {
        // No radius is set, so corners are square even if the previous background was rounded.
        setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    }
    applyBackground(background)
}

/**
 * 应用背景
 * @param drawable Drawable 要设置的背景 Drawable
 */
fun View.applyBackground(drawable: Drawable) {
    setBackground(drawable)
}
