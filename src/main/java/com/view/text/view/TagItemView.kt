/*
 * Builds a tag view from a TagConfig as a LinearLayout with one image child and one text child,
 * ordered by orientation and shown or hidden by type. setConfig runs its steps in order: place the
 * children, size the image, then fill the image, the text and, for TEXT_IMAGE, the gap between
 * them.
 */
package com.view.text.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.view.text.config.Orientation
import com.view.text.config.Type
import ui.tag.TagConfig

class TagItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Both children are created lazily on first access.
   */
  private val imageView by lazy {
    AppCompatImageView(context)
  }
  private val textView by lazy {
    AppCompatTextView(context)
  }

  init {
    gravity = Gravity.CENTER
  }

  private fun setImage(
    tagConfig: TagConfig
  ) {
    with(imageView) {
      when {
        // The first non-null source wins, and textColor is used as a drawable resource id. If
        // all are null, the image is left unchanged.
        tagConfig.textColor != null -> setImageResource(tagConfig.textColor!!)
        tagConfig.background != null -> setImageDrawable(tagConfig.background)
        tagConfig.bitmap != null -> setImageBitmap(tagConfig.bitmap)
      }
    }
  }

  private fun setMargin(margin: Int) {
    // 用透明分隔线设置图片与文字之间的Margin
    showDividers = SHOW_DIVIDER_MIDDLE
    dividerDrawable = GradientDrawable().apply {
      setSize(margin, margin)
      setColor(Color.TRANSPARENT)
    }
  }

  /**
   * Each call adds both children, so the view expects a single setConfig. The image comes before
   * the text for LEFT and TOP and after it for RIGHT and BOTTOM.
   */
  private fun setOrientation(orientation: Orientation) {
    when (orientation) {
      Orientation.LEFT -> {
        setOrientation(HORIZONTAL)
        addView(imageView)
        addView(
          textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
      }
      Orientation.TOP -> {
        setOrientation(VERTICAL)
        addView(imageView)
        addView(
          textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
      }
      Orientation.RIGHT -> {
        setOrientation(HORIZONTAL)
        addView(
          textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        addView(imageView)
      }
      Orientation.BOTTOM -> {
        setOrientation(VERTICAL)
        addView(
          textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        addView(imageView)
      }
    }
  }

  private fun setTextView(
    tagConfig: TagConfig
  ) {
    with(textView) {
      text = tagConfig.label
      setTextColor(tagConfig.index)
      // Sizes are in pixels, and a null textSize reapplies the current pixel size, which leaves it
      // unchanged.
      setTextSize(TypedValue.COMPLEX_UNIT_PX, tagConfig.textSize ?: textSize)
    }
  }

  fun setImageSize(
    marginTop: Int?,
    marginBottom: Int?
  ) {
    // Width comes from marginTop and height from marginBottom, each defaulting to the text size in
    // pixels. For example, a 42f text size with both values null gives a 42 by 42 image.
    val layoutParams = LayoutParams(marginTop ?: textView.textSize.toInt(), marginBottom ?: textView.textSize.toInt())
    imageView.layoutParams = layoutParams
  }

  fun setConfig(tagConfig: TagConfig) {
    setOrientation(tagConfig.orientation)
    // This runs before setTextView, so a null size falls back to the text size from before
    // tagConfig.textSize is applied.
    setImageSize(tagConfig.marginTop, tagConfig.marginBottom)
    when (tagConfig.type) {
      Type.TEXT -> {
        textView.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        setTextView(tagConfig)
      }
      Type.TEXT_IMAGE -> {
        textView.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
        setImage(tagConfig)
        setTextView(tagConfig)
        setMargin(tagConfig.paddingBottom)
      }
      Type.IMAGE -> {
        textView.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        setImage(tagConfig)
      }
      else -> {
        // Reached for any other Type, after the children were already added and sized.
        throw IllegalArgumentException("${TagItemView::class.java.simpleName}不支持此类型")
      }
    }
  }
}
