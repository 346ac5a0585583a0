// Stand-in for the TagTextView library (com.view.text), which no registry serves: only what this app uses, a
// text view that puts a text or image tag, described by the project's TagConfig, in front of its text.
package com.view.text.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.view.text.config.Type
import ui.tag.TagConfig

class TagTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Puts a text tag (config.text, else config.label, on its background colour) before the current text. */
    fun addTextTag(block: TagConfig.() -> Unit) {
        addTag(TagConfig(Type.TEXT).apply(block))
    }

    /**
     * Puts an image tag before the current text: the drawable resource in config.textColor, else config.background,
     * else config.bitmap, sized marginTop x marginBottom (the text size where unset), as the project's TagItemView reads them.
     */
    fun addImageTag(block: TagConfig.() -> Unit) {
        addTag(TagConfig(Type.IMAGE).apply(block))
    }

    private fun addTag(config: TagConfig) {
        val builder = SpannableStringBuilder(" ").append(text ?: "")
        builder.setSpan(TagSpan(config), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }

    private inner class TagSpan(private val config: TagConfig) : ReplacementSpan() {

        private val label: String = config.text ?: config.label

        private val image: Drawable? = (if (config.type == Type.IMAGE) config.textColor else null)
            ?.let { ContextCompat.getDrawable(context, it) }
            ?: config.background
            ?: config.bitmap?.let { BitmapDrawable(resources, it) }

        private fun textPaint(paint: Paint) = Paint(paint).apply {
            config.textSize?.let { textSize = it }
            // index is the label colour where no textColor is set (-1, its default, leaves the view's own)
            color = config.textColor ?: if (config.index != -1) config.index else currentTextColor
        }

        private fun imageHeight(paint: Paint): Int = config.marginBottom ?: paint.textSize.toInt()

        private fun contentWidth(paint: Paint): Int = when (config.type) {
            Type.IMAGE -> if (image == null) 0 else config.marginTop ?: paint.textSize.toInt()
            else -> textPaint(paint).measureText(label).toInt()
        }

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            fm?.let { paint.getFontMetricsInt(it) }
            return config.paddingStart + contentWidth(paint) + config.paddingEnd + config.marginRight
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                          top: Int, y: Int, bottom: Int, paint: Paint) {
            val width = contentWidth(paint)
            val contentLeft = x + config.paddingStart
            if (config.type == Type.IMAGE) {
                image?.let {
                    val h = imageHeight(paint)
                    val imageTop = (top + bottom - h) / 2
                    it.setBounds(contentLeft.toInt(), imageTop, contentLeft.toInt() + width, imageTop + h)
                    it.draw(canvas)
                }
                return
            }
            val tp = textPaint(paint)
            val fm = tp.fontMetrics
            val half = (fm.descent - fm.ascent) / 2
            val middle = (top + bottom) / 2f
            val rect = RectF(x, middle - half - config.paddingTop,
                contentLeft + width + config.paddingEnd, middle + half + config.paddingBottom)
            val corner = (config.radius ?: config.cornerRadius).toFloat()
            canvas.drawRoundRect(rect, corner, corner, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = config.fillColor ?: config.backgroundColor
            })
            val strokeWidth = config.strokeWidth
            if (strokeWidth != null) {
                canvas.drawRoundRect(rect, corner, corner, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    color = config.strokeColor ?: config.gradientStartColor
                    this.strokeWidth = strokeWidth
                })
            }
            canvas.drawText(label, contentLeft, middle - (fm.ascent + fm.descent) / 2, tp)
        }
    }
}
