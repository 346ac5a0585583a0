/*
 * Reads per-corner shape family and size attributes from XML and applies them as the image view's
 * shape appearance model. Whole-view family and size values act as defaults for each corner, and
 * any corner attribute overrides its default. Sizes may be absolute dimensions or fractions of the
 * view's bounds. With no attributes, the inherited shape is left untouched.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.brimemex.dls.marble.R

//支持动态圆角背景
class CustomShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        val shapeBuilder =
            createShapeBuilder(attrs, AbsoluteCornerSize(0f))
        shapeBuilder?.let {
            shapeAppearanceModel = it.build()
        }
    }

    private fun createShapeBuilder(attrs: AttributeSet?, size: CornerSize): ShapeAppearanceModel.Builder? {
        if (attrs == null) {
            return null
        }

        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomShapeableImageView)
        return try {
            // Indexes follow the attribute order of R.styleable.CustomShapeableImageView; the
            // family defaults to 0.
            val allCornerTypeDefault = a.getInt(0, 0)

            // Each corner falls back to the whole-view family when its own attribute is absent.
            val tlcType = a.getInt(3, allCornerTypeDefault)
            val trcType = a.getInt(4, allCornerTypeDefault)
            val brcType = a.getInt(2, allCornerTypeDefault)
            val blcType = a.getInt(1, allCornerTypeDefault)

            val allCornerSizeDefault = readCornerSize(a, 5, size)
            val tlcSize = readCornerSize(
                a, 8, allCornerSizeDefault
            )
            val trcSize = readCornerSize(
                a, 9, allCornerSizeDefault
            )
            val brcSize = readCornerSize(
                a, 7, allCornerSizeDefault
            )
            val blcSize = readCornerSize(
                a, 6, allCornerSizeDefault
            )
            ShapeAppearanceModel.Builder()
                .setTopLeftCorner(tlcType, tlcSize)
                .setTopRightCorner(trcType, trcSize)
                .setBottomRightCorner(brcType, brcSize)
                .setBottomLeftCorner(blcType, blcSize)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            a.recycle()
        }
    }

    private fun readCornerSize(attributes: TypedArray, index: Int, defaultValue: CornerSize): CornerSize {
        // peekValue yields null for an absent attribute, so the default is kept.
        val value = attributes.peekValue(index) ?: return defaultValue
        return if (value.type == TypedValue.TYPE_DIMENSION) {
            AbsoluteCornerSize(
                TypedValue.complexToDimensionPixelSize(value.data, attributes.resources.displayMetrics).toFloat()
            )
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            // A fraction becomes a RelativeCornerSize that scales with the view's bounds; a base
            // of 1 returns the raw fraction, so 50% gives 0.5.
            RelativeCornerSize(value.getFraction(1.0f, 1.0f))
        } else {
            // Other value types, such as a plain float, fall back to the default.
            defaultValue
        }
    }
}
