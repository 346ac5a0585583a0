/*
 * Context helpers that look up a system service by its class and read styled attributes inside a
 * block. The TypedArray is recycled as soon as the block returns.
 */
package styledattrs

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * 按类型从Context获取对应对象
 */
inline fun <reified T : Any> Context.obtainFrom(): T = checkNotNull(ContextCompat.getSystemService(this, T::class.java))

inline fun Context.withStyledAttributes(@StyleRes attrsResId: Int,
                                        attrs: IntArray,
                                        block: TypedArray.() -> Unit) {

    val obtainStyledAttributes = this.obtainStyledAttributes(attrsResId, attrs)
    block(obtainStyledAttributes)
    // After recycling, the array goes back to the framework, so the block must copy out any values
    // it needs and must not keep the TypedArray.
    obtainStyledAttributes.recycle()
}

inline fun Context.withStyledAttributesSet(attributeSet: AttributeSet? = null,
                                           attrs: IntArray,
                                           @AttrRes defStyleAttr: Int = 0,
                                           @StyleRes defStyleRes: Int = 0,
                                           block: TypedArray.() -> Unit) {

    // With the defaults (null set, zero style attribute and zero style resource), values come only
    // from the context's theme.
    val obtainStyledAttributes = this.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes)
    block(obtainStyledAttributes)
    obtainStyledAttributes.recycle()
}
