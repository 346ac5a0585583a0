/*
 * Holds mutable style settings for one tag: text, spacing, padding, margins, colors, background
 * and gradient. Only the type given to the constructor is used for equality, hashing and toString.
 * As a result, configs with the same type are equal whatever their other settings. Default spacing
 * and margins are dp values converted to pixels through DensityUtil when each instance is created.
 */
package ui.tag

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.view.text.config.Align
import com.view.text.config.Orientation
import com.view.text.config.Type
import util.DensityUtil

/**
 * In a data class only constructor properties carry into copy(), so a copy keeps the type but
 * resets every other setting to its default.
 */
data class TagConfig(val type: Type) {

    // 默认值（dp 转 px）
    private val defaultSpacing: Float = DensityUtil.dp2px(2).toFloat()
    /**
     * 5 dp in pixels is the default for the left and right margins, and 2 dp is the default for
     * all four spacings.
     */
    private val defaultMargin: Int = DensityUtil.dp2px(5)

    var text: String? = null
    var align: Align = Align.CENTER

    // 间距和边距
    var leftSpacing: Float = defaultSpacing
    var rightSpacing: Float = defaultSpacing
    var topSpacing: Float = defaultSpacing
    var bottomSpacing: Float = defaultSpacing
    var paddingStart: Int = 0
    var paddingEnd: Int = 0
    var paddingTop: Int = 0
    var paddingBottom: Int = 0
    var radius: Int? = null
    var marginLeft: Int = defaultMargin
    var marginRight: Int = defaultMargin
    var marginTop: Int? = null
    var marginBottom: Int? = null

    // 文本相关
    var label: String = ""
    var textColor: Int? = null
    var textSize: Float? = null

    // 样式相关
    var fillColor: Int? = null
    var strokeColor: Int? = null
    var strokeWidth: Float? = null
    var bitmap: Bitmap? = null
    var index: Int = -1
    var cornerRadius: Int = 0
    var borderWidth: Int = 0

    var orientation: Orientation = Orientation.LEFT

    // 背景设置
    var background: Drawable? = null
    var backgroundColor: Int = Color.GRAY

    // 渐变设置
    var gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    var gradientStartColor: Int = Color.GRAY
    var bottomLeftRadius: Int = 0
    var topLeftRadius: Int? = null
    var topRightRadius: Int? = null

    /**
     * Equality ignores every field except type, so a set or map keyed by TagConfig holds at most
     * one config per type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagConfig) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "TagConfig(type=$type)"
    }
}
